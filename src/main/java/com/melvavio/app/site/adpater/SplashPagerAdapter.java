package com.melvavio.app.site.adpater;

import android.app.Activity;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.melvavio.app.site.R;

/**
 * The guide pages shown on a first run, one picture each.
 */
public class SplashPagerAdapter extends PagerAdapter {

    private static final int[] PAGES = {R.drawable.splash_guide_1, R.drawable.splash_guide_2,
            R.drawable.splash_guide_3};

    private final Activity activity;

    public SplashPagerAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = new ImageView(activity);
        page.setScaleType(ImageView.ScaleType.CENTER_CROP);
        page.setImageResource(PAGES[position]);
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
