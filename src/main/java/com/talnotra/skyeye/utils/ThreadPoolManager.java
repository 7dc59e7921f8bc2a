/*
 * Hands out lazily created, process-wide thread pools: three fixed-size pools of 2, 3 and 5
 * threads, each guarded by its own lock, and single-thread pools looked up by name in a shared
 * map. Each ManagedExecutor builds its ThreadPoolExecutor on the first execute call and builds a
 * new one if the previous one was shut down, so callers can keep using a pool object after
 * shutting it down.
 */
package com.talnotra.skyeye.utils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPoolManager {

    /**
     * Wraps a ThreadPoolExecutor with its sizing, so the executor can be created, recreated and
     * inspected under the wrapper's monitor.
     */
    public static class ManagedExecutor {
        private ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveMillis;

        private ManagedExecutor(int corePoolSize, int maxPoolSize,
                                long keepAliveMillis) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveMillis = keepAliveMillis;
        }

        public synchronized void execute(Runnable command) {
            // A null command is silently ignored rather than passed on to the executor.
            if (command != null) {
                if (executor == null || executor.isShutdown()) {
                    // Core and maximum sizes are equal in every pool here and the
                    // LinkedBlockingQueue is unbounded, so the thread count never goes past the
                    // core size; extra tasks wait in the queue, and the 5 ms keep-alive only
                    // affects threads above core.
                    executor = new ThreadPoolExecutor(corePoolSize,
                            maxPoolSize, keepAliveMillis,
                            TimeUnit.MILLISECONDS,
                            new LinkedBlockingQueue<Runnable>(),
                            Executors.defaultThreadFactory(),
                            new ThreadPoolExecutor.AbortPolicy());
                }

                executor.execute(command);
            }
        }

        /**
         * Only tasks still waiting in the queue can be removed, matched by equals; a task that has
         * already started keeps running.
         */
        public synchronized void removeTask(Runnable task) {
            if (executor != null) {
                if (!executor.isShutdown() || executor.isTerminating()) {
                    executor.getQueue().remove(task);
                }
            }
        }

        public synchronized boolean containsTask(Runnable task) {
            if (executor != null) {
                if (!executor.isShutdown() || executor.isTerminating()) {
                    return executor.getQueue().contains(task);
                }
            }
            return false;
        }

        /**
         * Although it is named shutdown, it calls shutdownNow, so queued tasks are dropped and
         * running workers are interrupted, just as in shutdownNow below.
         */
        public void shutdown() {
            if (executor != null) {
                if (!executor.isShutdown() || executor.isTerminating()) {
                    executor.shutdownNow();
                }
            }
        }

        public synchronized void shutdownNow() {
            if (executor != null) {
                if (!executor.isShutdown() || executor.isTerminating()) {
                    executor.shutdownNow();
                }
            }
        }
    }

    private static ManagedExecutor poolFive = null;
    private static Object poolFiveLock = new Object();
    private static ManagedExecutor poolTwo = null;
    private static Object poolTwoLock = new Object();
    private static ManagedExecutor poolThree = null;
    private static Object poolThreeLock = new Object();
    /**
     * Entries are added on first request and never removed, so every caller passing the same name
     * shares one single-thread pool and its task order.
     */
    private static Map<String, ManagedExecutor> namedPools = new HashMap<String, ManagedExecutor>();
    private static Object namedPoolsLock = new Object();

    public static final String defaultPoolName = "DEFAULT_SINGLE_POOL_NAME";

    public static ManagedExecutor getMediumPool() {
        synchronized (poolThreeLock) {
            if (poolThree == null) {
                poolThree = new ManagedExecutor(3, 3, 5);
            }
            return poolThree;
        }
    }

    public static ManagedExecutor getLargePool() {
        synchronized (poolFiveLock) {
            if (poolFive == null) {
                poolFive = new ManagedExecutor(5, 5, 5);
            }
            return poolFive;
        }
    }

    public static ManagedExecutor getSmallPool() {
        synchronized (poolTwoLock) {
            if (poolTwo == null) {
                poolTwo = new ManagedExecutor(2, 2, 5);
            }
            return poolTwo;
        }
    }

    public static ManagedExecutor getDefaultPool() {
        // Goes through the same map as getNamedPool, so asking for defaultPoolName by name returns
        // this same pool.
        return getNamedPool(defaultPoolName);
    }

    /**
     * 按名称获取单线程池，不存在时创建
     */
    public static ManagedExecutor getNamedPool(String poolName) {
        synchronized (namedPoolsLock) {
            ManagedExecutor pool = namedPools.get(poolName);
            if (pool == null) {
                pool = new ManagedExecutor(1, 1, 5);
                namedPools.put(poolName, pool);
            }
            return pool;
        }
    }
}
