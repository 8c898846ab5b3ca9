/*
 * Reports a login timeout to LoginAuthCallbacks after a delay, using one static single-thread
 * scheduled executor. shutdown cancels pending reports, and the next schedule call replaces the
 * stopped executor with a new one. Callbacks run on the executor's thread, not the caller's.
 */
package app.util;

import com.chuanglan.shanyan_sdk.listener.LoginAuthCallbacks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.login.config.AuthConfig;

public class TimeoutScheduler {
    /**
     * One worker thread, so reports run one at a time in order of their due times.
     */
    private static ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1);

    public static synchronized void shutdown() {
        if (executor != null) {
            // shutdownNow interrupts a running report and drops queued ones, which are then never
            // delivered.
            executor.shutdownNow();
        }
    }

    // Reports a token failure to the callbacks once the delay (in milliseconds) has passed.
    public static void scheduleTokenFailed(final String detail, final long delayMillis, final LoginAuthCallbacks loginAuthCallbacks, final long startTime, final long processTime, final long totalTime) {
        // Recreating the executor here lets scheduling continue after shutdown has been called.
        if (executor == null || executor.isShutdown()) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                LoginAuthCallbacks callbacks = loginAuthCallbacks;
                AuthConfig authConfig = AuthConfig.TIMEOUT;
                // The delay is appended to the description as text, e.g. description "timeout"
                // with 5000 gives "timeout5000".
                callbacks.getTokenFailed(authConfig.getCode(), authConfig.getInnerCode(), authConfig.getMessage(), authConfig.getDescription() + delayMillis, detail, startTime, processTime, totalTime);
            }
        }, delayMillis, TimeUnit.MILLISECONDS);
    }
}
