package com.melvavio.app.site.location;

import android.content.Context;

import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;

/**
 * 定位服务, 整个应用共用一个百度定位客户端; 注册的监听器在定位成功后收到所在城市.
 */
public class LocationService {

    private final LocationClient client;

    public LocationService(Context context) {
        client = new LocationClient(context.getApplicationContext());
    }

    public void registerListener(BDLocationListener listener) {
        client.registerListener(listener);
    }

    public void unregisterListener(BDLocationListener listener) {
        client.unregisterListener(listener);
    }

    public void start() {
        client.start();
    }

    public void stop() {
        client.stop();
    }
}
