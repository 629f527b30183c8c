/*
 * Pager adapter whose pages are the drawables listed in the splash_guide_pages array resource,
 * read once in the constructor. Each page is a center-cropped ImageView, created when the pager
 * asks for it and removed when it leaves.
 */
package com.melvavio.app.site.adpater;

import android.app.Activity;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvavio.app.site.R;

/**
 * The guide pages shown on a first run, one picture each.
 */
public class SplashPagerAdapter extends PagerAdapter {

    private final Activity activity;
    private final int[] pages;

    public SplashPagerAdapter(Activity activity) {
        this.activity = activity;
        TypedArray array = activity.getResources().obtainTypedArray(R.array.splash_guide_pages);
        pages = new int[array.length()];
        for (int i = 0; i < pages.length; i++) {
            // getResourceId returns 0 for an entry that is not a resource reference, and that page
            // then shows no image.
            pages[i] = array.getResourceId(i, 0);
        }
        // The TypedArray must be recycled once the ids have been copied out, and it is not touched
        // after this.
        array.recycle();
    }

    @Override
    public int getCount() {
        return pages.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setImageResource(pages[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
