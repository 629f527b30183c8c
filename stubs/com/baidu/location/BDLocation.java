// Stand-in for the Baidu location SDK's com.baidu.location.BDLocation: the place a fix names.
package com.baidu.location;

public class BDLocation {

    private final String city;

    public BDLocation(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }
}
