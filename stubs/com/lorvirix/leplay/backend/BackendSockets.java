/*
 * Stand-in for the app's backend (a game's server, not rebuilt): its two WebSocket servers, on one 127.0.0.1 port.
 * ws://<addr>/signal is the dispatch server that app/core/query/DispatchCenterManager speaks to: handshake,
 * check_dc_list → the client's nice_dc_list, on_queue while the queue advances, dev_success handing out a room whose
 * address is this server's own, goodbye. ws://<addr>/ws is the server room that app/room/ServerRoomManager speaks to:
 * device handshake, login, get_third_party_token, create_session, hangup, change_bitrate, logout. State is
 * BackendServer's.
 */
package com.lorvirix.leplay.backend;

import static com.lorvirix.leplay.backend.BackendServer.i;
import static com.lorvirix.leplay.backend.BackendServer.obj;
import static com.lorvirix.leplay.backend.BackendServer.s;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

final class BackendSockets extends WebSocketServer {
    private final BackendServer server;
    private final CountDownLatch started = new CountDownLatch(1);
    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "backend-queue");
        t.setDaemon(true);
        return t;
    });

    /** One client: its user, and on /signal its place in the queue. */
    private static final class Conn {
        BackendServer.User user;
        int gameId, waitNum, totalNum;
        long queuedAt;
        boolean frozen, fast;
        JsonObject room;
        ScheduledFuture<?> queue;
    }

    BackendSockets(BackendServer server) throws InterruptedException {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.server = server;
        setDaemon(true);
        setReuseAddr(true);
        start();
        if (!started.await(10, TimeUnit.SECONDS)) throw new IllegalStateException("WebSocket server did not start");
    }

    void shutdown() {
        timer.shutdownNow();
        try {
            stop(500);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        String path = conn.getResourceDescriptor();
        if (!path.startsWith("/signal") && !path.startsWith("/ws")) {
            conn.close(1008, "unknown path");
            return;
        }
        conn.setAttachment(new Conn());
    }

    @Override
    public void onMessage(WebSocket conn, String text) {
        Conn c = conn.getAttachment();
        JsonObject m;
        try {
            m = JsonParser.parseString(text).getAsJsonObject();
        } catch (RuntimeException notJson) {
            return;
        }
        JsonElement b = m.get("body");
        JsonObject body = b != null && b.isJsonObject() ? b.getAsJsonObject() : new JsonObject();
        synchronized (server) {
            if (conn.getResourceDescriptor().startsWith("/signal")) dispatch(conn, c, s(m, "cmd"), body);
            else room(conn, c, s(m, "cmd"), body);
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        Conn c = conn.getAttachment();
        if (c != null && c.queue != null) c.queue.cancel(false);
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        if (conn == null) System.err.println("backend WebSocket server: " + ex);
    }

    private static void send(WebSocket conn, String cmd, JsonObject body) {
        if (conn.isOpen()) conn.send(obj("cmd", cmd, "cmd_id", 9999, "body", body).toString());
    }

    // ---- dispatch: /signal ----

    private void dispatch(WebSocket conn, Conn c, String cmd, JsonObject body) {
        switch (cmd) {
            case "handshake":
                c.user = server.userByToken(s(body, "token"));
                boolean ok = c.user != null && c.user.id.equals(s(body, "user_id"));
                send(conn, "handshake", obj("code", ok ? 0 : -2, "msg", ok ? "success" : "登录已失效"));
                if (!ok) c.user = null;
                break;
            case "check_dc_list":
                if (c.user == null) {
                    send(conn, "unexpect", obj("msg", "未握手"));
                    return;
                }
                c.gameId = i(body, "game_id", 0);
                send(conn, "check_dc_list", obj("dc_list", server.data.get("dc_list")));
                break;
            case "nice_dc_list":
                if (c.user == null || c.queue != null) return;
                c.room = pickRoom(body);
                if (c.room == null) {
                    send(conn, "unexpect", obj("msg", "没有可用的机房"));
                    return;
                }
                JsonObject q = server.data.getAsJsonObject("queue");
                c.waitNum = i(q, "ahead", 0);
                c.totalNum = c.waitNum + 1;
                c.queuedAt = System.currentTimeMillis();
                long step = i(q, "step_ms", 1000);
                c.queue = timer.scheduleAtFixedRate(() -> {
                    synchronized (server) {
                        advance(conn, c, step);
                    }
                }, 0, step, TimeUnit.MILLISECONDS);
                break;
            case "use_fast_queue_prop":
                c.fast = true;
                break;
            case "frozen_queue_status":
                c.frozen = body.has("is_frozen_queue") && body.get("is_frozen_queue").getAsBoolean();
                break;
            case "goodbye":
                if (c.queue != null) c.queue.cancel(false);
                send(conn, "goodbye", new JsonObject());
                break;
            default: // heartbeat and the rest need no answer
        }
    }

    /** The room of the dc list with the lowest measured ping (unmeasured, -1, last). */
    private JsonObject pickRoom(JsonObject body) {
        JsonObject best = null;
        int bestPing = Integer.MAX_VALUE;
        if (!body.has("dc_list") || !body.get("dc_list").isJsonArray()) return null;
        for (JsonElement e : body.getAsJsonArray("dc_list")) {
            int ping = i(e.getAsJsonObject(), "ping", -1);
            int rank = ping < 0 ? Integer.MAX_VALUE - 1 : ping;
            for (JsonElement dc : server.data.getAsJsonArray("dc_list")) {
                if (i(dc.getAsJsonObject(), "id", 0) == i(e.getAsJsonObject(), "id", -1) && rank < bestPing) {
                    best = dc.getAsJsonObject();
                    bestPing = rank;
                }
            }
        }
        return best;
    }

    /** One queue step: the position advances; at the front the room is handed out. */
    private void advance(WebSocket conn, Conn c, long stepMs) {
        if (!conn.isOpen()) {
            c.queue.cancel(false);
            return;
        }
        if (c.frozen) return;
        if (c.waitNum > 0 && !c.fast) {
            send(conn, "on_queue", obj("is_use_fast_queue_prop", false, "last_user_wait_second",
                    (System.currentTimeMillis() - c.queuedAt) / 1000, "total_num", c.totalNum, "wait_fast_queue_num", 0,
                    "wait_num", c.waitNum, "wait_second", c.waitNum * stepMs / 1000, "wait_vip_num", 0));
            c.waitNum--;
            return;
        }
        c.queue.cancel(false);
        BackendServer.Session session = server.startSession(c.user, c.gameId, c.room);
        JsonObject dev = obj("config_id", session.configId, "dc_type", session.dcType, "hostname", session.hostname, "id", session.roomId);
        for (String key : new String[] {"app_speed_addr", "app_speed_bak_addr", "coturn", "webrtc_addr", "webrtc_bak_addr", "webrtcss_addr",
                "webrtcss_bak_addr", "ws_addr", "ws_bak_addr", "wss_addr", "wss_bak_addr"}) {
            dev.add(key, c.room.get(key));
        }
        send(conn, "dev_success", dev);
    }

    // ---- server room: /ws ----

    private void room(WebSocket conn, Conn c, String cmd, JsonObject body) {
        BackendServer.Session se = c.user == null ? null : c.user.session;
        switch (cmd) {
            case "handshake":
                c.gameId = i(body, "game_id", 0);
                send(conn, "handshake", obj("code", 0));
                break;
            case "login": {
                BackendServer.User u = server.userByToken(s(body, "token"));
                boolean ok = u != null && u.id.equals(s(body, "user_id")) && u.session != null;
                c.user = ok ? u : null;
                send(conn, "login", obj("code", ok ? 0 : 1, "msg", ok ? "success" : u == null ? "登录已失效" : "没有分配到机器"));
                break;
            }
            case "get_third_party_token":
                if (se == null) {
                    send(conn, "get_third_party_token", obj("code", 1, "msg", "未登录"));
                    return;
                }
                se.thirdPartyToken = UUID.randomUUID().toString().replace("-", "");
                send(conn, "get_third_party_token", obj("code", 0, "token", se.thirdPartyToken));
                break;
            case "create_session":
                if (c.user == null) {
                    send(conn, "create_session", obj("code", 1, "msg", "未登录"));
                } else if (se == null) {
                    send(conn, "create_session", obj("code", 14, "msg", "机器已释放"));
                } else {
                    boolean before = se.serverSession != null;
                    if (!before) se.serverSession = UUID.randomUUID().toString().replace("-", "");
                    send(conn, "create_session", obj("code", 0, "hostname", se.hostname, "server_session", se.serverSession,
                            "is_use_before", before));
                }
                break;
            case "hangup":
                if (se != null) se.hangupSeconds = body.has("hangup_second") ? body.get("hangup_second").getAsLong() : 0;
                send(conn, "hangup", obj("code", se == null ? 1 : 0,
                        "hangup_config", obj("hangup_second", se == null ? 0 : se.hangupSeconds).toString()));
                break;
            case "change_bitrate":
                if (se != null) se.bitrateLevel = i(body, "level", 0);
                send(conn, "change_bitrate", obj("code", se == null ? 1 : 0, "level", i(body, "level", 0),
                        "level_config", obj("level", i(body, "level", 0)).toString()));
                break;
            case "logout":
                if (c.user != null) server.endSession(c.user);
                send(conn, "logout", obj("code", 0));
                break;
            default: // heartbeat and input events need no answer
        }
    }
}
