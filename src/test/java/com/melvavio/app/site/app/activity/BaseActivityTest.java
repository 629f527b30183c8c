/*
 * Checks BaseActivity's error page. A minimal subclass shows the network error, which swaps the
 * content view for the error view, and a tap on the error view must run initData once.
 */
package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.melvavio.app.site.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest {

    /**
     * Smallest concrete BaseActivity; loads counts the calls to initData.
     */
    public static class Screen extends BaseActivity {
        int loads;

        @Override
        protected int getLayoutId() {
            return R.layout.activity_web2;
        }

        @Override
        protected String getPageName() {
            return "Screen";
        }

        @Override
        protected void initData() {
            loads++;
        }
    }

    @Test
    public void errorViewTapLoadsAgain() {
        Screen screen = Robolectric.buildActivity(Screen.class).setup().get();
        screen.showNetworkError();
        assertEquals(View.VISIBLE, screen.errorView.getVisibility());
        assertEquals(View.GONE, screen.contentView.getVisibility());

        screen.errorView.performClick();
        assertEquals(1, screen.loads);
    }
}
