/*
 * Stand-in for the cloud-stream engine's entry point (com.briteto.jyengine.WhaleCloud, a renderer and input device
 * not served here). It accepts every call the play screen makes and keeps the input it is sent (the last mouse,
 * key and gamepad state, the game rect, the service level), readable through getters. It reports what a started
 * session reports: sdkLoading answers onSdkSucc on the main thread; start/reconPlayGame report, on the engine's
 * session thread, onGameStarting, onGameBegin, onEvent(53100) for the first frame and then onGameQos every second
 * (bytesReceived, FrameRateOutput, Rtt: all 0, as nothing is streamed); requestHangup ends the session with
 * onGameStop. Only the members the app calls.
 */
package com.briteto.jyengine;

import android.app.Application;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.briteto.jyengine.eventbus.MouseEvent;
import com.briteto.jyengine.input.tController;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class WhaleCloud {
    public interface OnSdkListener {
        void onSdkSucc();

        void onSdkFail(int code, String message);
    }

    /** Result callback of the engine's clipboard file transfer. */
    public interface FileCallback {
    }

    private static final WhaleCloud instance = new WhaleCloud();
    private final ScheduledExecutorService session = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread thread = new Thread(r, "WhaleCloud-session");
        thread.setDaemon(true);
        return thread;
    });
    private volatile JySurfaceView videoView;
    private volatile JyGameStatusListener listener;
    private ScheduledFuture<?> qos;
    private volatile String sn;
    private volatile String channelId;
    private volatile Rect gameRect;
    private volatile MouseEvent lastMouse;
    private volatile KeyEvent lastKey;
    private volatile tController lastGamepad;
    private volatile String serviceLevel;
    private volatile String hangup;

    public static WhaleCloud getInstance() {
        return instance;
    }

    public void sdkLoading(Application application, String channelId, String baseUrl, String token, String sn,
                           OnSdkListener listener) {
        this.sn = sn;
        new Handler(Looper.getMainLooper()).post(listener::onSdkSucc);
    }

    public void initVideoView(JySurfaceView view) {
        videoView = view;
    }

    public void start(String channelId, JyGameStatusListener listener) {
        begin(channelId, listener, "游戏中");
    }

    public void reconPlayGame(String channelId, JyGameStatusListener listener) {
        begin(channelId, listener, "已重连");
    }

    private synchronized void begin(String channelId, JyGameStatusListener listener, String status) {
        stopQos();
        this.channelId = channelId;
        this.listener = listener;
        session.execute(() -> {
            listener.onGameStarting();
            listener.onGameBegin();
            JySurfaceView view = videoView;
            if (view != null) view.setStatus(status + " · " + channelId);
            listener.onEvent(53100, "first frame");
        });
        qos = session.scheduleAtFixedRate(() -> {
            Map<String, String> stats = new HashMap<>();
            stats.put("bytesReceived", "0");
            stats.put("FrameRateOutput", "0");
            stats.put("Rtt", "0");
            listener.onGameQos(stats);
        }, 1, 1, TimeUnit.SECONDS);
    }

    private synchronized void stopQos() {
        if (qos != null) {
            qos.cancel(false);
            qos = null;
        }
    }

    public void setGameRect(int left, int top, int width, int height) {
        gameRect = new Rect(left, top, left + width, top + height);
    }

    public void sendMouseStatus(MouseEvent event) {
        lastMouse = event.copy();
    }

    public void sendKeyBoardStatus(KeyEvent event) {
        lastKey = event;
    }

    public void sendGamepadStatus(tController state) {
        lastGamepad = state.copy();
    }

    public void setServiceLevel(String levelConfig) {
        serviceLevel = levelConfig;
    }

    /** Hands the machine over to hang-up mode, which ends this client's session. */
    public void requestHangup(String hangupConfig) {
        hangup = hangupConfig;
        stopQos();
        JyGameStatusListener current = listener;
        listener = null;
        if (current != null) {
            session.execute(current::onGameStop);
        }
        JySurfaceView view = videoView;
        if (view != null) view.setStatus("已挂机");
    }

    public String getSn() { return sn; }

    public String getChannelId() { return channelId; }

    public Rect getGameRect() { return gameRect; }

    public MouseEvent getLastMouse() { return lastMouse; }

    public KeyEvent getLastKey() { return lastKey; }

    public tController getLastGamepad() { return lastGamepad; }

    public String getServiceLevel() { return serviceLevel; }

    public String getHangup() { return hangup; }
}
