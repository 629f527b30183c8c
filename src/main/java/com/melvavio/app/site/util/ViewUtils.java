/*
 * Sets a view VISIBLE or GONE; unlike INVISIBLE, GONE leaves the view no layout space.
 */
package com.melvavio.app.site.util;

import android.view.View;

/**
 * Visibility helpers.
 */
public class ViewUtils {

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
