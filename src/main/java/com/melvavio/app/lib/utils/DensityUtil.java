package com.melvavio.app.lib.utils;

import android.content.Context;

/**
 * DensityUtil
 */
public class DensityUtil {

    /** dp to pixels, rounded to the nearest pixel. */
    public static int dipToPx(Context context, float dp) {
        // Adding 0.5 before the cast rounds instead of truncating: 3dp at density 1.5 is 4.5,
        // which gives 5.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
