package com.melvavio.app.site.app;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import cn.finalteam.galleryfinal.GalleryFinal;
import cn.jpush.android.api.JPushInterface;

import com.melvavio.app.lib.utils.NetworkUtils;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.image.PicassoImageLoader;
import com.melvavio.app.site.location.LocationService;

public class EBYApplication extends Application {

    private static final String TAG = "EBYApplication";

    private static EBYApplication instance;

    protected SharedPreferences sharedPreference;

    private static String deviceId;

    private LocationService locationService;

    @Override
    public void onCreate() {
        super.onCreate();

        // Set once in onCreate; getInstance returns null before the application is created.
        instance = this;

        sharedPreference = getSharedPreferences(Constants.CONFIG_FILE_NAME, MODE_PRIVATE);

        deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        locationService = new LocationService(this);
        GalleryFinal.init(this, new PicassoImageLoader());
        JPushInterface.init(this);
    }


    public static EBYApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    public boolean isNetworkConnected() {
        return NetworkUtils.isNetworkAvailable(this);
    }

    /**
     * Logged in means a login token is stored.
     */
    public boolean isLoggedIn() {
        return StringUtils.isNotEmpty(sharedPreference.getString(Constants.CONFIG_TOKEN, null));
    }

    public LocationService getLocationService() {
        return locationService;
    }

    public DeviceInfo getDeviceInfo() {
        return new DeviceInfo(deviceId);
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
        return deviceId;
    }

}
