/*
 * Runs as a JUnit test under Robolectric to get the app's runtime: AppRule starts the server, and
 * the activity is reached by launch or by class name. Each click is tapped in order. The final
 * decor view is then drawn to a PNG and printed as an indented view tree on standard output.
 */
package com.obvatra.mirora;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start command, not a test (its name matches no Surefire pattern): starts the backend stand-in on 127.0.0.1,
 * points the app at it, launches the manifest's launcher activity (or -Dactivity=CLASS) through the app's own
 * Application, follows the activities it opens, taps the views showing -Dclick=TEXT[,TEXT...] in turn, then prints
 * the shown screen's texts and saves target/launch.png (or -Dpng=FILE). Run: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
    @Rule public final AppRule app = new AppRule();

    @Test
    public void launch() throws Exception {
        String name = System.getProperty("activity");
        Activity activity = name == null ? app.launch()
                : app.follow(app.start(new Intent().setClassName(RuntimeEnvironment.getApplication(), name)));
        // Splitting the default empty string gives one empty entry, and empty entries are skipped,
        // so no -Dclick means no taps.
        for (String click : System.getProperty("click", "").split(",")) {
            if (!click.isEmpty()) activity = app.tap(activity, click);
        }
        File png = new File(System.getProperty("png", "target/launch.png"));
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The absolute form is used so that a bare file name still has a parent directory to
        // create.
        png.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality argument has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("shown: " + activity.getClass().getName() + " -> " + png.getAbsolutePath());
        dump(root, "");
    }

    /**
     * Hidden views and their children are left out, and each level indents two more spaces.
     */
    private static void dump(View view, String indent) {
        if (!view.isShown()) return;
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) dump(((ViewGroup) view).getChildAt(i), indent + "  ");
        }
    }
}
