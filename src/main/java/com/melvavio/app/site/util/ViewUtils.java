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

    /**
     * Makes a view that its layout keeps hidden, such as the header's right-hand text, visible.
     */
    public static void setUp(View view) {
        show(view);
    }
}
