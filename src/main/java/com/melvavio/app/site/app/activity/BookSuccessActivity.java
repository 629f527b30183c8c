/*
 * Shows the booking-success page under the common header on a white background. The back-home
 * button, the system back key and interceptBack all open the main screen with index 0 instead of
 * simply leaving this page.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.site.R;
import com.melvavio.app.site.util.Navigator;

public class BookSuccessActivity extends BaseHeaderActivity {


    @Bind(R.id.back_home_button)
    TextView backHomeButton;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_success;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.header_common;
    }

    @Override
    protected String getPageName() {
        return BookSuccessActivity.class.getSimpleName();
    }


    @Override
    protected int getBackgroundColorRes() {
        return R.color.white;
    }

    @Override
    protected boolean interceptBack() {
        Navigator.openMain(this, 0);
        return true;
    }

    /**
     * super is not called, so the activity is not finished here; the main screen is opened
     * instead.
     */
    @Override
    public void onBackPressed() {
        Navigator.openMain(this, 0);
    }

    @OnClick(R.id.back_home_button)
    public void onClick() {
        Navigator.openMain(this, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.book_success);
    }


}
