package com.melvavio.app.site.task;

import android.os.AsyncTask;

/**
 * An AsyncTask started on the shared thread pool.
 */
public abstract class CustomAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeOnDefault(Params... params) {
        // THREAD_POOL_EXECUTOR runs tasks side by side, unlike execute(), which queues them one at
        // a time.
        return executeOnExecutor(THREAD_POOL_EXECUTOR, params);
    }
}
