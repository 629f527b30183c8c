/*
 * A centered progress dialog with a lightly dimmed backdrop and a semi-transparent loading panel.
 * Its message line starts hidden and appears only once setMessage receives non-empty text. The
 * whole view is set up inside the constructor.
 */
package com.melvavio.app.site.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.melvavio.app.site.R;
import com.melvavio.app.site.util.ViewUtils;

public class LoadingDialog extends Dialog {

    @Bind(R.id.message)
    TextView messageTextView;
    @Bind(R.id.loading_view)
    LinearLayout loadingView;

    public LoadingDialog(Context context) {
        // With no theme given, the custom_progress style is used.
        this(context, R.style.custom_progress);
    }

    public LoadingDialog(Context context, int theme) {
        super(context, theme);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(R.layout.layout_custom_progress);
        ButterKnife.bind(this);

        // 204 out of 255 makes the panel background about 80% opaque.
        loadingView.getBackground().setAlpha(204);
        setCancelable(true);
        getWindow().getAttributes().gravity = Gravity.CENTER;
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // A dim amount of 0.2 darkens what lies behind the dialog only slightly.
        lp.dimAmount = 0.2f;
        getWindow().setAttributes(lp);
        ViewUtils.hide(messageTextView);
    }

    public void setMessage(CharSequence message) {
        // Null or empty text is ignored, so the line stays hidden, or keeps earlier text if it was
        // set before.
        if (message != null && message.length() > 0) {
            ViewUtils.show(messageTextView);
            messageTextView.setText(message);
        }
    }

}
