/*
 * Gives each test a fresh local BackendServer and resets the static state that the app's libraries
 * keep, then drives screens. It can start or launch an activity, settle the main looper, follow
 * every started activity to the last one, and find views by exact text or hint among the shown
 * views. Signing in goes straight to the server over HTTP and writes the token and profile into
 * the app's stores. tap, type and tapItem all end in settle or follow, so a test sees the screen
 * after background work has had about a second.
 */
package com.obvatra.mirora;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.alibaba.android.arouter.launcher.ARouter;
import com.lorvirix.leplay.backend.BackendServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * Runs the app as a user does, against the backend stand-in on 127.0.0.1: starts the server and points the app at it
 * (the backend.url setting), starts activities through the app's own Application, follows the activities they open,
 * finds, types into and taps views by their text.
 */
public class AppRule extends ExternalResource {
    public BackendServer server;

    @Override
    protected void before() throws Throwable {
        server = BackendServer.start(0);
        // The server's address is published before any activity starts.
        System.setProperty("backend.url", server.baseUrl());
        // ARouter keeps its first Application in statics; each test has a new one
        for (String name : new String[] {"com.alibaba.android.arouter.launcher.ARouter",
                "com.alibaba.android.arouter.launcher._ARouter"}) {
            // Clearing hasInit in both launcher classes lets the ARouter.init below run against
            // this test's Application, so this must come before init.
            java.lang.reflect.Field hasInit = Class.forName(name).getDeclaredField("hasInit");
            hasInit.setAccessible(true);
            hasInit.set(null, false);
        }
        // and the provider instances (services holding an earlier test's screens) it keeps
        java.lang.reflect.Field providers = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("providers");
        providers.setAccessible(true);
        ((java.util.Map<?, ?>) providers.get(null)).clear();
        ARouter.init(RuntimeEnvironment.getApplication());
        // the same for the user store's MMKV
        java.lang.reflect.Field mmkv = app.core.model.UserInfoStore.class.getDeclaredField("mmkv");
        mmkv.setAccessible(true);
        // UserInfoStore.INSTANCE keeps its MMKV in a field, which is replaced here with this
        // test's default instance.
        mmkv.set(app.core.model.UserInfoStore.INSTANCE, com.tencent.mmkv.MMKV.defaultMMKV());
        // and a new EventBus: the main-thread poster of the last one may wait on a message the looper reset dropped
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With defaultInstance null, the next EventBus.getDefault builds a new bus.
        bus.set(null, null);
    }

    @Override
    protected void after() {
        // Only the server is stopped; the backend.url property stays set until the next before()
        // overwrites it.
        server.stop();
    }

    /**
     * A user who logged in with phone and SMS code before: the backend issued the token and the app's own token store
     * holds it, as after the login screens (tested on their own). The privacy consent is the splash's, as a user gives it.
     */
    public void signIn(String phone) throws Exception {
        okhttp3.OkHttpClient http = new okhttp3.OkHttpClient();
        okhttp3.MediaType json = okhttp3.MediaType.get("application/json");
        // The SMS send comes first so that the server holds a code, which smsCode reads back for
        // the login call.
        http.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "/api/v1/cloud_pc/sms_send_v2")
                .post(okhttp3.RequestBody.create("{\"phone\":\"" + phone + "\"}", json)).build()).execute().close();
        String body = http.newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "/api/v1/cloud_pc/app/login_phone")
                .post(okhttp3.RequestBody.create("{\"phone\":\"" + phone + "\",\"code\":\"" + server.smsCode(phone) + "\"}", json))
                .build()).execute().body().string();
        // Response codes are not checked, so a body without data.token fails here with a
        // JSONException.
        app.core.model.TokenStore.INSTANCE.setToken(new org.json.JSONObject(body).getJSONObject("data").getString("token"));
    }

    /** The launcher activity, as the home screen starts it. */
    public Activity launch() throws Exception {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // follow starts whatever the launcher activity opens and returns the last activity.
        return follow(start(intent));
    }

    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) throws Exception {
        // The intent needs an explicit component, because the activity class is loaded from that
        // component's name.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup drives the activity through create, start and resume, and settle then lets its
        // first work answer.
        return settle(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /** Runs the main looper while the app's background work (HTTP, WebSockets, timers) answers. */
    public static <T> T settle(T value) throws InterruptedException {
        // Runs a fixed 20 rounds of idling the main looper and sleeping 50 ms, about one second in
        // all. Work that takes longer is not waited for, which is why callers loop on settle.
        for (int i = 0; i < 20; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        return value;
    }

    /** Starts each activity the shown one opens, as the system would, and returns the last. */
    public Activity follow(Activity activity) throws Exception {
        settle(activity);
        Intent next;
        // Each getNextStartedActivity call takes an intent off the queue. After a start, the new
        // activity's queue is read, not the old one's, and an intent with no component stops the
        // loop.
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = start(next);
        }
        return activity;
    }

    /** Taps the shown view with this text (or this hint) and follows what it opens. */
    public Activity tap(Activity activity, String text) throws Exception {
        View view = find(activity, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(activity));
        view.performClick();
        return follow(activity);
    }

    /** Types into the shown edit field with this hint. */
    public void type(Activity activity, String hint, String text) throws Exception {
        View view = find(activity, hint);
        if (!(view instanceof EditText)) throw new AssertionError("no field \"" + hint + "\" in " + texts(activity));
        ((EditText) view).setText(text);
        settle(view);
    }

    public static View find(Activity activity, String text) {
        List<View> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), text, found);
        // Returns the last match in depth-first order, so a view nested deeper or later in the
        // tree wins over an earlier one.
        return found.isEmpty() ? null : found.get(found.size() - 1);
    }

    private static void collect(View view, String text, List<View> found) {
        // isShown is false for a view that is hidden itself or sits under a hidden parent, so such
        // subtrees are skipped whole.
        if (!view.isShown()) return;
        // The text must match exactly, and the hint only counts when the field is empty, since
        // only then is it on screen.
        if (view instanceof TextView && (text.contentEquals(((TextView) view).getText())
                || ((TextView) view).getText().length() == 0 && text.contentEquals(String.valueOf(((TextView) view).getHint())))) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), text, found);
        }
    }

    /** Every text the screen shows, one per line. */
    public static String texts(Activity activity) {
        StringBuilder out = new StringBuilder();
        texts(activity.getWindow().getDecorView(), out);
        return out.toString();
    }

    private static void texts(View view, StringBuilder out) {
        if (!view.isShown()) return;
        // Only TextViews that have text are listed; hints are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** Taps the row, item or tab that shows this text: the nearest clickable view around it, and follows. */
    public Activity tapItem(Activity activity, String text) throws Exception {
        View view = find(activity, text);
        if (view == null) throw new AssertionError("no view shows \"" + text + "\" in " + texts(activity));
        while (!view.isClickable() && !view.hasOnClickListeners() && view.getParent() instanceof View) view = (View) view.getParent();
        // The view clicked is the match itself or its first ancestor that is clickable or has a
        // listener. If none qualifies, the climb stops at the top view, whose parent is not a
        // View, and that view is clicked.
        view.performClick();
        return follow(activity);
    }

    /** After signIn: the profile a login stores beside the token (UserInfoStore), as the backend's user_info gives it. */
    public void storeProfile() throws Exception {
        // Needs the token that signIn stored, and the answer's data object is parsed with Moshi
        // into UserInfo.
        String body = new okhttp3.OkHttpClient().newCall(new okhttp3.Request.Builder().url(server.baseUrl() + "/api/v1/cloud_pc/app/user_info")
                .header("token", app.core.model.TokenStore.INSTANCE.getToken())
                .post(okhttp3.RequestBody.create("{}", okhttp3.MediaType.get("application/json"))).build()).execute().body().string();
        app.core.model.UserInfoStore.INSTANCE.setUserInfo(new com.squareup.moshi.Moshi.Builder().build()
                .adapter(com.lorvirix.leplay.core.model.user.UserInfo.class).fromJson(new org.json.JSONObject(body).getJSONObject("data").toString()));
    }

    /** Robolectric keeps no task stack: reports this activity as the top of the app's task, as the system would. */
    public static <T extends Activity> T onTop(T activity) {
        android.app.ActivityManager.RunningTaskInfo task = new android.app.ActivityManager.RunningTaskInfo();
        task.topActivity = activity.getComponentName();
        // The task list is replaced by this single task.
        Shadows.shadowOf((android.app.ActivityManager) activity.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setTasks(java.util.Collections.singletonList(task));
        return activity;
    }

    /** signIn, and the app's user store holds the backend's user_info as after the login screens; returns that user. */
    public com.lorvirix.leplay.core.model.user.UserInfo signInWithProfile(String phone) throws Exception {
        signIn(phone);
        storeProfile();
        return app.core.model.UserInfoStore.INSTANCE.getUserInfo();
    }

    /** Taps the nearest clickable view holding this text in the shown dialog (or bottom sheet) and follows the activity. */
    public Activity tapInDialog(Activity activity, String text) throws Exception {
        List<View> found = new ArrayList<>();
        // Searches only the window of the latest dialog.
        collect(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), text, found);
        if (found.isEmpty()) throw new AssertionError("no view shows \"" + text + "\" in the dialog");
        View view = found.get(found.size() - 1);
        while (!view.isClickable() && view.getParent() instanceof View) view = (View) view.getParent();
        // Unlike tapItem, the climb here looks only at isClickable and not at listeners.
        view.performClick();
        // The activity under the dialog is followed, since a dialog is not an activity.
        return follow(activity);
    }

    /** The first view of this type in the tree that passes the check. */
    public static <T> T first(View view, Class<T> type, java.util.function.Predicate<T> which) {
        // Works in pre-order, testing the view itself before its children, and unlike find it does
        // not check whether views are shown.
        if (type.isInstance(view) && which.test(type.cast(view))) return type.cast(view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = first(((ViewGroup) view).getChildAt(i), type, which);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** A private field's value, e.g. of the backend stand-in's state that a test sets up. */
    public static Object field(Object owner, String name) throws Exception {
        // getDeclaredField looks only at the runtime class and not its superclasses, so asking for
        // an inherited field throws NoSuchFieldException.
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
