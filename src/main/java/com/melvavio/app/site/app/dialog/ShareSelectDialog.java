/*
 * A share picker dialog with two buttons. A tap on either passes the tapped view's id to the share
 * listener, then closes the dialog, allowing state loss. The window background is made transparent
 * so only the inflated layout shows.
 */
package com.melvavio.app.site.app.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import com.melvavio.app.site.R;

/**
 * 分享选择弹出框。
 */
public class ShareSelectDialog extends BaseDialog implements View.OnClickListener, RadioGroup.OnCheckedChangeListener {

    private static final String TAG = ShareSelectDialog.class.getSimpleName();

    private ShareSelectListener shareListener;

    /**
     * The arguments bundle is empty; it is attached only so getArguments is non-null.
     */
    public static ShareSelectDialog newInstance() {
        ShareSelectDialog fragment = new ShareSelectDialog();
        Bundle args = new Bundle();

        fragment.setArguments(args);
        return fragment;
    }

    public void setShareListener(ShareSelectListener shareListener) {
        this.shareListener = shareListener;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

    }

    @Override
    public void onClick(View v) {
        // setShareListener must have been called before a button can be tapped, since the listener
        // is used here directly.
        shareListener.onShareSelected(v.getId());
        dismissAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        rootView = inflater.inflate(R.layout.dialog_share_select, container, false);
        // Both buttons share this onClick, and the listener tells them apart by the id passed on.
        rootView.findViewById(R.id.btn_share_weixin_user).setOnClickListener(this);
        rootView.findViewById(R.id.btn_share_weixin_zone).setOnClickListener(this);

        return rootView;
    }
}
