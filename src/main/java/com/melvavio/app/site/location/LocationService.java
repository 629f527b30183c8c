package com.melvavio.app.site.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * The app's one location client, shared by the screens that show the user's city.
 */
public class LocationService {

    private final LocationClient client;

    /**
     * One client per service. Listeners registered here get fixes until they are unregistered.
     */
    public LocationService(Context context) {
        client = new LocationClient(context);
    }

    public void registerListener(BDLocationListener listener) {
        client.registerListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unregisterListener(listener);
    }

    /**
     * start and stop act on the shared client, so one screen's stop() also stops fixes for the
     * others.
     */
    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
