package com.melvavio.app.site.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;

import com.melvavio.app.site.R;
import com.melvavio.app.site.util.Preferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void serverOnThisMachine() {
        System.setProperty("eby.api.base", "http://127.0.0.1:9/");
    }

    @Test
    public void loggedOutOrdersRadioOpensLoginAndTheHomeTabStays() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        main.radio3.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // back from the login screen without logging in
        controller.pause().stop().restart().start().resume();
        assertEquals(0, main.tabHost.getCurrentTab());
        assertEquals(R.id.radio_1, main.radioGroup.getCheckedRadioButtonId());
    }

    @Test
    public void tabIndexSelectsTheTabAndItsRadio() {
        Preferences.putString("config_token", "token");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();

        controller.pause().newIntent(new Intent().putExtra("tab_index", 3)).resume();
        assertEquals(3, main.tabHost.getCurrentTab());
        assertEquals(R.id.radio_4, main.radioGroup.getCheckedRadioButtonId());

        controller.pause().newIntent(new Intent()).resume();
        assertEquals(0, main.tabHost.getCurrentTab());

        main.radio2.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, main.tabHost.getCurrentTab());
        assertEquals(R.id.radio_2, main.tabIndexToRadioId(main.tabHost.getCurrentTab()));
    }

    @Test
    public void backKeyAsksAndItsExitButtonClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertFalse(main.isFinishing());

        dialog.findViewById(R.id.confirm_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.isFinishing());
    }
}
