package com.melvavio.app.site.util;

import android.app.Activity;
import android.content.Context;
import android.os.Build;

import com.melvavio.app.site.R;
import com.readystatesoftware.systembartint.SystemBarTintManager;

import java.io.File;

/**
 * The look of a screen (its status bar) and the app's cache directories.
 */
public class ActivityStyler {

    /**
     * Tints the status bar in the header's colour.
     */
    public static void apply(Activity activity) {
        // Below KitKat no tint is applied, and the default status bar stays.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SystemBarTintManager tintManager = new SystemBarTintManager(activity);
            tintManager.setStatusBarTintEnabled(true);
            tintManager.setStatusBarTintColor(activity.getResources().getColor(R.color.gray_f0_a6a6a6));
        }
    }

    public static File getInternalCacheDir(Context context) {
        return context.getCacheDir();
    }

    /**
     * With no external storage there is no external cache: a directory that does not exist, which
     * holds nothing.
     */
    public static File getExternalCacheDir(Context context) {
        // getExternalCacheDir returns null when external storage is unavailable.
        File dir = context.getExternalCacheDir();
        // Callers always get a path, never null. Writing there needs the directory created first.
        return dir != null ? dir : new File(context.getCacheDir(), "no-external-cache");
    }
}
