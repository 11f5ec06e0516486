package net.soldavik.pitvolumecalculator.utlis;

//sq light constants
public class SLConstants {

    public final static String DBNAME = "ca_pit_volume_calculator.sqlite";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade on existing databases.
     */
    public static final int DB_VERSION = 1;

    //full ads unit
    public static final String ADS_FULL = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";

    //table favorites
    public static final String TN_FAV = "favor";

    public static final String CN_ID = "id";

}
