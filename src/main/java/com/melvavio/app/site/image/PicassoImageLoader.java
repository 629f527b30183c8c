/*
 * Adapts Picasso to the gallery library's ImageLoader interface so gallery screens show local
 * image files through Picasso. The bitmap config chosen at construction applies to every load, and
 * each load skips Picasso's memory cache both for reading and for storing.
 */
package com.melvavio.app.site.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import cn.finalteam.galleryfinal.ImageLoader;
import cn.finalteam.galleryfinal.widget.GFImageView;

import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;

public class PicassoImageLoader implements ImageLoader {
    private Bitmap.Config config;

    /**
     * Defaults to RGB_565, which uses two bytes per pixel and has no alpha channel.
     */
    public PicassoImageLoader() {
        this(Bitmap.Config.RGB_565);
    }

    public PicassoImageLoader(Bitmap.Config config) {
        this.config = config;
    }

    @Override
    public void displayImage(Activity activity, String path, GFImageView imageView, Drawable defaultDrawable, int width, int height) {
        // The path becomes a File, so it must be a local file path. The default drawable serves
        // both while loading and on error. The image is scaled to fit inside width by height
        // without cropping.
        Picasso.with(activity)
                .load(new File(path))
                .placeholder(defaultDrawable)
                .error(defaultDrawable)
                .config(config)
                .resize(width, height)
                .centerInside()
                .memoryPolicy(MemoryPolicy.NO_CACHE, MemoryPolicy.NO_STORE)
                .into(imageView);
    }

    /**
     * Does nothing.
     */
    @Override
    public void clearMemoryCache() {

    }
}
