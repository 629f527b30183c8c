package com.melvavio.app.site.app;

/**
 * What the app tells the server about this device.
 */
public class DeviceInfo {

    private final String deviceId;

    /**
     * The id is stored as given, null included, and never changes.
     */
    public DeviceInfo(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceId() {
        return deviceId;
    }
}
