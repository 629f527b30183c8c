package com.melvavio.app.site.view;

import android.content.Context;
import android.util.AttributeSet;

import com.melvavio.app.lib.utils.Logger;
import com.viewpagerindicator.CirclePageIndicator;

/**
 * A CirclePageIndicator that logs the pager's scroll and selection callbacks.
 */
public class CustomCirclePageIndicator extends CirclePageIndicator {

    private static final String logTag = CustomCirclePageIndicator.class.getSimpleName();

    public CustomCirclePageIndicator(Context context) {
        super(context);
    }

    public CustomCirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCirclePageIndicator(Context context, AttributeSet attrs,
                                     int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Overridden without calling super, so the base indicator's handling of scroll progress is
     * skipped and scroll events are only logged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        Logger.debug(logTag, "====onPageScrolled()");
    }

    @Override
    public void onPageSelected(int position) {
        // Logs, then delegates so the base indicator still runs its selection handling for the new
        // page.
        Logger.debug(logTag, "====onPageSelected()");
        super.onPageSelected(position);
    }
}
