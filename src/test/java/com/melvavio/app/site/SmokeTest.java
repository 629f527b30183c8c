package com.melvavio.app.site;

import static org.junit.Assert.assertTrue;

import com.melvavio.app.site.app.EBYApplication;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SmokeTest {
    @Test
    public void appStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof EBYApplication);
        android.support.v7.app.AppCompatActivity a = org.robolectric.Robolectric.buildActivity(android.support.v7.app.AppCompatActivity.class).setup().get();
        assertTrue(a.getString(R.string.app_name).length() > 0);
    }
}
