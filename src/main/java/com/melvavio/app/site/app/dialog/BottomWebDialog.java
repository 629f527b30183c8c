/*
 * Shows a titled web page in a dialog anchored to the bottom of the screen and sized to two thirds
 * of the screen height. newInstance stores the url and title as fragment arguments, and onCreate
 * reads them back. onCreateDialog builds the window, binds views and sets up the WebView. The page
 * loads on every onResume. The confirm button just dismisses.
 */
package com.melvavio.app.site.app.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.site.R;
import com.melvavio.app.site.util.Navigator;

public class BottomWebDialog extends DialogFragment {

    @Bind(R.id.title_text_view)
    TextView titleTextView;
    @Bind(R.id.confirm_btn)
    TextView confirmBtn;
    @Bind(R.id.web_view)
    WebView webView;

    private String url;
    private String title;

    static final String TAG = BottomWebDialog.class.getSimpleName();

    /**
     * Keeping the values in the arguments bundle lets them survive the fragment being recreated.
     */
    public static BottomWebDialog newInstance(String url, String title) {
        BottomWebDialog d = new BottomWebDialog();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("title", title);
        d.setArguments(args);
        return d;
    }

    @OnClick(R.id.confirm_btn)
    public void onClick() {
        dismiss();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments, url and title stay null and are passed on that way to setText and
        // loadUrl.
        if (args != null) {
            url = args.getString("url");
            title = args.getString("title");
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity(), R.style.WebDialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_web);
        dialog.setCanceledOnTouchOutside(true);

        Window window = dialog.getWindow();
        WindowManager.LayoutParams verticalLayoutParams = window.getAttributes();
        verticalLayoutParams.gravity = Gravity.BOTTOM;
        verticalLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The height is divided before multiplying, so 1920 gives 1280 and 1000 gives 333 × 2 =
        // 666.
        verticalLayoutParams.height = Navigator.getScreenHeight(getActivity()) / 3 * 2;
        window.setAttributes(verticalLayoutParams);

        // Views are bound against the Dialog, which already holds the content view, so this must
        // come after setContentView.
        ButterKnife.bind(this, dialog);
        titleTextView.setText(title);

        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new BottomWebViewClient());
        webView.setWebChromeClient(new WebChromeClient());

        return dialog;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Loading in onResume reloads the page each time the fragment resumes, not only the first
        // time.
        webView.loadUrl(url);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

}
