/*
 * Hosts a fragment stack for picking a car model, starting with BrandSeriesFragment in
 * R.id.content. Every fragment added through addFragment goes onto the back stack. Back presses
 * pop entries until only one is left, and then the activity finishes.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;

import com.melvavio.app.site.R;
import com.melvavio.app.site.app.fragment.BrandSeriesFragment;

public class CarModelSelectActivity extends BaseActivity {


    @Override
    protected int getLayoutId() {
        return R.layout.activity_car_model_select;
    }

    /**
     * A fragment that is already added is skipped, so a repeated call does not add it twice.
     */
    public void addFragment(@IdRes int contentId, Fragment fragment, String name){
        if(!fragment.isAdded()){
            getSupportFragmentManager().beginTransaction().add(contentId, fragment).addToBackStack(name).commit();
        }
    }


    @Override
    protected String getPageName() {
        return CarModelSelectActivity.class.getSimpleName();
    }

    public void popOrFinish() {

        // The first fragment is itself a back stack entry, so a count of one means there is
        // nothing left to pop back to.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else {
            getSupportFragmentManager().popBackStack();
        }
    }

    @Override
    public void onBackPressed() {
        popOrFinish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A re-created screen gets its fragments back from the saved state.
        if (savedInstanceState == null) {
            addFragment(R.id.content, new BrandSeriesFragment(), "brandSeriesFragment");
        }

    }
}
