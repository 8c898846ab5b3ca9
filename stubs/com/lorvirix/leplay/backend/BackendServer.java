/*
 * Stand-in for the app's backend (a game's server, not rebuilt): the HTTP API that api/repository/ObnoDexApi.kt calls
 * (V1 {code,msg,info,data} and V2 {Code,Message,Data} envelopes), the machine query (/irdc/query/*) and the time
 * service (/rest/api3.do), bound to 127.0.0.1 only, with in-memory state, answering from what it is sent. Games and
 * the other content come from backend-data.json beside this file. BackendSockets serves the dispatch (/signal) and
 * server-room (/ws) WebSockets. Start: BackendServer.start(port) (0 = a free port), or main [port].
 */
package com.lorvirix.leplay.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import javax.imageio.ImageIO;

public final class BackendServer {
    /** The port the app's code names for the machine query (LogoutRemote → http://<machine>:11111). */
    public static final int MACHINE_QUERY_PORT = 11111;
    private static final String V1 = "/api/v1/cloud_pc/", A1 = V1 + "app/", A2 = "/api/v2/cloud_pc/app/";

    final SecureRandom random = new SecureRandom();
    final JsonObject data;
    final BackendSockets sockets;
    private final HttpServer http;
    private HttpServer machineQuery;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-http");
        t.setDaemon(true);
        return t;
    });
    private final String baseUrl;

    // state
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> oneKeyTokens = new HashMap<>();
    private final Map<String, String> socialLinks = new HashMap<>();
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByToken = new HashMap<>();
    private final Set<String> usedCdKeys = new HashSet<>();
    private final List<JsonObject> workOrders = new ArrayList<>();
    private final List<JsonObject> workOrderChats = new ArrayList<>();
    private final Map<String, JsonObject> orders = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private User lastUser;
    private int seq;

    /** One account. info holds the wire UserInfo; session is the machine it holds, or null. */
    static final class User {
        final String phone, id;
        final JsonObject info;
        final Set<Integer> readMessages = new HashSet<>();
        final List<JsonObject> recentGames = new ArrayList<>();
        String signedDay = "";
        boolean cancelling;
        Session session;

        User(String phone, String id, JsonObject info) {
            this.phone = phone;
            this.id = id;
            this.info = info;
        }
    }

    /** A cloud machine handed to a user by the dispatch server. */
    static final class Session {
        int gameId, configId, roomId, dcType;
        String hostname, connectId, thirdPartyToken, serverSession;
        long start = System.currentTimeMillis(), hangupSeconds;
        int bitrateLevel;
    }

    private BackendServer(int port) throws Exception {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        sockets = new BackendSockets(this);
        String text;
        try (InputStream in = BackendServer.class.getResourceAsStream("backend-data.json")) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        data = JsonParser.parseString(text.replace("{base}", baseUrl).replace("{ws}", wsAddress())).getAsJsonObject();
        // a keyboard's wire form is a JSON string {"keyboard": "<layout JSON>", "keyboardType": "1"}
        for (JsonElement k : data.getAsJsonArray("keyboards")) {
            JsonObject kb = k.getAsJsonObject();
            kb.addProperty("keyboard", obj("keyboard", kb.remove("layout").toString(), "keyboardType", "1").toString());
        }
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
        try {
            machineQuery = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), MACHINE_QUERY_PORT), 0);
            machineQuery.createContext("/irdc/query/", this::handle);
            machineQuery.setExecutor(pool);
            machineQuery.start();
        } catch (IOException busy) {
            machineQuery = null; // another instance holds it; the query is also served on baseUrl
        }
    }

    public static BackendServer start(int port) throws Exception {
        return new BackendServer(port);
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** host:port of the dispatch and server-room WebSockets (ws://<it>/signal, ws://<it>/ws). */
    public String wsAddress() {
        return "127.0.0.1:" + sockets.getPort();
    }

    /** The SMS code last issued for a phone (null if none is pending). */
    public synchronized String smsCode(String phone) {
        return smsCodes.get(phone);
    }

    /** A one-key-login token standing for a phone, as a carrier would vouch for it; it is good for one login. */
    public synchronized String oneKeyToken(String phone) {
        String token = UUID.randomUUID().toString();
        oneKeyTokens.put(token, phone);
        return token;
    }

    public void stop() {
        http.stop(0);
        if (machineQuery != null) machineQuery.stop(0);
        sockets.shutdown();
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("backend stand-in: " + server.baseUrl() + " , WebSockets ws://" + server.wsAddress() + "/signal and /ws");
        Thread.currentThread().join();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] in = ex.getRequestBody().readAllBytes();
            byte[] out;
            String type = "application/json; charset=utf-8";
            int status = 200;
            if (path.startsWith("/img/")) {
                out = image(path);
                type = "image/png";
            } else if (path.startsWith("/files/")) {
                synchronized (this) {
                    out = files.get(path.substring(7));
                }
                type = "application/octet-stream";
            } else if (path.startsWith("/pay/")) {
                JsonObject order;
                synchronized (this) {
                    order = orders.get(path.substring(5));
                }
                out = ("<html><body>" + (order == null ? path.substring(5) : "订单 " + order.get("order_number").getAsString()
                        + " " + order.get("product_name").getAsString()) + "：未支付</body></html>").getBytes(StandardCharsets.UTF_8);
                type = "text/html; charset=utf-8";
            } else {
                JsonElement answer;
                synchronized (this) {
                    answer = route(path, query(ex), in, ex.getRequestHeaders().getFirst("token"),
                            ex.getRequestHeaders().getFirst("Content-Type"));
                }
                out = answer == null ? null : answer.toString().getBytes(StandardCharsets.UTF_8);
            }
            if (out == null) {
                status = 404;
                out = "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            }
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, out.length);
            ex.getResponseBody().write(out);
        } catch (RuntimeException e) {
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) q.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return q;
    }

    private JsonElement route(String path, Map<String, String> q, byte[] raw, String tokenHeader, String contentType) {
        JsonObject b;
        try {
            JsonElement parsed = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
            b = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException notJson) {
            b = new JsonObject();
        }
        if (path.startsWith(A2 + "game/game_often_list/")) return recentGames(path.substring((A2 + "game/game_often_list/").length()));
        if (path.startsWith(A2 + "game/game_add_often/")) return addOftenGame(path.substring((A2 + "game/game_add_often/").length()), q);
        switch (path) {
            // login and user
            case V1 + "sms_send_v2": return sendSms(s(b, "phone"));
            case V1 + "check_sms_code_v2": return checkCode(s(b, "phone"), s(b, "code"), false) ? v1(0, "验证成功", null) : v1(1, "验证码错误", null);
            case A1 + "login_phone": return login(b);
            case A1 + "user_info": return userInfo(tokenHeader);
            case A1 + "get_channel_info": {
                JsonObject channels = data.getAsJsonObject("channels");
                return channels.has(s(b, "channel")) ? channels.get(s(b, "channel")) : channels.get("default");
            }
            case A1 + "auth_idcard_req": return realName(user(tokenHeader, b), b);
            case A1 + "prevent_indulge_app": {
                JsonArray list = new JsonArray();
                for (JsonElement e : data.getAsJsonArray("prevent_indulge")) {
                    String channel = s(e.getAsJsonObject(), "channel");
                    if (channel.isEmpty() || channel.equals(s(b, "channel"))) list.add(e);
                }
                return v1(0, "success", list);
            }
            case A1 + "check_user_exists_white": {
                boolean exists = false;
                for (JsonElement p : data.getAsJsonArray("keyboard_whitelist")) exists |= p.getAsString().equals(s(b, "phone"));
                return v1(0, "success", obj("exists", exists));
            }
            case A1 + "cancellation_submit": return cancellation(user(tokenHeader, b), true);
            case A1 + "cancellation_cancel": return cancellation(user(tokenHeader, b), false);
            case A1 + "cancellation_retrieve": {
                User u = user(tokenHeader, b);
                return u == null ? loggedOut() : v1(0, "success", obj("is_exists", u.cancelling));
            }
            case A1 + "every_day_sign": return signIn(user(tokenHeader, b));
            case A1 + "task_center_operate": {
                User u = user(tokenHeader, b);
                return u == null ? loggedOut() : v1(0, "success", obj("buy_card_is_get", 0, "buy_game_is_get", 0,
                        "coin_gift_task_num", 0, "is_finish", u.signedDay.equals(today()) ? 1 : 0));
            }
            case A1 + "convert_cdkey": return redeem(user(tokenHeader, b), s(b, "cdkey_code").trim());
            case A1 + "jpush_msg_list": return messages(user(tokenHeader, b));
            case A1 + "jpush_msg_count": {
                User u = user(tokenHeader, b);
                return u == null ? loggedOut() : v1(0, "success", obj("no_read_count", unread(u)));
            }
            case A1 + "app_list": return v1(0, "success", data.get("app_list"));
            case "/Android/config/qq_group_config": return data.get("qq_group");
            // games and home
            case A2 + "game/gametypes": return v2(0, "success", data.get("game_types"));
            case A2 + "game/find_list": {
                JsonArray games = data.getAsJsonArray("games");
                return v2(0, "success", obj("Games", page(games, i(b, "page", 0), i(b, "count", 20)), "Count", games.size()));
            }
            case A2 + "game/list": return gameList(b);
            case A2 + "game/playtop": {
                JsonArray top = new JsonArray();
                for (JsonElement id : data.getAsJsonArray("top")) {
                    JsonObject g = game(id.getAsInt());
                    top.add(obj("game_id", g.get("ID"), "name", g.get("name"), "logo_url", g.get("logo"), "svip", g.get("svip")));
                }
                return v2(0, "success", obj("count", top.size(), "data", page(top, i(b, "page", 0), i(b, "count", 10))));
            }
            case A2 + "sparead_list": {
                JsonArray tabs = data.getAsJsonArray("spareads");
                return v2(0, "success", obj("Spareads", tabs, "Count", tabs.size()));
            }
            case A2 + "sparead_record_list": return homeRecords(b);
            case V1 + "get_product_by_game_id": {
                JsonArray list = new JsonArray();
                for (JsonElement p : data.getAsJsonArray("products")) {
                    JsonObject o = p.getAsJsonObject();
                    if (i(o, "shark_game_id", 0) == i(b, "game_id", -1) && i(o, "first_type", 0) == i(b, "first_type", 99)) list.add(o);
                }
                return v1(0, "success", list);
            }
            // machines and sessions
            case V1 + "dispatch_list": {
                JsonArray list = new JsonArray();
                for (JsonElement d : data.getAsJsonArray("dispatches")) {
                    if (!b.has("status") || i(d.getAsJsonObject(), "status", 0) == i(b, "status", 0)) list.add(d);
                }
                int num = Math.max(i(b, "num", 10), 1);
                return v1(0, "success", obj("list", page(list, i(b, "index", 1), num), "page_count", (list.size() + num - 1) / num,
                        "total_count", list.size()));
            }
            case A1 + "machine_list": return v1(0, "success", machines(i(b, "roomId", 0)));
            case "/api/v2/cloud_pc/server/game/findgame": {
                User u = userById(s(b, "user_id"));
                Session se = u == null ? null : u.session;
                return se == null ? v2(1, "没有正在使用的机器", null) : v2(0, "success", obj("action", "reconnect", "config_id", se.configId,
                        "game_id", se.gameId, "is_cloud_game", 1, "room_id", se.roomId, "user_id", u.id, "is_hang_up", se.hangupSeconds > 0));
            }
            case A1 + "use_detail": return useDetail(s(b, "connect_id"));
            case "/irdc/query/get_session_str": {
                User u = userById(s(b, "hostname"));
                return u == null || u.session == null ? obj("code", 1, "message", "") : obj("code", 0, "message", u.session.connectId);
            }
            case "/irdc/query/logout": {
                User u = userById(s(b, "hostname"));
                // the machine answers 1 for a logged-out session, as the app reads it
                if (u == null || u.session == null) return obj("code", 2, "message", "没有正在使用的机器");
                endSession(u);
                return obj("code", 1, "message", "已下机");
            }
            case "/rest/api3.do": return obj("api", q.getOrDefault("api", ""), "v", "*", "ret", arr("SUCCESS::调用成功"),
                    "data", obj("t", String.valueOf(System.currentTimeMillis())));
            // payment: orders are made and stay unpaid
            case A1 + "pay": return pay(user(tokenHeader, b), b);
            case A1 + "order_info": {
                JsonObject order = orders.get(s(b, "order_number"));
                return order == null ? v1(1, "订单不存在", null) : v1(0, "success", order);
            }
            case A1 + "pay_entrance_app": {
                for (JsonElement e : data.getAsJsonArray("pay_entrances")) {
                    if (i(e.getAsJsonObject(), "position", -1) == i(b, "position", 0)) return v1(0, "success", e);
                }
                return v1(1, "没有支付入口", null);
            }
            case A1 + "list_charge_order": {
                User u = user(tokenHeader, b);
                int paid = 0;
                for (JsonObject o : orders.values()) {
                    if (u != null && u.id.equals(s(o, "user_id")) && i(o, "order_status", 0) == 1
                            && i(o, "position_id", -1) == i(b, "position_id", 0)) paid = 1;
                }
                return v1(0, "success", obj("status", paid));
            }
            // keyboards
            case A1 + "hot_key/list": {
                JsonArray list = new JsonArray();
                for (JsonElement c : data.getAsJsonArray("keyboard_categories")) {
                    JsonObject cat = c.getAsJsonObject().deepCopy();
                    cat.addProperty("detail_count", keyboards(i(cat, "id", 0)).size());
                    list.add(cat);
                }
                return v1(0, "success", list);
            }
            case A1 + "hot_key_detail/list": return v1(0, "success", keyboards(i(b, "hot_key_id", 0)));
            case A1 + "hot_key_detail/get": {
                for (JsonElement k : data.getAsJsonArray("keyboards")) {
                    if (i(k.getAsJsonObject(), "id", 0) == i(b, "id", -1)) return v1(0, "success", k);
                }
                return v1(1, "键盘不存在", null);
            }
            case A1 + "hot_key/upload": {
                User u = user(tokenHeader, b);
                if (u == null) return loggedOut();
                JsonArray all = data.getAsJsonArray("keyboards");
                all.add(obj("id", all.size() + 1, "create_time", now(), "hotkey_id", i(b, "hotkey_id", 0), "hotkey_name", s(b, "hotkey_name"),
                        "keyboard", s(b, "keyboard"), "user_id", u.id, "is_top", 0, "collect_count", 0));
                return v1(0, "上传成功", null);
            }
            // work orders
            case A1 + "work_order_type_list": return v1(0, "success", obj("list", data.get("work_order_types")));
            case A1 + "add_work_order": return addWorkOrder(user(tokenHeader, b), b);
            case A1 + "work_order_list": {
                User u = user(tokenHeader, b);
                JsonArray list = new JsonArray();
                for (JsonObject o : workOrders) {
                    if (u != null && u.id.equals(s(o, "user_id")) && (i(b, "status", -1) == -1 || i(o, "status", 0) == i(b, "status", -1))) list.add(o);
                }
                return v1(0, "success", obj("list", page(list, i(b, "index", 0), i(b, "num", 20)), "total", list.size(),
                        "index", i(b, "index", 0), "num", i(b, "num", 20)));
            }
            case A1 + "work_order_chat_list": {
                JsonArray list = new JsonArray();
                for (JsonObject c : workOrderChats) {
                    if (i(c, "work_order_id", 0) == i(b, "work_order_id", -1)) list.add(c);
                }
                return v1(0, "success", obj("list", page(list, i(b, "index", 0), i(b, "num", 20)), "total", list.size(),
                        "index", i(b, "index", 0), "num", i(b, "num", 20)));
            }
            case A1 + "work_order_chat_reply": {
                User u = user(tokenHeader, b);
                JsonObject order = null;
                for (JsonObject o : workOrders) {
                    if (i(o, "id", 0) == i(b, "work_order_id", -1)) order = o;
                }
                if (u == null || order == null) return v1(1, "工单不存在", null);
                order.addProperty("update_time", now());
                workOrderChats.add(obj("id", workOrderChats.size() + 1, "create_time", now(), "update_time", now(), "user_id", u.id,
                        "image_url", b.has("image_url") ? b.get("image_url") : new JsonArray(), "content", s(b, "content"), "type", 1,
                        "work_order_id", i(order, "id", 0)));
                return v1(0, "回复成功", null);
            }
            case V1 + "upload": return upload(raw, contentType);
            default:
                if (path.startsWith(A2 + "game/")) {
                    JsonObject g = game(parseInt(path.substring((A2 + "game/").length())));
                    return g == null ? v2(1, "游戏不存在", null) : v2(0, "success", g);
                }
                return null;
        }
    }

    // ---- login and account ----

    private JsonElement sendSms(String phone) {
        if (!phone.matches("1\\d{10}")) return v1(1, "手机号格式错误", null);
        smsCodes.put(phone, String.format("%06d", random.nextInt(1_000_000)));
        return v1(0, "发送成功", null);
    }

    private boolean checkCode(String phone, String code, boolean use) {
        boolean ok = !code.isEmpty() && code.equals(smsCodes.get(phone));
        if (ok && use) smsCodes.remove(phone);
        return ok;
    }

    /** Phone + SMS code, a one-key token (chuanglan_token), a bound WeChat/QQ id, or binding one (type 2). */
    private JsonElement login(JsonObject b) {
        String phone = s(b, "phone");
        String social = !s(b, "wx_unionid").isEmpty() ? "wx:" + s(b, "wx_unionid")
                : !s(b, "open_id").isEmpty() ? "wx:" + s(b, "open_id") : !s(b, "qid").isEmpty() ? "qq:" + s(b, "qid") : "";
        if (!s(b, "chuanglan_token").isEmpty()) {
            // a carrier's one-key token names this device's number; one the server issued names its own
            String token = s(b, "chuanglan_token");
            phone = oneKeyTokens.containsKey(token) ? oneKeyTokens.remove(token) : data.get("device_phone").getAsString();
        } else if (!s(b, "chuanglan_vtoken").isEmpty()) {
            if (!phone.equals(oneKeyTokens.remove(s(b, "chuanglan_vtoken")))) phone = null;
        } else if (!phone.isEmpty()) {
            if (!checkCode(phone, s(b, "code"), true)) return v1(1, "验证码错误", null);
        } else if (!social.isEmpty()) {
            phone = socialLinks.get(social);
            if (phone == null) return v1(2, "请绑定手机号", null);
        }
        if (phone == null || phone.isEmpty()) return v1(1, "登录失败", null);
        if (!social.isEmpty()) socialLinks.put(social, phone);
        User u = usersByPhone.get(phone);
        boolean first = u == null;
        if (first) {
            JsonObject info = data.getAsJsonObject("user").deepCopy();
            String id = String.valueOf(10000 + usersByPhone.size() + 1);
            info.addProperty("user_id", id);
            info.addProperty("id", usersByPhone.size() + 1);
            info.addProperty("phone", phone);
            info.addProperty("nick_name", "用户" + phone.substring(phone.length() - 4));
            info.addProperty("channel", s(b, "channel"));
            info.addProperty("create_time", now());
            u = new User(phone, id, info);
            usersByPhone.put(phone, u);
        }
        if (social.startsWith("wx:")) u.info.addProperty("open_id", social.substring(3));
        u.info.addProperty("login_time", now());
        String token = UUID.randomUUID().toString().replace("-", "");
        usersByToken.put(token, u);
        lastUser = u;
        return v1(0, "登录成功", obj("first_login", first ? 1 : 0, "token", token, "user_id", u.id));
    }

    private JsonElement userInfo(String token) {
        User u = token == null ? null : usersByToken.get(token);
        if (u == null) return loggedOut();
        lastUser = u;
        JsonObject info = u.info.deepCopy();
        info.addProperty("server_time", now());
        info.addProperty("no_read_msg_count", unread(u));
        return v1(0, "success", info);
    }

    /** The token in the header or body; with none (the app sends most calls without it) the account last signed in. */
    private User user(String tokenHeader, JsonObject b) {
        User u = tokenHeader == null ? null : usersByToken.get(tokenHeader);
        if (u == null) u = usersByToken.get(s(b, "token"));
        return u != null ? u : lastUser;
    }

    User userByToken(String token) {
        return token == null ? null : usersByToken.get(token);
    }

    private User userById(String id) {
        for (User u : usersByPhone.values()) {
            if (u.id.equals(id)) return u;
        }
        return null;
    }

    private static JsonElement loggedOut() {
        return v1(-2, "登录已失效，请重新登录", null);
    }

    private JsonElement realName(User u, JsonObject b) {
        if (u == null) return loggedOut();
        String name = s(b, "name").trim(), idCard = s(b, "idcard").trim().toUpperCase();
        if (name.length() < 2 || !idCard.matches("\\d{17}[\\dX]")) return v1(1, "姓名或身份证号有误", null);
        u.info.addProperty("name", name);
        u.info.addProperty("idcard", idCard);
        u.info.addProperty("idcard_client", idCard);
        u.info.addProperty("birthday", idCard.substring(6, 10) + "-" + idCard.substring(10, 12) + "-" + idCard.substring(12, 14));
        u.info.addProperty("age", Integer.parseInt(today().substring(0, 4)) - Integer.parseInt(idCard.substring(6, 10)));
        u.info.addProperty("sex", (idCard.charAt(16) - '0') % 2 == 1 ? "男" : "女");
        return v1(0, "认证成功", null);
    }

    private JsonElement cancellation(User u, boolean submit) {
        if (u == null) return loggedOut();
        if (u.cancelling == submit) return v1(1, submit ? "已提交注销申请" : "没有待处理的注销申请", null);
        u.cancelling = submit;
        return v1(0, submit ? "注销申请已提交" : "已撤回注销申请", null);
    }

    private JsonElement signIn(User u) {
        if (u == null) return loggedOut();
        if (u.signedDay.equals(today())) return v1(1, "今日已签到", null);
        u.signedDay = today();
        int coin = data.get("sign_in_coin").getAsInt();
        u.info.addProperty("give_coin", u.info.get("give_coin").getAsInt() + coin);
        return v1(0, "签到成功", "+" + coin);
    }

    private JsonElement redeem(User u, String code) {
        if (u == null) return loggedOut();
        JsonObject keys = data.getAsJsonObject("cdkeys");
        if (!keys.has(code)) return v1(1, "兑换码无效", null);
        if (!usedCdKeys.add(code)) return v1(1, "兑换码已被使用", null);
        long seconds = keys.get(code).getAsLong();
        u.info.addProperty("free_time", u.info.get("free_time").getAsLong() + seconds);
        return v1(0, "兑换成功，获得" + seconds / 60 + "分钟时长", null);
    }

    private int unread(User u) {
        return data.getAsJsonArray("messages").size() - u.readMessages.size();
    }

    private JsonElement messages(User u) {
        if (u == null) return loggedOut();
        JsonArray list = new JsonArray();
        JsonArray all = data.getAsJsonArray("messages");
        for (int n = 0; n < all.size(); n++) {
            JsonObject m = all.get(n).getAsJsonObject().deepCopy();
            m.addProperty("is_read", u.readMessages.contains(n) ? 1 : 0);
            list.add(m);
            u.readMessages.add(n);
        }
        return v1(0, "success", list);
    }

    // ---- games and home ----

    JsonObject game(int id) {
        for (JsonElement g : data.getAsJsonArray("games")) {
            if (i(g.getAsJsonObject(), "ID", 0) == id) return g.getAsJsonObject();
        }
        return null;
    }

    /** type 0 = every type, tag 0 = every tag, search = part of the name or key words. */
    private JsonElement gameList(JsonObject b) {
        int type = i(b, "type", 0), tag = i(b, "tag", 0);
        String search = s(b, "search").trim().toLowerCase();
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            boolean tagged = tag == 0;
            for (JsonElement t : g.getAsJsonArray("GameTags")) tagged |= i(t.getAsJsonObject(), "ID", 0) == tag;
            boolean typed = type == 0 || (data.getAsJsonObject("type_games").has(String.valueOf(type))
                    && data.getAsJsonObject("type_games").getAsJsonArray(String.valueOf(type)).contains(g.get("ID")));
            boolean found = (s(g, "name") + " " + s(g, "key_word")).toLowerCase().contains(search);
            if (tagged && typed && found) list.add(g);
        }
        return v2(0, "success", obj("Games", page(list, i(b, "page", 0), i(b, "count", 10)), "Count", list.size()));
    }

    private JsonElement homeRecords(JsonObject b) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("records")) {
            JsonObject r = e.getAsJsonObject();
            if (i(r, "sparead_id", 0) != i(b, "sparead_id", -1)) continue;
            JsonObject record = r.deepCopy();
            for (JsonElement m : data.getAsJsonArray("modules")) {
                if (i(m.getAsJsonObject(), "ID", 0) == i(r, "sparead_model_id", 0)) record.add("SpareadModule", m);
            }
            record.add("Game", game(i(r, "game_id", 0)));
            list.add(record);
        }
        return v2(0, "success", obj("SpareadRecords", page(list, i(b, "page", 0), i(b, "count", 100)), "Count", list.size()));
    }

    private JsonElement recentGames(String userId) {
        User u = userById(userId);
        JsonArray list = new JsonArray();
        if (u != null) u.recentGames.forEach(list::add);
        return v2(0, "success", list);
    }

    private JsonElement addOftenGame(String ids, Map<String, String> q) {
        String[] parts = ids.split("/");
        User u = userById(parts[0]);
        JsonObject g = parts.length > 1 ? game(parseInt(parts[1])) : null;
        if (u == null || g == null) return v2(1, "用户或游戏不存在", null);
        JsonObject entry = null;
        for (JsonObject r : u.recentGames) {
            if (s(r, "GameId").equals(parts[1])) entry = r;
        }
        if (entry == null) {
            entry = obj("ID", ++seq, "UserId", u.id, "GameId", parts[1], "Count", "0", "Game", g);
        }
        u.recentGames.remove(entry);
        u.recentGames.add(0, entry);
        entry.addProperty("Count", String.valueOf(Integer.parseInt(s(entry, "Count")) + 1));
        entry.addProperty("Mode", q.getOrDefault("mode", ""));
        entry.addProperty("Source", q.getOrDefault("source", ""));
        return v2(0, "success", "ok");
    }

    private JsonArray keyboards(int categoryId) {
        JsonArray list = new JsonArray();
        for (JsonElement k : data.getAsJsonArray("keyboards")) {
            if (i(k.getAsJsonObject(), "hotkey_id", 0) == categoryId) list.add(k);
        }
        return list;
    }

    // ---- machines and sessions ----

    /** The machine configs; with a room id only that room. */
    JsonArray machines(int roomId) {
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("machines")) {
            JsonObject m = e.getAsJsonObject().deepCopy();
            JsonArray rooms = new JsonArray();
            for (JsonElement r : m.getAsJsonArray("room_list")) {
                if (roomId == 0 || i(r.getAsJsonObject(), "id", 0) == roomId) rooms.add(r);
            }
            m.add("room_list", rooms);
            if (rooms.size() > 0) list.add(m);
        }
        return list;
    }

    /** The dispatch server hands a room of the dc list to a user: the user now holds that machine. */
    Session startSession(User u, int gameId, JsonObject dc) {
        Session s = new Session();
        s.gameId = gameId;
        s.configId = i(dc, "config_id", 0);
        s.roomId = i(dc, "id", 0);
        s.dcType = i(dc, "kaopuyun_switch", 0) == 1 ? 4 : i(dc, "tecent_switch", 0) == 1 ? 1 : i(dc, "easyplayer_game_switch", 0) == 1 ? 3 : 2;
        s.hostname = "room" + s.roomId + "-" + (++seq);
        s.connectId = UUID.randomUUID().toString().replace("-", "");
        u.session = s;
        return s;
    }

    /** The machine is given back: its time is taken from the user's free time. */
    void endSession(User u) {
        if (u.session == null) return;
        long used = (System.currentTimeMillis() - u.session.start) / 1000;
        u.info.addProperty("free_time", Math.max(0, u.info.get("free_time").getAsLong() - used));
        u.session = null;
    }

    private JsonElement useDetail(String connectId) {
        for (User u : usersByPhone.values()) {
            Session se = u.session;
            if (se == null || !se.connectId.equals(connectId)) continue;
            long used = (System.currentTimeMillis() - se.start) / 1000;
            String configName = "";
            for (JsonElement m : data.getAsJsonArray("machines")) {
                if (i(m.getAsJsonObject(), "config_id", 0) == se.configId) configName = s(m.getAsJsonObject(), "name");
            }
            JsonObject in = u.info;
            return v1(0, "success", obj("config_id", se.configId, "config_name", configName, "connect_id", se.connectId,
                    "duration", String.format("%02d:%02d:%02d", used / 3600, used / 60 % 60, used % 60), "residue_coin",
                    in.get("my_coin").getAsInt() + in.get("give_coin").getAsInt(), "time_value", used, "used_coin", in.get("used_coin"),
                    "user_id", u.id, "user_name", in.get("nick_name"), "used_cy_coin", 0, "residue_cy_coin", in.get("cy_count"),
                    "card_status", in.get("vip_time").getAsInt() > 0 ? 1 : 0, "vip_time", in.get("vip_time"),
                    "free_time", Math.max(0, in.get("free_time").getAsLong() - used), "vip_residue_time", in.get("vip_residue_time"),
                    "user_charge2_is_use_coin", 0));
        }
        return v1(1, "没有这个连接", null);
    }

    // ---- payment: an order is made and is never paid ----

    private JsonElement pay(User u, JsonObject b) {
        if (u == null) return loggedOut();
        String orderNo = "LP" + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (++seq);
        int productId = i(b, "product_id", 0);
        String name = b.has("card_id") ? "时长卡 " + i(b, "card_id", 0) + " × " + i(b, "card_count", 1) : "商品 " + productId;
        double price = b.has("input_money") ? b.get("input_money").getAsDouble() : 0;
        for (JsonElement p : data.getAsJsonArray("products")) {
            if (i(p.getAsJsonObject(), "id", 0) == productId) name = s(p.getAsJsonObject(), "product_name");
        }
        orders.put(orderNo, obj("id", orders.size() + 1, "order_number", orderNo, "product_price", price, "product_name", name,
                "terminal", s(b, "terminal"), "order_status", 0, "user_id", u.id, "user_phone", u.phone, "position_id", i(b, "position_id", 0)));
        return v1(0, "success", obj("noncestr", UUID.randomUUID().toString().replace("-", ""), "order_no", orderNo,
                "param_id", b.has("card_id") ? i(b, "card_id", 0) : productId, "sign", UUID.randomUUID().toString().replace("-", ""),
                "url", baseUrl + "/pay/" + orderNo));
    }

    // ---- work orders and files ----

    private JsonElement addWorkOrder(User u, JsonObject b) {
        if (u == null) return loggedOut();
        String typeName = "";
        for (JsonElement t : data.getAsJsonArray("work_order_types")) {
            if (i(t.getAsJsonObject(), "id", 0) == i(b, "type_id", -1)) typeName = s(t.getAsJsonObject(), "name");
        }
        if (typeName.isEmpty() || s(b, "content").trim().isEmpty()) return v1(1, "请选择问题类型并填写问题描述", null);
        workOrders.add(0, obj("id", workOrders.size() + 1, "create_time", now(), "update_time", now(), "user_id", u.id, "name", s(b, "name"),
                "image_url", b.has("image_url") ? b.get("image_url") : new JsonArray(), "type_id", s(b, "type_id"), "type_name", typeName,
                "content", s(b, "content"), "status", 1));
        return v1(0, "提交成功", null);
    }

    /** multipart/form-data with a "file" part: the bytes are kept and served under /files/. */
    private JsonElement upload(byte[] raw, String contentType) {
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) return v1(1, "上传失败", null);
        String boundary = "--" + contentType.substring(at + 9).replace("\"", "");
        String body = new String(raw, StandardCharsets.ISO_8859_1); // one char per byte
        int part = body.indexOf("name=\"file\"");
        int start = part < 0 ? -1 : body.indexOf("\r\n\r\n", part);
        int end = start < 0 ? -1 : body.indexOf("\r\n" + boundary, start);
        if (end < 0) return v1(1, "上传失败", null);
        String name = (++seq) + ".jpg";
        files.put(name, body.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1));
        return v1(0, "success", obj("file_url", baseUrl + "/files/" + name));
    }

    /** A picture for a data-file image name: a flat colour taken from the name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage img = new BufferedImage(320, 180, BufferedImage.TYPE_INT_RGB);
        Color color = Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.45f, 0.85f);
        for (int y = 0; y < 180; y++) {
            for (int x = 0; x < 320; x++) img.setRGB(x, y, color.getRGB());
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- JSON helpers ----

    static JsonObject v1(int code, String msg, Object data) {
        return obj("code", code, "msg", msg, "info", msg, "data", data);
    }

    static JsonObject v2(int code, String msg, Object data) {
        return obj("Code", code, "Message", msg, "Data", data);
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int n = 0; n < kv.length; n += 2) o.add((String) kv[n], json(kv[n + 1]));
        return o;
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) a.add(json(v));
        return a;
    }

    private static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static int i(JsonObject o, String key, int def) {
        try {
            return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
        } catch (RuntimeException notNumber) {
            return def;
        }
    }

    private static int parseInt(String s) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    /** page 0 and page 1 both mean the first page (the app asks either way). */
    private static JsonArray page(JsonArray all, int page, int count) {
        JsonArray out = new JsonArray();
        int from = Math.max(page - 1, 0) * Math.max(count, 1);
        for (int n = from; n < all.size() && n < from + count; n++) out.add(all.get(n));
        return out;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    private static String today() {
        return now().substring(0, 10);
    }
}
