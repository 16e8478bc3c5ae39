package com.melmelia.easycrm.ui.print.labelprint.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Shared background pool for label printer work (opening ports, sending label jobs). Tasks run
 * in the order they are added, one at a time, so a job never overtakes the port it needs.
 */
public class ThreadPool {

    private static volatile ThreadPool instance;

    private final ExecutorService executor;

    private ThreadPool() {
        final AtomicInteger count = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "label-print-" + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
        ThreadPoolExecutor pool = new ThreadPoolExecutor(1, 1, 30, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(), factory);
        pool.allowCoreThreadTimeOut(true);
        executor = pool;
    }

    public static ThreadPool getInstantiation() {
        if (instance == null) {
            synchronized (ThreadPool.class) {
                if (instance == null) {
                    instance = new ThreadPool();
                }
            }
        }
        return instance;
    }

    /** Queues the task; a null task is ignored. */
    public void addTask(Runnable runnable) {
        if (runnable != null) {
            executor.execute(runnable);
        }
    }
}
