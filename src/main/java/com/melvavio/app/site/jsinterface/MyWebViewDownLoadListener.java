/*
 * Sends each WebView download URL to whatever activity handles an ACTION_VIEW intent. It records
 * in a flag that a download started, and callers can read or reset that flag.
 */
package com.melvavio.app.site.jsinterface;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

public class MyWebViewDownLoadListener implements DownloadListener {
    private boolean startDownload = false;
    private Activity mActivity;

    public MyWebViewDownLoadListener(Activity activity) {
        mActivity = activity;
    }

    public boolean isStartDownload() {
        return startDownload;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        // The flag is set before startActivity, so it stays true even if starting the activity
        // fails.
        startDownload = true;
        Uri uri = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        mActivity.startActivity(intent);
    }

    public void setStartDownload(boolean startDownload) {
        this.startDownload = startDownload;
    }
}
