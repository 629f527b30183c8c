package com.melvavio.app.site.util;

import android.app.Activity;

import com.melvavio.app.lib.utils.ToastUtil;

/**
 * Tells the user where the current city stands in the way of a booking.
 */
public class CityChangeHelper {

    /**
     * An item that can't be serviced in the current city, for the car named by carModelText
     * (null when no car is known).
     */
    public static void reportUnsupportedItem(Activity activity, String carModelText, String itemName) {
        String message = "当前城市暂不支持" + itemName;
        // For example, car "X" and item "Y" give "X: 当前城市暂不支持Y".
        if (carModelText != null) {
            message = carModelText + ": " + message;
        }
        ToastUtil.show(activity, message);
    }

    /**
     * The booking address lies in another city than the current one; the booking goes on there.
     */
    public static void promptSwitchCity(Activity activity, String currentCity, String newCityName) {
        // Only a toast; the current city is not changed here.
        ToastUtil.show(activity, "预约地址在" + newCityName + "，不在当前城市" + currentCity);
    }
}
