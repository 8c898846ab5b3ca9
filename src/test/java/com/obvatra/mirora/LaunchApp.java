package com.obvatra.mirora;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lorvirix.leplay.backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The start command, not a test (its name matches no Surefire pattern): starts the backend stand-in on 127.0.0.1,
 * points the app at it (backend.url), launches the manifest's launcher activity (or -Dactivity=CLASS) through the
 * app's own Application, follows the activities it opens, taps a view showing -Dclick=TEXT if given, then prints the
 * shown screen's texts and saves target/launch.png (or -Dpng=FILE). Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("backend.url", server.baseUrl());
        try {
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
            String name = System.getProperty("activity", intent.getComponent().getClassName());
            Activity activity = follow(start(new Intent().setClassName(RuntimeEnvironment.getApplication(), name)));
            String click = System.getProperty("click");
            if (click != null) {
                View view = find(activity.getWindow().getDecorView(), click);
                if (view == null) throw new AssertionError("nothing shows " + click);
                view.performClick();
                activity = follow(activity);
            }
            File png = new File(System.getProperty("png", "target/launch.png"));
            save(activity, png);
            System.out.println("shown: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
            dump(activity.getWindow().getDecorView(), "");
        } finally {
            server.stop();
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return settle(Robolectric.buildActivity(cls, intent).setup().get());
    }

    /** Runs the main looper while the app's background work answers. */
    private static Activity settle(Activity activity) throws InterruptedException {
        for (int i = 0; i < 30; i++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
        return activity;
    }

    /** Starts each activity the shown one opens, as the system would. */
    private static Activity follow(Activity activity) throws Exception {
        settle(activity);
        Intent next;
        while ((next = Shadows.shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
            activity = start(next);
        }
        return activity;
    }

    private static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void save(Activity activity, File file) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private static void dump(View view, String indent) {
        if (!view.isShown()) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
