/*
 * Checks BottomWebDialog inside a real activity: it shows the given title, loads the given URL,
 * loads tapped links in its own WebView and removes itself when its confirm button is tapped.
 */
package com.melvavio.app.site.app.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class BottomWebDialogTest {

    @Test
    public void showsTitleAndPageAndKeepsLinksInside() {
        FragmentManager fm = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        BottomWebDialog dialog = BottomWebDialog.newInstance("http://www.carcare.example/pages/rule", "服务说明");
        dialog.show(fm, "web");
        // show() only queues a transaction, so running it now creates the dialog's views before
        // the fields below are read.
        fm.executePendingTransactions();

        assertEquals("服务说明", dialog.titleTextView.getText().toString());
        ShadowWebView web = shadowOf(dialog.webView);
        assertEquals("http://www.carcare.example/pages/rule", web.getLastLoadedUrl());
        // A true return together with the new last-loaded URL shows that the dialog's client loads
        // the link itself instead of passing it to the system.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(dialog.webView, "http://www.carcare.example/pages/more"));
        assertEquals("http://www.carcare.example/pages/more", web.getLastLoadedUrl());

        dialog.confirmBtn.performClick();
        // Dismissing is also a queued transaction, so it must run before isAdded() can turn false.
        fm.executePendingTransactions();
        assertFalse(dialog.isAdded());
    }
}
