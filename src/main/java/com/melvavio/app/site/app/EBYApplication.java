package com.melvavio.app.site.app;

import android.app.Application;
import android.content.SharedPreferences;

public class EBYApplication extends Application {

    private static final String TAG = "EBYApplication";

    private static EBYApplication instance;

    protected SharedPreferences sharedPreference;

    private static String deviceId;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set once in onCreate; getInstance returns null before the application is created.
        instance = this;

        sharedPreference = getSharedPreferences(Constants.CONFIG_FILE_NAME, MODE_PRIVATE);
    }


    public static EBYApplication getInstance() {
        return instance;
    }

    public SharedPreferences getSharedPreference() {
        return sharedPreference;
    }

    /**
     * 得到设备id
     *
     * @return
     */
    public static String getDeviceId_2() {
        // Nothing in this class assigns deviceId, so this returns null.
        return deviceId;
    }

}
