package com.melvavio.app.site.utils;

import android.support.annotation.DrawableRes;
import android.widget.ImageView;

import com.melvavio.app.lib.utils.StringUtils;
import com.squareup.picasso.Picasso;

/**
 * Loads a picture by its address into an image view through Picasso. An empty address becomes
 * null, so the placeholder (if any) is shown instead of a failed load of "".
 */
public class ImageLoader2 {

    public static void load(String url, ImageView imageView) {
        Picasso.with(imageView.getContext()).load(StringUtils.isEmpty(url) ? null : url).into(imageView);
    }

    public static void load(String url, @DrawableRes int placeholderResId, ImageView imageView) {
        Picasso.with(imageView.getContext()).load(StringUtils.isEmpty(url) ? null : url)
                .placeholder(placeholderResId).into(imageView);
    }
}
