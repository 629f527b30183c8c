/*
 * Feedback screen where the user types advice and taps submit. onClick passes the submit click to
 * submitFeedback, which rejects blank text with a toast and otherwise enqueues a sendFeedback
 * request whose response FeedbackCallback handles. onCreate binds the views before attaching the
 * text watcher, because advise is null until ButterKnife.bind has run.
 */
package com.melvavio.app.site.app.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.ToastUtil;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;

import org.apache.commons.lang3.StringUtils;

/**
 * 意见反馈
 */
public class FeedbackActivity extends BaseHeaderActivity {

    @Bind(R.id.submit) /* 提交 */
    TextView submit;
    @Bind(R.id.advise)
    EditText advise;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected int getHeaderLayoutId() {
        return R.layout.header_common;
    }

    @Override
    protected String getPageName() {
        return FeedbackActivity.class.getSimpleName();
    }

    @Override
    protected int getBackgroundColorRes() {
        return R.color.white;
    }

    @OnClick(R.id.submit)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit:
                submitFeedback();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.feedback);
        advise.addTextChangedListener(new AdviseTextWatcher(this));
    }

    /**
     * 提交意见反馈
     */
    private void submitFeedback() {
        // Prefixing with an empty string turns the Editable into a String; the text is sent as
        // typed, without trimming.
        String adviseStr = "" + advise.getText();
        // isBlank also treats whitespace-only input as empty, so "   " shows the toast and no
        // request is made.
        if (StringUtils.isBlank(adviseStr)) {
            ToastUtil.show(this, "请输入意见与建议");
            return;
        }

        ApiService.service.sendFeedback(adviseStr).enqueue(new FeedbackCallback(this, this));
    }

}
