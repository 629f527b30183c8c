/*
 * A plain Dialog with a message and up to two buttons. The texts come from the constructor, and
 * the listeners are set afterwards. Because onCreate decides button visibility from both,
 * listeners must be set before the dialog is first shown. The cancelOnTouchOutside flag controls
 * touch-outside cancelling, whether Back closes the dialog, and whether either button dismisses
 * it.
 */
package com.melvavio.app.site.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.StringUtils;
import com.melvavio.app.site.R;

public class CommonDialog extends Dialog {

    /**
     * When set, this replaces the default Back handling entirely, and the dialog is not dismissed
     * unless the listener does so.
     */
    private BackListener backListener;
    private CancelListener cancelListener;
    private ConfirmListener confirmListener;

    private boolean cancelOnTouchOutside;
    private String messageText;
    private String confirmText;
    private String cancelText;
    @Bind(R.id.message)
    TextView message;
    @Bind(R.id.cancel_btn)
    TextView cancelBtn;
    @Bind(R.id.divider)
    ImageView divider;
    @Bind(R.id.confirm_btn)
    TextView confirmBtn;

    public CommonDialog(Context context, String messageText, String confirmText, String cancelText, boolean cancelOnTouchOutside) {
        super(context, R.style.Theme_ebyBase_eby_dialog);
        this.messageText = messageText;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void setBackListener(BackListener backListener) {
        this.backListener = backListener;
    }

    public void setCancelListener(CancelListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public void setConfirmListener(ConfirmListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    /**
     * Without a back listener, Back closes the dialog only when the flag is true. If the flag is
     * false, Back does nothing, even though setCancelable(true) is called later.
     */
    @Override
    public void onBackPressed() {
        if (backListener != null) {
            backListener.onBack(this);
        } else {
            if (cancelOnTouchOutside) {
                super.onBackPressed();
            }
        }
    }

    @OnClick({R.id.cancel_btn, R.id.confirm_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_btn:
                // When the flag is false, neither button dismisses the dialog, so the listener has
                // to close it.
                if (cancelOnTouchOutside) {
                    dismiss();
                }
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                break;
            case R.id.confirm_btn:
                if (cancelOnTouchOutside) {
                    dismiss();
                }
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                break;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_common);
        ButterKnife.bind(this);
        setCancelable(true);
        setCanceledOnTouchOutside(cancelOnTouchOutside);

        message.setText(messageText);
        // A button shows if it has a listener or a non-empty text. For example, no listener and
        // text "" gives GONE, while a listener with null text stays visible with the layout's
        // default label.
        if (cancelListener != null || StringUtils.isNotEmpty(cancelText)) {
            if (StringUtils.isNotEmpty(cancelText)) {
                cancelBtn.setText(cancelText);
            }
            cancelBtn.setVisibility(View.VISIBLE);
        } else {
            cancelBtn.setVisibility(View.GONE);
        }
        if (confirmListener != null || StringUtils.isNotEmpty(confirmText)) {
            if (StringUtils.isNotEmpty(confirmText)) {
                confirmBtn.setText(confirmText);
            }
            confirmBtn.setVisibility(View.VISIBLE);
        } else {
            confirmBtn.setVisibility(View.GONE);
        }
        // The divider separates the two buttons, so it appears only when both are visible.
        if (confirmBtn.getVisibility() == View.VISIBLE && cancelBtn.getVisibility() == View.VISIBLE) {
            divider.setVisibility(View.VISIBLE);
        } else {
            divider.setVisibility(View.GONE);
        }
    }
}
