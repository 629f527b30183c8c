/*
 * Null-safe string checks: null counts as empty and is never a phone number. isPhoneNumber needs
 * the whole string to match, so any surrounding spaces make it false.
 */
package com.melvavio.app.lib.utils;

import java.util.regex.Pattern;

/**
 * StringUtils
 */
public class StringUtils {

    /** A mainland mobile number: 11 digits starting with 1. */
    private static final Pattern PHONE_NUMBER = Pattern.compile("^1\\d{10}$");

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    public static boolean isNotEmpty(String str) {
        return !isEmpty(str);
    }

    public static boolean isPhoneNumber(String str) {
        return str != null && PHONE_NUMBER.matcher(str).matches();
    }
}
