/*
 * Runs a four-tab screen whose tabs live in a FragmentTabHost and are picked through a radio
 * group, keeping the checked radio and the current tab in step. A radio click maps its id to a tab
 * index and switches the tab, except that radio_3 and radio_4 open LoginActivity while configToken
 * is empty. onResume reconciles the two after any other screen: without a token the radio follows
 * the tab, and with one the tab follows the radio. The back key shows an exit dialog, and
 * onNewIntent can pre-check a radio from the "tab_index" extra.
 */
package com.melvavio.app.site.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.lib.utils.view.FragmentTabHost;
import com.melvavio.app.site.R;
import com.melvavio.app.site.app.dialog.AlertDialogBuilder;
import com.melvavio.app.site.app.fragment.HomeFragment;
import com.melvavio.app.site.app.fragment.OrderFragment;
import com.melvavio.app.site.app.fragment.PersonalCenterFragment;
import com.melvavio.app.site.app.fragment.WebFragment;
import com.melvavio.app.site.util.Navigator;

public class MainActivity extends BaseActivity {

    /**
     * Not bound through ButterKnife; onCreate assigns it from android.R.id.tabhost.
     */
    FragmentTabHost tabHost;
    @Bind(R.id.radio_group)
    RadioGroup radioGroup;
    @Bind(R.id.radio_1)
    RadioButton radio1;
    @Bind(R.id.radio_2)
    RadioButton radio2;
    @Bind(R.id.radio_3)
    RadioButton radio3;
    @Bind(R.id.radio_4)
    RadioButton radio4;
    private View mainContainer;

    private static final String TAG = MainActivity.class.getSimpleName();


    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }


    @Override
    public String getPageName() {
        return "MainActivity";
    }


    /**
     * Any unknown id, including the -1 that RadioGroup returns when nothing is checked, falls to
     * the default branch and gives tab 0.
     */
    private int radioIdToTabIndex(int radioId) {
        switch (radioId) {
            default:
            case R.id.radio_1:
                return 0;
            case R.id.radio_2:
                return 1;
            case R.id.radio_3:
                return 2;
            case R.id.radio_4:
                return 3;
        }
    }


    /**
     * Inverse of radioIdToTabIndex for indices 0 to 3; anything else returns 0, which checkRadio's
     * default branch treats as radio_1.
     */
    final int tabIndexToRadioId(int tabIndex) {
        switch (tabIndex) {
            case 0:
                return R.id.radio_1;
            case 1:
                return R.id.radio_2;
            case 2:
                return R.id.radio_3;
            case 3:
                return R.id.radio_4;
            default:
                return 0;
        }
    }


    /**
     * The tab index is read back from the group's checked id rather than from radioId, so an
     * unknown id, which checkRadio turns into radio_1, still lands on tab 0; the tab is set only
     * when it differs.
     */
    final void checkRadioAndTabHost(final int radioId) {
        Logger.log(getPageName(), "******checkRadioAndTabHost()");
        checkRadio(radioId);
        int tabIndex = radioIdToTabIndex(radioGroup.getCheckedRadioButtonId());
        int currentTab = tabHost.getCurrentTab();
        if (tabIndex != currentTab) {
            tabHost.setCurrentTab(tabIndex);
        }
    }


    private void checkRadio(final int radioId) {
        Logger.log(getPageName(), "******checkRadio()");
        RadioButton radioButton;
        switch (radioId) {
            default:
            case R.id.radio_1:
                radioButton = radio1;
                break;
            case R.id.radio_2:
                radioButton = radio2;
                break;
            case R.id.radio_3:
                radioButton = radio3;
                break;
            case R.id.radio_4:
                radioButton = radio4;
                break;
        }
        radioButton.setChecked(true);
    }


    public void postDelayedTabCheck() {
        // new Handler() uses the calling thread's Looper, so DelayedTabCheck runs on that thread
        // about 100 ms later.
        new Handler().postDelayed(new DelayedTabCheck(this), 100);
    }


    @OnClick({R.id.radio_1, R.id.radio_2, R.id.radio_3, R.id.radio_4})
    public void onClick(View view) {
        Logger.log(getPageName(), "******onClick() radio group ?" + (view instanceof RadioGroup));
        int viewId = view.getId();
        // A radio button checks itself before its click listener runs, so radio_3 or radio_4 may
        // already look checked here; onResume puts the radio back on the current tab if the user
        // returns without a token.
        if (StringUtils.isEmpty(configToken) && (viewId == R.id.radio_3 || viewId == R.id.radio_4)) {
            // user is required to login first
            Navigator.startActivity(this, LoginActivity.class);
        } else {
            checkRadioAndTabHost(viewId);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything touches radio1 to radio4 or radioGroup, which stay null until
        // bound.
        ButterKnife.bind(this);

        mainContainer = findViewById(R.id.main_container);

        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        tabHost.setup(this, getSupportFragmentManager(), R.id.fragment_container, mainContainer);

        // Tabs are added in radio order, so indices 0 to 3 match radio_1 to radio_4 in both
        // mapping methods; reordering these blocks breaks that mapping.
        Bundle args = new Bundle();
        args.putString("tabName", "home");
        final String TAB_INDICATOR = "home";
        TabHost.TabSpec tabSpec = tabHost.newTabSpec(TAB_INDICATOR).setIndicator(TAB_INDICATOR);
        tabHost.addTab(tabSpec, HomeFragment.class, args);

        args = new Bundle();
        args.putString("tabName", "discovery");
        WebFragment.putUrlArguments(args, "http://www.melvavio.com/app/discovery", null, null, false);
        tabSpec = tabHost.newTabSpec("discovery").setIndicator("discovery");
        tabHost.addTab(tabSpec, WebFragment.class, args);

        args = new Bundle();
        args.putString("tabName", "order");
        tabSpec = tabHost.newTabSpec("order").setIndicator("order");
        tabHost.addTab(tabSpec, OrderFragment.class, args);

        args = new Bundle();
        args.putString("tabName", "personalCenter");
        tabSpec = tabHost.newTabSpec("personalCenter").setIndicator("personalCenter");
        tabHost.addTab(tabSpec, PersonalCenterFragment.class, args);

        // setChecked fires no click listener, so this only marks the first radio, which maps to
        // tab 0, without switching tabs.
        radio1.setChecked(true);
    }


    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        boolean handled;
        // Every back press is consumed and shows the confirmation dialog; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            AlertDialogBuilder builder = AlertDialogBuilder.with(this);
            builder.setMessage(getString(R.string.exit_message)).setNegativeText(
                    getResources().getString(R.string.cancel))
                    .setPositiveText(getResources().getString(R.string.exit))
                    .setListener(new ExitDialogListener(this)).create().show();
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }


    @Override
    protected void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0. Only 0 and 3 are acted on, and only the radio changes;
        // onResume, which follows onNewIntent, then moves the tab to that radio when a token
        // exists, or resets the radio to the current tab when it does not.
        int tabIndex = intent.getIntExtra("tab_index", 0);
        Logger.log(TAG, "onNewIntent tabIndex=" + tabIndex);
        switch (tabIndex) {
            case 0:
                radio1.setChecked(true);
                break;
            case 3:
                radio4.setChecked(true);
                break;
            default:
                break;
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (StringUtils.isEmpty(configToken)) {
            // not logged in: check the radio of the current tab again
            int radioId = tabIndexToRadioId(tabHost.getCurrentTab());
            // Example: current tab 1 with radio_3 checked by a logged-out tap gives radioId
            // radio_2, which differs, so radio_2 is checked again.
            if (radioId != radioGroup.getCheckedRadioButtonId()) {
                checkRadio(radioId);
            }
        } else {
            // set the underlying tab to be one whose radio is checked
            int tabIndex = radioIdToTabIndex(radioGroup.getCheckedRadioButtonId());
            if (tabIndex != tabHost.getCurrentTab()) {
                tabHost.setCurrentTab(tabIndex);
            }
        }
    }

}
