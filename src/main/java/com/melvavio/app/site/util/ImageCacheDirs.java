package com.melvavio.app.site.util;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps cached images of its own (apart from Picasso's cache).
 */
public class ImageCacheDirs {

    private final Context context;

    private ImageCacheDirs(Context context) {
        this.context = context;
    }

    public static ImageCacheDirs from(Context context) {
        // The application context, so no activity is held.
        return new ImageCacheDirs(context.getApplicationContext());
    }

    public File getCacheDir() {
        // getDir creates the directory if needed. It lies in the app's private internal storage,
        // outside getCacheDir().
        return context.getDir("image_cache", Context.MODE_PRIVATE);
    }
}
