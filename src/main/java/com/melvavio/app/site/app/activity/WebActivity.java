/*
 * Hosts a WebFragment built from four intent string extras and gives that fragment the first
 * chance to handle Back. The fragment is looked up by tag before one is created, so the activity
 * keeps a single instance.
 */
package com.melvavio.app.site.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.melvavio.app.site.R;
import com.melvavio.app.site.app.fragment.WebFragment;

public class WebActivity extends BaseActivity {

    private String title;
    private String content;
    private String contentType;
    private String from;

    private WebFragment webFragment;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web2;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Each extra is null if the caller did not supply it, and is passed through to the
        // fragment as is.
        content = intent.getStringExtra("arg_content");
        contentType = intent.getStringExtra("arg_content_type");
        title = intent.getStringExtra("arg_title");
        from = intent.getStringExtra("arg_from");

        FragmentManager fragmentManager = getSupportFragmentManager();
        // After the activity is recreated, the fragment manager has already restored the tagged
        // fragment. Reusing it avoids adding a second copy on top.
        webFragment = (WebFragment) fragmentManager.findFragmentByTag("webFragment");
        if (webFragment == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            webFragment = WebFragment.newInstance(contentType, content, title, from, true, false);
            transaction.add(R.id.fragment_id, webFragment, "webFragment");
            transaction.commit();
        }
    }

    @Override
    public String getPageName() {
        return "WebActivity";
    }

    @Override
    public void onBackPressed() {
        // the fragment returns true when it consumed the back press itself
        boolean result = webFragment != null ? !webFragment.onBackPressed() : true;
        // result is true when no fragment exists or the fragment left the press unhandled, and
        // only then does the activity's own back handling run.
        if (result) {
            super.onBackPressed();
        }
    }
}
