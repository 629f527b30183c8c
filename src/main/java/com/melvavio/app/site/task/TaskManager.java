package com.melvavio.app.site.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's background jobs, one after another, on one worker thread.
 */
public class TaskManager {

    private static TaskManager instance;

    /**
     * With one thread, jobs never overlap, and a long job delays every later one.
     */
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * synchronized, so two first calls made at the same time cannot create two managers.
     */
    public static synchronized TaskManager getInstance() {
        if (instance == null) {
            instance = new TaskManager();
        }
        return instance;
    }

    public void execute(Runnable task) {
        executor.execute(task);
    }
}
