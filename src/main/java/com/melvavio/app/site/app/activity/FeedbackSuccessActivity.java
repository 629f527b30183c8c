/*
 * Confirmation screen shown after feedback is sent. It hides the header's back image in onCreate,
 * so the go-home button is what leads onward, opening the main screen through Navigator. The title
 * comes from the feedback_success string.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.site.R;
import com.melvavio.app.site.util.Navigator;

/**
 * 意见反馈成功
 */
public class FeedbackSuccessActivity extends BaseHeaderActivity {

    @Bind(R.id.go_back_home)
    TextView goBackHome;
    @Bind(R.id.header_back_image_view)
    ImageView goBack;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback_success;
    }

    @Override
    protected String getPageName() {
        return FeedbackSuccessActivity.class.getSimpleName();
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.white;
    }

    @OnClick(R.id.go_back_home)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.go_back_home:
                // The second argument, 0, is passed to Navigator.openMain unchanged.
                Navigator.openMain(this, 0);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.feedback_success);
        // GONE removes the back image and also frees its space in the header; it has to come after
        // ButterKnife.bind, which fills goBack.
        goBack.setVisibility(View.GONE);
    }
}
