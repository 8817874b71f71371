/*
 * Creates one cached thread pool on first use and hands that same instance to every caller.
 */
package com.garsatra.www.presenter.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background thread pool.
 */
public class ThreadManager {
    private static ExecutorService normalPool;

    /**
     * synchronized keeps the lazy creation to a single pool when callers race.
     */
    public static synchronized ExecutorService getNormalPool() {
        if (normalPool == null) normalPool = Executors.newCachedThreadPool();
        return normalPool;
    }
}
