/*
 * Settings screen that opens feedback, checks for updates, shows and clears the cache size, opens
 * the about page and logs out. onCreate binds the views, shows the version and starts a thread
 * that runs CacheSizeLoader; the handler field, created with the activity, is passed to
 * CacheHandler. Cache size and cache clearing both walk the same five roots from getCacheDirs: the
 * first sums bytes recursively, the second deletes the contents depth first. The clear-cache and
 * logout actions go through confirmation dialogs whose listeners receive this activity.
 */
package com.melvavio.app.site.app.activity;

import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melvavio.app.lib.utils.ImageFileUtils;
import com.melvavio.app.lib.utils.Logger;
import com.melvavio.app.site.R;
import com.melvavio.app.site.api.ApiService;
import com.melvavio.app.site.app.dialog.AlertDialogBuilder;
import com.melvavio.app.site.util.ActivityStyler;
import com.melvavio.app.site.util.ImageCacheDirs;
import com.melvavio.app.site.util.Navigator;
import com.melvavio.app.site.util.Preferences;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SetActivity extends BaseHeaderActivity {

    @Bind(R.id.feedback)
    RelativeLayout feedback;//意见反馈

    @Bind(R.id.version)
    TextView version;//版本

    @Bind(R.id.checkUpdate)
    RelativeLayout checkUpdate;//检查更新

    @Bind(R.id.clearCache)
    RelativeLayout clearCache;//清除缓存

    @Bind(R.id.cacheSize)
    TextView cacheSize;//缓存大小

    @Bind(R.id.about)
    RelativeLayout about;

    //递归计算文件或目录的大小(字节)
    private long computeSize(File file) {
        // A plain file returns its own length, and a missing path also counts as 0 because
        // File.length returns 0 for it. A directory with 100 bytes at its top plus a subfolder
        // holding 50 bytes returns 150. A directory whose listing is null or empty contributes 0.
        long size = 0;
        if (!file.isDirectory()) {
            size = file.length();
        } else {
            File[] files = file.listFiles();
            if (files != null && files.length != 0) {
                for (int i = 0; i < files.length; i++) {
                    if (files[i].isDirectory()) {
                        size = size + computeSize(files[i]);
                    } else {
                        size = size + files[i].length();
                    }
                }
            }
        }

        return size;
    }

    /**
     * Removes everything under sPath but keeps sPath itself. Subdirectories are emptied before
     * their own delete, because File.delete fails on a non-empty directory.
     */
    private void deleteDirectory(String sPath) {
        // listFiles returns null for a missing or unreadable path; reading files.length then
        // throws, and the catch below turns that into a no-op for this root.
        File[] files = new File(sPath).listFiles();
        try {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isDirectory()) {
                    deleteDirectory(files[i].getAbsolutePath());
                }
                // Failures are ignored: delete returns false instead of throwing. An exception
                // partway through stops deletion of the remaining siblings.
                files[i].delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists the five cache roots in a fixed order; getCacheSize and clearCache both use it, so a
     * root added here is both counted and cleared.
     */
    private List<File> getCacheDirs() {
        List<File> cacheDirs = new ArrayList<>();
        cacheDirs.add(ActivityStyler.getInternalCacheDir(this));
        cacheDirs.add(ActivityStyler.getExternalCacheDir(this));
        cacheDirs.add(new File(ImageFileUtils.getRootDir(this), "images"));
        cacheDirs.add(ImageCacheDirs.from(this).getCacheDir());
        cacheDirs.add(new File(getApplicationContext().getCacheDir(), "picasso-cache"));
        return cacheDirs;
    }

    final long getCacheSize() {
        long size = 0;
        for (File cacheDir : getCacheDirs()) {
            size += computeSize(cacheDir);
        }
        // Integer division truncates, so 1500 bytes shows as 1 K and anything under 1024 bytes
        // shows as 0.
        return size / 1024;//单位K
    }

    /**
     * Created when the activity is constructed and given to CacheHandler; the loader thread
     * started in onCreate receives the activity.
     */
    final Handler handler = new CacheHandler(this);

    /**
     * Blocks for as long as the recursive deletes take, so the thread it is called on matters for
     * large caches.
     */
    final void clearCache() {
        for (File cacheDir : getCacheDirs()) {
            deleteDirectory(cacheDir.getAbsolutePath());
        }
    }

    private void showLogoutDialog() {
        Resources resources = this.getResources();
        // Reads the stored push registration id now and hands it to the logout listener, which
        // runs only if the user confirms.
        String jPushRegistrationId = Preferences.getString("jpush_registration_id");
        AlertDialogBuilder.create(this)
                .setConfirmListener(new LogoutConfirmListener(this, jPushRegistrationId))
                .setMessage(resources.getString(R.string.askLogout))
                .setPositiveButton(resources.getString(R.string.confirmLogout))
                .setNegativeButton(resources.getString(R.string.cancel))
                .build()
                .show();
    }

    private void loadUpdateInfo() {
        Logger.log(getPageName(), "===loadUpdateInfo()");

        // Sends the same fixed version string that onCreate displays, so both must change together
        // on a release.
        ApiService.versionApi.checkVersion("2.0.2")
                .enqueue(new UpdateCheckCallback(this));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set;
    }

    @Override
    protected String getPageName() {
        return SetActivity.class.getSimpleName();
    }


    /**
     * Each of the five ids has its own branch; clear cache and logout show confirmation dialogs
     * before any action.
     */
    @OnClick({R.id.feedback, R.id.clearCache, R.id.checkUpdate, R.id.about, R.id.logout})
    protected void onClick(View view) {
        switch (view.getId()) {
            case R.id.feedback://意见反馈
                Navigator.startActivity(this, FeedbackActivity.class);
                break;
            case R.id.checkUpdate://检查更新
                loadUpdateInfo();
                break;
            case R.id.clearCache://清除缓存
                Resources resources = this.getResources();
                // ClearCacheConfirmListener runs only on the positive button; the retain button
                // closes the dialog without changes.
                AlertDialogBuilder.create(this)
                        .setConfirmListener(new ClearCacheConfirmListener(this))
                        .setMessage(resources.getString(R.string.askClearCache))
                        .setPositiveButton(resources.getString(R.string.confirmClearCache))
                        .setNegativeButton(resources.getString(R.string.retain))
                        .build()
                        .show();
                break;
            case R.id.about://关于
                Navigator.openUrl(this, "http://www.carcare.example/html/show/about");
                break;
            case R.id.logout://退出
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setHeaderTitle(R.string.settings);

        version.setText("2.0.2");

        // Computes the cache size off the main thread, since walking the cache roots can be slow.
        new Thread(new CacheSizeLoader(this)).start();
    }
}
