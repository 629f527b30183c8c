package com.melvavio.app.site.app.activity;

import com.melvavio.app.lib.utils.ImageFileUtils;
import com.melvavio.app.site.app.Constants;
import com.melvavio.app.site.task.CustomAsyncTask;

import java.io.File;

/**
 * Startup work done off the main thread while the splash shows: makes the app's folder.
 */
class SplashLoadTask extends CustomAsyncTask<Void, Void, Void> {

    private final File rootDir;

    SplashLoadTask(SplashActivity activity) {
        // The root folder is resolved here in the constructor, so the task keeps no reference to
        // the activity.
        rootDir = ImageFileUtils.getRootDir(activity);
    }

    @Override
    protected Void doInBackground(Void... params) {
        // mkdirs also creates missing parent folders. An existing folder is left as it is.
        new File(rootDir.getPath() + Constants.CONFIG_FOLDER).mkdirs();
        return null;
    }
}
