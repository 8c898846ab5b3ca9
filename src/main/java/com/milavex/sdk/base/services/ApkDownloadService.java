/*
 * Downloads one file at a time over HTTP into a ".tmp" file beside the target path, then renames
 * it into place when the body is complete. onStartCommand either applies a pause, resume or cancel
 * action to the current download or builds a DownloadRequest from the intent extras. A request
 * starts at once through startDownload when no task is active; otherwise it waits in
 * pendingRequests. startDownload stores the current id, path and ad unit uuid in service fields,
 * resets the shared paused and cancelled flags, and hands a DownloadTask to a single-thread
 * executor. The task runs off the main thread, checks those flags between reads, and posts every
 * outcome to the main handler, where finishDownload clears the fields and starts the next queued
 * request or stops the service.
 */
package com.milavex.sdk.base.services;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;

import com.milavex.sdk.MilaVexSdk;
import com.milavex.sdk.base.models.MilavexAdUnit;
import com.milavex.sdk.c3;
import com.milavex.sdk.c7;
import com.milavex.sdk.f;
import com.milavex.sdk.f3;
import com.milavex.sdk.h6;
import com.milavex.sdk.m;
import com.milavex.sdk.m1;
import com.milavex.sdk.n6;
import com.milavex.sdk.s3;
import com.milavex.sdk.t;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

public class ApkDownloadService extends Service {

    /**
     * Static, so it outlives any one service instance; with a single thread, a newly submitted
     * task waits until the previous task's run returns.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Task callbacks are posted here, so finishDownload, processNext and startDownload run on the
     * main thread, the same thread as onStartCommand.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Shared by the service and the running task: PAUSE and RESUME toggle paused, CANCEL sets
     * cancelled, and startDownload resets both so neither carries over to the next request.
     */
    private final AtomicBoolean paused = new AtomicBoolean(false);
    private final AtomicBoolean cancelled = new AtomicBoolean(false);

    /**
     * The fields below describe the current download only; startDownload sets them and
     * finishDownload clears them, leaving downloadId at -1 when nothing is active.
     */
    private volatile String adUnitUuid;

    private volatile String filePath;

    private volatile f3 notification;
    private volatile DownloadTask currentTask;
    private volatile long downloadId;

    // 待处理的下载请求队列
    private final Queue<DownloadRequest> pendingRequests = new LinkedList<>();

    /**
     * Binding is not supported, so the service is driven only through start intents.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent there is nothing to act on, so the service stops.
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }

        String action = intent.getAction();
        // Defaults to -1 when the extra is absent; RESUME compares it with downloadId, so a resume
        // for another or an already finished download is ignored.
        long downloadIdFromIntent = intent.getLongExtra("download_id", -1);

        // Unlike RESUME, the intent's id is not compared here, so whatever task is current gets
        // paused. Disconnecting the live connection makes the task's blocked read end early; the
        // task then keeps the .tmp file and waits in its pause loop.
        if ("com.milavex.sdk.download.PAUSE".equals(action)) {
            MilavexAdUnit ad = loadAdUnit(adUnitUuid, downloadIdFromIntent);
            c7.a("download_pause", "", ad);
            paused.set(true);
            if (currentTask != null) {
                currentTask.disconnect();
            }
            if (notification != null && currentTask != null) {
                notification.a(
                        notification.a(currentTask.getTitle(), currentTask.getProgress()));
            }
            return START_NOT_STICKY;
        }

        if ("com.milavex.sdk.download.RESUME".equals(action)) {
            if (downloadIdFromIntent == downloadId && currentTask != null) {
                MilavexAdUnit ad = loadAdUnit(adUnitUuid, downloadIdFromIntent);
                c7.a("download_continue", "", ad);
                paused.set(false);
                // wake ends the task's 500 ms wait at once; the task then reconnects and requests
                // only the bytes after the length already in the .tmp file.
                currentTask.wake();
                if (notification != null) {
                    notification.a(notification.a(
                            currentTask.getTitle(),
                            currentTask.getProgress(),
                            false));
                }
            }
            return START_NOT_STICKY;
        }

        // cancelled is set before cancel(), so both of the task's loops stop at their next check.
        // Clearing currentTask at once lets the next start intent begin immediately instead of
        // being queued.
        if ("com.milavex.sdk.download.CANCEL".equals(action)) {
            MilavexAdUnit ad = loadAdUnit(adUnitUuid, downloadIdFromIntent);
            c7.a("download_cancel", "", ad);
            cancelled.set(true);
            if (currentTask != null) {
                currentTask.cancel();
                currentTask = null;
            }
            if (notification != null) {
                notification.a();
                notification = null;
            } else if (downloadId != -1) {
                f3.a(this, downloadId);
            }
            // The partial file is removed here right away rather than waiting for the task's own
            // cleanup, which the task also performs when it sees the flag.
            if (!TextUtils.isEmpty(filePath)) {
                new File(filePath + ".tmp").delete();
                c3.c(downloadId, filePath);
            }
            return START_NOT_STICKY;
        }

        String url = intent.getStringExtra("download_url");
        // These locals share names with the service fields; the fields change only in
        // startDownload.
        String adUnitUuid = intent.getStringExtra("ad_unit_uuid");
        String title = intent.getStringExtra("notification_title");
        String iconUrl = intent.getStringExtra("icon_url");
        String filePath = intent.getStringExtra("file_path");

        // A request without url or path is dropped, and processNext either starts the next queued
        // request or stops the service when the queue is empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(filePath)) {
            processNext();
            return START_NOT_STICKY;
        }

        DownloadRequest request = new DownloadRequest(
                url, adUnitUuid, title, iconUrl, filePath, downloadIdFromIntent
        );

        // 当前有下载任务在运行，加入队列
        if (currentTask != null) {
            // Requests are kept in arrival order; processNext takes from the head once the current
            // download finishes.
            pendingRequests.add(request);
            return START_NOT_STICKY;
        }

        // 开始处理下载
        startDownload(request);

        return START_NOT_STICKY;
    }

    /**
     * Called after a finished download and after an invalid request; an empty queue means no more
     * work, so the service stops.
     */
    private void processNext() {
        if (pendingRequests.isEmpty()) {
            stopSelf();
            return;
        }
        DownloadRequest request = pendingRequests.poll();
        startDownload(request);
    }

    /**
     * Resets state only when the id matches the current download, so a late callback from a
     * replaced task cannot wipe a newer download. Example: task 5 is cancelled and task 6 started;
     * task 5's onCancelledUi calls finishDownload(5), isCurrent is false, currentTask is task 6,
     * and nothing changes.
     */
    private void finishDownload(long downloadId, boolean success) {
        boolean isCurrent = downloadId == this.downloadId;
        if (isCurrent) {
            this.downloadId = -1;
            this.filePath = null;
            this.adUnitUuid = "";
            this.currentTask = null;
            this.notification = null;
            processNext();
            return;
        }
        // A callback for a download that is no longer current, with no task active, leaves nothing
        // to do.
        if (currentTask == null) {
            stopSelf();
        }
    }

    /**
     * Holds one start intent's extras unchanged while it waits in the queue for its turn.
     */
    private static class DownloadRequest {
        final String url;
        final String adUnitUuid;
        final String title;
        final String iconUrl;
        final String filePath;
        final long downloadId;

        DownloadRequest(String url, String adUnitUuid, String title,
                        String iconUrl, String filePath, long downloadId) {
            this.url = url;
            this.adUnitUuid = adUnitUuid;
            this.title = title;
            this.iconUrl = iconUrl;
            this.filePath = filePath;
            this.downloadId = downloadId;
        }
    }

    /**
     * Inner class, so it reads the service's paused and cancelled flags and posts through
     * mainHandler directly; each instance handles exactly one request.
     */
    private class DownloadTask implements Runnable {

        private final String url;
        private final String adUnitUuid;
        private final String title;
        private final String filePath;
        private final long downloadId;
        private final f3 notification;
        private final ApkDownloadService service;

        /**
         * Volatile because the main thread reads it for PAUSE and RESUME notification updates
         * while the worker thread writes it.
         */
        private volatile int progress = 0;
        private long lastUpdateTime;
        /**
         * Starts at -1 so the first computed percentage always differs and is posted.
         */
        private int lastProgress = -1;

        /**
         * Set only while the body is being read, so disconnect or cancel called from the main
         * thread can abort a blocking read.
         */
        private volatile HttpURLConnection connection;
        private volatile boolean running = true;
        private final Object lock = new Object();

        /**
         * Reset to 0 after every successful read, so NETWORK_RETRY_MAX of 1 allows one reconnect
         * per run of consecutive failures rather than one per download.
         */
        private int retryCount = 0;
        private static final int NETWORK_RETRY_MAX = 1;

        DownloadTask(String url, String adUnitUuid, String title, String filePath, long downloadId, f3 notification, ApkDownloadService service) {
            this.url = url;
            this.adUnitUuid = adUnitUuid;
            this.title = title;
            this.filePath = filePath;
            this.downloadId = downloadId;
            this.notification = notification;
            this.service = service;
        }

        int getProgress() {
            return progress;
        }

        String getTitle() {
            return title;
        }

        /**
         * Called from the main thread; any failure while closing is swallowed so the PAUSE action
         * always completes.
         */
        void disconnect() {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }

        void wake() {
            synchronized (lock) {
                lock.notifyAll();
            }
        }

        /**
         * Each pass of the outer loop is one connection attempt; continue means reconnect,
         * resuming from whatever length the .tmp file now has.
         */
        @Override
        public void run() {
            InputStream in = null;
            FileOutputStream out = null;

            File apkFile = new File(filePath);
            File tmp = new File(filePath + ".tmp");

            byte[] buffer = new byte[8192];

            try {
                URL url = new URL(this.url);

                while (true) {
                    // Checked before each attempt; a stop deletes the partial file and reports
                    // through onStoppedUi.
                    if (!running || cancelled.get()) {
                        tmp.delete();
                        c3.c(downloadId, filePath);
                        mainHandler.post(this::onStoppedUi);
                        return;
                    }

                    // Polls every 500 ms, so resume is noticed within half a second even without
                    // wake, and cancel() ends the wait by clearing running.
                    while (paused.get() && running) {
                        try {
                            synchronized (lock) {
                                lock.wait(500);
                            }
                        } catch (InterruptedException e) {
                            // Restores the interrupt flag and returns without posting any UI
                            // callback.
                            Thread.currentThread().interrupt();
                            return;
                        }
                    }

                    long totalLength = 0;
                    // Resume offset from the file already on disk; for example, 3,000,000 bytes
                    // gives the header "bytes=3000000-".
                    long downloadedLength = tmp.exists() ? tmp.length() : 0;
                    HttpURLConnection conn = null;

                    try {
                        conn = (HttpURLConnection) url.openConnection();
                        conn.setRequestMethod("GET");
                        conn.setRequestProperty("User-Agent", n6.h());

                        // Timeouts raise SocketTimeoutException, which isRetryable may accept for
                        // one more attempt.
                        conn.setConnectTimeout(15000);
                        conn.setReadTimeout(20000);

                        if (downloadedLength > 0) {
                            conn.setRequestProperty("Range", "bytes=" + downloadedLength + "-");
                        }

                        conn.connect();
                        int code = conn.getResponseCode();

                        // 206 means the server honoured the range; 200 means it sent the whole
                        // body, so downloadedLength is reset and the file is later opened without
                        // append.
                        boolean isPartialContent = (code == 206);
                        if (code != HttpURLConnection.HTTP_OK && !isPartialContent) {
                            // A rejected range with partial data deletes the .tmp file and loops,
                            // so the next attempt asks for the whole file.
                            if (downloadedLength > 0) {
                                // 断点续传失败，删除临时文件后重新下载
                                tmp.delete();
                                continue;
                            }
                            notifyDownloadFailed("HTTP " + code);
                            mainHandler.post(this::onStoppedUi);
                            return;
                        }
                        if (!isPartialContent) {
                            downloadedLength = 0;
                        }

                        // For 200, Content-Length is the whole size. For 206 it counts only the
                        // remaining bytes, so 7,000,000 remaining plus 3,000,000 on disk gives
                        // 10,000,000, and len is cleared so the checks below are skipped. Without
                        // Content-Length, the text after '/' in Content-Range is used, e.g. "bytes
                        // 3000000-9999999/10000000" gives 10000000.
                        String len = conn.getHeaderField("Content-Length");
                        if (TextUtils.isEmpty(len)) {
                            len = null;
                            String range = conn.getHeaderField("Content-Range");
                            if (!TextUtils.isEmpty(range)) {
                                int slash = range.indexOf('/');
                                if (slash > 0) {
                                    len = range.substring(slash + 1).trim();
                                }
                            }
                        } else if (isPartialContent) {
                            totalLength = Long.parseLong(len.trim()) + downloadedLength;
                            len = null;
                        }

                        if (len != null && isPartialContent && totalLength <= 0) {
                            totalLength = Long.parseLong(len.trim());
                        } else if (len != null && !isPartialContent) {
                            totalLength = Long.parseLong(len.trim());
                        }

                        in = conn.getInputStream();
                        // Before this point disconnect() has nothing to abort; a pause during
                        // connect is caught by the paused check in the read loop instead.
                        connection = conn;
                        // Appends when resuming so earlier bytes stay in place.
                        out = new FileOutputStream(tmp, downloadedLength > 0);

                        lastUpdateTime = System.currentTimeMillis();
                        // Initial percentage from bytes already on disk, e.g. 3,000,000 * 100 /
                        // 10,000,000 = 30.
                        progress = totalLength > 0
                                ? (int) (downloadedLength * 100L / totalLength)
                                : 0;

                        while (true) {
                            if (!running || cancelled.get()) {
                                tmp.delete();
                                c3.c(downloadId, filePath);
                                mainHandler.post(this::onCancelledUi);
                                return;
                            }
                            // Breaking out here leads to the pause path below, which closes the
                            // streams and keeps the .tmp file.
                            if (paused.get()) {
                                break;
                            }

                            // Returns -1 at end of stream; a disconnect from PAUSE or CANCEL may
                            // instead surface as an IOException handled by the catch below.
                            int len1 = in.read(buffer);
                            if (len1 <= 0) {
                                break;
                            }

                            out.write(buffer, 0, len1);
                            downloadedLength += len1;
                            retryCount = 0; // 读取成功，重置重试计数
                            // ===== ⭐ 压制 UI 刷新频率 =====
                            long now = System.currentTimeMillis();
                            // Limits UI work to at most one update every 500 ms, and only when the
                            // percentage has changed.
                            if (now - lastUpdateTime >= 500) {
                                lastUpdateTime = now;

                                // With no known total, finalTotal equals the bytes read so far, so
                                // progress computes as 100.
                                long finalTotal = totalLength > 0 ? totalLength : downloadedLength;
                                progress = finalTotal > 0
                                        ? (int) (downloadedLength * 100L / finalTotal)
                                        : 0;

                                if (progress != lastProgress) {
                                    lastProgress = progress;
                                    final int p = progress;
                                    // p is a final copy because the progress field may change
                                    // before the posted runnable runs.
                                    mainHandler.post(() -> updateProgress(p, finalTotal));
                                }
                            }
                        }

                        connection = null;
                        try {
                            in.close();
                        } catch (Throwable ignored) {
                        }
                        in = null;
                        try {
                            conn.disconnect();
                        } catch (Throwable ignored) {
                        }

                        // 暂停时保留临时文件，等待恢复
                        if (paused.get()) {
                            try {
                                out.close();
                            } catch (Throwable ignored) {
                            }
                            out = null;
                            // Goes back to the top of the outer loop, waits in the pause loop,
                            // then reconnects with a Range header.
                            continue;
                        }

                        // Flushing and closing before the rename makes sure every written byte is
                        // in the file that gets renamed.
                        out.flush();
                        out.close();
                        out = null;

                        // On failure s3.a is called with the target path and the rename is tried
                        // once more before the download is reported as failed.
                        if (!tmp.renameTo(apkFile)) {
                            s3.a(filePath);
                            if (!tmp.renameTo(apkFile)) {
                                notifyDownloadFailed("rename failed");
                                mainHandler.post(this::onStoppedUi);
                                return;
                            }
                        }
                        // Success is reported on the main thread, where onDownloadSuccess finishes
                        // the download before sending its reports.
                        mainHandler.post(() -> onDownloadSuccess(apkFile));
                        return;

                    } catch (IOException e) {
                        connection = null;
                        if (conn != null) {
                            try {
                                conn.disconnect();
                            } catch (Throwable ignored) {
                            }
                        }
                        if (in != null) {
                            try {
                                in.close();
                            } catch (Throwable ignored) {
                            }
                        }

                        in = null;

                        if (paused.get()) {
                            if (out != null) {
                                try {
                                    out.close();
                                } catch (Throwable ignored) {
                                }
                                out = null;
                            }
                            continue;
                        } else if (isRetryable(e) && retryCount < NETWORK_RETRY_MAX && h6.b()) {
                            retryCount++;
                            if (out != null) {
                                try {
                                    out.flush();
                                    out.close();
                                } catch (Throwable ignored) {
                                }
                                out = null;
                            }
                            continue;
                        }

                        // Wrapping lets the outer catch handle network failures and unexpected
                        // errors the same way.
                        throw new RuntimeException(e);

                    } finally {
                        // Cleared on every path so cancel() and disconnect() never act on a closed
                        // connection.
                        connection = null;
                    }
                }

            } catch (Throwable e) {
                // The cancelled flag is read now and passed along, so a failure caused by CANCEL
                // does not send a failure report.
                m.b("ApkDownloadService error", e);
                c3.c(downloadId, filePath);
                boolean cancel = service.cancelled.get();
                mainHandler.post(() -> onError(cancel, e));

            } finally {
                // Closes the output stream if an exception left it open.
                if (out != null) {
                    try {
                        out.close();
                    } catch (Throwable ignored) {
                    }
                }
                connection = null;
            }
        }

        /**
         * Runs on the main thread; once cancel() has cleared running, updates still waiting in the
         * queue are dropped.
         */
        private void updateProgress(int p, long total) {
            if (!running) {
                return;
            }
            notification.a(
                    notification.a(title, p, total <= 0)
            );
        }

        /**
         * Releases the notification object and reports the download as not successful.
         */
        private void onCancelledUi() {
            notification.a();
            service.finishDownload(downloadId, false);
        }

        private void onStoppedUi() {
            notification.a();
            service.finishDownload(downloadId, false);
        }

        /**
         * finishDownload runs first, so the next queued download starts before notifyDownloadEnd
         * does its work.
         */
        private void onDownloadSuccess(File file) {
            notification.a();
            service.finishDownload(downloadId, true);
            notifyDownloadEnd(file);
        }

        /**
         * If the ad unit is found neither by uuid nor from its saved log file, the failure is
         * logged and no end event is sent.
         */
        private void notifyDownloadEnd(File file) {
            c3.c(downloadId, filePath);
            MilavexAdUnit ad = loadAdUnit(adUnitUuid, downloadId);
            if (ad == null) {
                m.b("ApkDownloadService adUnit null, uuid=" + adUnitUuid);
                return;
            }
            ad.setDownloadId(downloadId);

            HashMap<String, Object> map = new HashMap<>();
            map.put("result", "1");
            map.put("downloadId", downloadId);
            // The result value "1" marks success; notifyDownloadFailed sends "0" with a reason.
            m1.a(ad.getUuid(), map, "action.ad.download.end");
            c7.a("download_end", "", ad);
            c3.a(MilaVexSdk.getInstance().getContext(), file.getAbsolutePath(), ad);
        }

        private void notifyDownloadFailed(String reason) {
            MilavexAdUnit ad = loadAdUnit(adUnitUuid, downloadId);
            if (ad != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("result", "0");
                map.put("reason", reason);
                map.put("downloadId", downloadId);
                m1.a(ad.getUuid(), map, "action.ad.download.fail");
                c7.a("download_failed", "", ad);
            }
        }

        /**
         * The cancelled parameter is the value captured on the worker thread and hides the service
         * field of the same name.
         */
        private void onError(boolean cancelled, Throwable e) {
            notification.a();
            service.finishDownload(downloadId, false);
            if (!cancelled) {
                notifyDownloadFailed(e.getMessage());
            }
        }

        /**
         * Clearing running stops both loops of run and makes updateProgress ignore later updates;
         * the disconnect aborts any read in progress.
         */
        void cancel() {
            running = false;
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }

        /**
         * Matches only by message text, so socket errors whose messages lack these substrings are
         * never retried.
         */
        private boolean isRetryable(Throwable e) {
            if (e instanceof SocketException) {
                String msg = e.getMessage();
                return msg != null && msg.contains("Software caused connection abort");
            }

            if (e instanceof SocketTimeoutException) {
                String msg = e.getMessage();
                return msg != null && msg.toLowerCase().contains("timeout");
            }

            return false;
        }

    }

    /**
     * Overwrites the current-download fields, so it is called only when currentTask is null or
     * from processNext after finishDownload cleared it.
     */
    private void startDownload(DownloadRequest request) {

        downloadId = request.downloadId;
        adUnitUuid = request.adUnitUuid;
        filePath = request.filePath;

        paused.set(false);
        cancelled.set(false);

        // The first update shows progress 0 with the third argument true, the same value
        // updateProgress passes when the total is unknown.
        f3 fcm = new f3(this, request.downloadId, request.iconUrl);
        notification = fcm;
        fcm.a(fcm.a(request.title, 0, true));

        currentTask = new DownloadTask(request.url, request.adUnitUuid, request.title, request.filePath, request.downloadId, fcm, this);
        // Runs the task on the shared executor thread, so run never blocks the main thread.
        executor.execute(currentTask);
    }

    /**
     * Tries t.a with the uuid first; if that gives null, it reads "<downloadId>.log" in the
     * directory from f.b() with s3.d and keeps the result only when it is a MilavexAdUnit,
     * otherwise returning null.
     */
    private MilavexAdUnit loadAdUnit(String adUnitUuid, long downloadId) {
        MilavexAdUnit ad = t.a(adUnitUuid);
        if (ad == null) {
            File file = new File(f.b(), downloadId + ".log");
            Object o = s3.d(file.getAbsolutePath());
            if (o instanceof MilavexAdUnit) {
                ad = (MilavexAdUnit) o;
            }
        }
        return ad;
    }

}
