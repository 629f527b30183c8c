/*
 * Checks MainActivity's web view: setup loads the domain URL, and the back key steps back through
 * web history before it finishes the activity. Robolectric's ShadowWebView records loads, history
 * and goBack calls, so no real page is fetched.
 */
package com.melvavio.app.site.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.webkit.WebView;

import com.melvavio.app.site.R;
import com.melvavio.app.site.network.dic.UrlPatten;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void loadsDomainAndBackStepsThroughHistory() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowWebView web = shadowOf((WebView) activity.findViewById(R.id.web_view));
        assertEquals(UrlPatten.URL_DOMAIN, web.getLastLoadedUrl());

        // Two history entries make the web view able to go back, so the first back press goes back
        // instead of closing.
        web.pushEntryToHistory(UrlPatten.URL_DOMAIN);
        web.pushEntryToHistory("http://www.autocare.example/page2");
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(activity.isFinishing());

        // The second press, sent as a down and then an up event, must not go back again: the
        // go-back count stays 1 and the activity finishes.
        activity.dispatchKeyEvent(back);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertEquals(1, web.getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
