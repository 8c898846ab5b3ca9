/*
 * Delivers a delayed getPhoneInfoFailed callback on a shared single-thread scheduled executor.
 * shutdown stops that executor, and the next schedule call creates a new one. The result code,
 * description, trace id and elapsed time are read from AuthConfig.current when the task runs, not
 * when it is scheduled.
 */
package app.util;

import com.chuanglan.shanyan_sdk.listener.GetPhoneInfoCallbacks;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.login.config.AuthConfig;

public class PhoneInfoScheduler {
    private static ScheduledExecutorService executor = new ScheduledThreadPoolExecutor(1);

    public synchronized static void shutdown() {
        ExecutorService service = executor;
        if (service != null) {
            // shutdownNow discards tasks that have not started, so their failure callbacks are
            // never delivered.
            service.shutdownNow();
        }
    }

    public static void schedulePhoneInfoFailed(
            final String reason,
            final long delay,
            final int authType,
            final GetPhoneInfoCallbacks callbacks,
            final long totalWaitMs,
            final long intervalMs,
            final long timeoutMs
    ) {
        ExecutorService service = executor;
        if (service == null || service.isShutdown()) {
            executor = new ScheduledThreadPoolExecutor(1);
        }
        executor.schedule(new Runnable() {
            @Override
            public void run() {
                AuthConfig current = AuthConfig.current;
                // This runs on the executor thread. The reported elapsed time is current's elapsed
                // plus delay: 1200 plus 300 gives 1500 ms.
                callbacks.getPhoneInfoFailed(
                        current.getResultCode(),
                        current.getResultDesc(),
                        current.getTraceId(),
                        current.getElapsed() + delay,
                        authType,
                        reason,
                        totalWaitMs,
                        intervalMs,
                        timeoutMs);
            }
        }, delay, TimeUnit.MILLISECONDS);
    }
}
