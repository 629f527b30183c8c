package com.melvavio.app.site.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

/**
 * Loads an image url into a view through Picasso. An empty url loads nothing, so the view keeps
 * its placeholder.
 */
public class ImageLoader {

    public static void load(String url, ImageView imageView) {
        // With a null url Picasso loads nothing into the view.
        Picasso.with(imageView.getContext()).load(emptyToNull(url)).into(imageView);
    }

    /**
     * The placeholder shows while loading and stays when the url is empty.
     */
    public static void load(String url, @DrawableRes int placeholder, ImageView imageView) {
        Picasso.with(imageView.getContext()).load(emptyToNull(url)).placeholder(placeholder).into(imageView);
    }

    /**
     * Picasso rejects an empty path with an exception but takes null as "no image", so empty is
     * mapped to null.
     */
    private static String emptyToNull(String url) {
        return url == null || url.length() == 0 ? null : url;
    }
}
