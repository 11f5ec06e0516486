/*
 * Opens the app's SQLite database, named and versioned by SLConstants, through a shared helper
 * kept by getInstance(). On first creation it makes one table with a single integer column;
 * onUpgrade does nothing, so a version increase leaves existing tables unchanged.
 */
package net.soldavik.pitvolumecalculator.utlis;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DLHelper extends SQLiteOpenHelper {

    private static DLHelper mInstance;

    public DLHelper(Context context) {
        super(context, SLConstants.DBNAME, null, SLConstants.DB_VERSION);
    }


    public static DLHelper getInstance(Context context){
        if(mInstance==null){
            mInstance = new DLHelper(context.getApplicationContext());
        }
        return mInstance;
    }


    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " +SLConstants.TN_FAV+" ("
                +SLConstants.CN_ID+" INTEGER );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {

    }
}
