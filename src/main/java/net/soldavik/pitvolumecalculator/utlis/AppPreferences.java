/*
 * Wraps one private SharedPreferences file as a process-wide singleton with typed getters and
 * setters for flags and counters. getInstance() builds the object once from the application
 * context and then returns that same object to every caller, so all reads and writes share one
 * editor. Each save writes through commit(), which returns only after the value is stored.
 */
package net.soldavik.pitvolumecalculator.utlis;

import android.content.Context;
import android.content.SharedPreferences;

public class AppPreferences {
    private SharedPreferences appSharedPrefs;
    private SharedPreferences.Editor prefsEditor;
    private static AppPreferences mInstance;

    /**
     * Public, so calling it directly creates a separate object over the same file.
     */
    public AppPreferences(Context context) {
        this.appSharedPrefs = context.getSharedPreferences(APP_SHARED_PREFS,
                Context.MODE_PRIVATE);
        this.prefsEditor = appSharedPrefs.edit();
    }


    public static AppPreferences getInstance(Context context) {
        if (null == mInstance) {
            mInstance = new AppPreferences(context.getApplicationContext());
        }
        return mInstance;
    }

    private static final String APP_SHARED_PREFS = "calculatorsapps.net.ts.france.utilities";

    private static final String SETTINGS_ADV = "NO_ADS";

    //reward
    private static final String REWARD = "REWARD";

    private static final String SHOW_RATE = "SHOW_RATE";

    //launched times
    private static final String LOUNCHED = "LOUNCHED";

    /**
     * Defaults to true when never saved; getReward() and getShowRate() default to false and 0.
     */
    public Boolean getAdv() {
        return appSharedPrefs.getBoolean(SETTINGS_ADV, true);
    }

    public void saveAdv(Boolean state) {
        prefsEditor.putBoolean(SETTINGS_ADV, state).commit();
    }

    public Boolean getReward() {
        return appSharedPrefs.getBoolean(REWARD, false);
    }

    public void saveReward(Boolean state) {
        prefsEditor.putBoolean(REWARD, state).commit();
    }

    public int getShowRate() {
        return appSharedPrefs.getInt(SHOW_RATE, 0);
    }

    public void saveShowRate(int state) {
        prefsEditor.putInt(SHOW_RATE, state).commit();
    }


    public int getLaunched() {
        return appSharedPrefs.getInt(LOUNCHED, 0);
    }

    public void saveLaunched(int launched) {
        prefsEditor.putInt(LOUNCHED, launched).commit();
    }


    private static final String SETTINGS_CAN_OPEN = "SETTINGS_CAN_OPEN";

    public int getCanOpen() {
        return appSharedPrefs.getInt(SETTINGS_CAN_OPEN, 4);
    }

    /**
     * Negative limits are stored as 0; an unset value reads as 4.
     */
    public void saveCanOpen(int limit) {
        if (limit < 0) limit = 0;
        prefsEditor.putInt(SETTINGS_CAN_OPEN, limit).commit();
    }

}
