/*
 * Launches the app once inside Robolectric against a locally started BackendServer and records
 * what the first real screen shows. The app is pointed at the server through the velrador.server
 * property. The launch intent is resolved from the manifest and that activity is built to resumed.
 * After three seconds of main-looper time, the test follows the activity the launcher started, if
 * there is one. It then writes a PNG of the decor view and a list of the visible texts with their
 * positions. The server is stopped in the finally block, even when a step throws.
 */
package com.velrador.app;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.velrador.backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app: the backend stand-in, then the launcher Activity (MAIN/LAUNCHER in the manifest)
 * inside Robolectric; runs its delayed start, follows the Activity it opens and writes that screen's
 * PNG and visible texts to target/launch/. Not a test (its name matches no Surefire include), run it
 * with:  mvn -B -q test -Dtest=AppLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppLauncher {

    @Test
    public void launch() throws Exception {
        BackendServer server = BackendServer.start();
        System.setProperty("velrador.server", server.url());
        try {
            Context context = org.robolectric.RuntimeEnvironment.getApplication();
            Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            assertNotNull("no MAIN/LAUNCHER activity in the manifest", intent);
            Activity activity = start(intent);
            // Runs the main-looper tasks that are due within the next three seconds of looper
            // time, so starts posted with a delay happen now.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            // Only the first activity started by the launcher is followed; further starts made by
            // that screen are not traced.
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null) {
                activity = start(next);
                shadowOf(Looper.getMainLooper()).idle();
            }
            write(activity);
        } finally {
            server.stop();
        }
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        Class<? extends Activity> cls =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() drives create, start, post-create, resume and visible, so the decor view is laid
        // out with a real size before it is drawn.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static void write(Activity activity) throws Exception {
        // The launch.out system property can redirect the output; the result of mkdirs is not
        // checked, so a directory that cannot be made fails later when the PNG is opened.
        File dir = new File(System.getProperty("launch.out", "target/launch"));
        dir.mkdirs();
        View decor = activity.getWindow().getDecorView();
        // The size comes from the decor view's layout under the w360dp-h640dp-xhdpi qualifiers,
        // which is 720x1280 px when it fills the screen; a zero width or height makes createBitmap
        // throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(dir, "screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        List<String> texts = new ArrayList<>();
        collectTexts(decor, texts);
        Files.write(new File(dir, "texts.txt").toPath(), texts, StandardCharsets.UTF_8);

        System.out.println("launched " + activity.getClass().getName() + " (" + decor.getWidth() + "x" + decor.getHeight() + ")");
        System.out.println("screenshot " + png.getAbsolutePath());
        for (String t : texts) {
            System.out.println("  " + t);
        }
    }

    private static void collectTexts(View view, List<String> out) {
        Rect r = new Rect();
        // A hidden view, or one with no visible area, is skipped along with its whole subtree.
        if (!view.isShown() || !view.getGlobalVisibleRect(r)) {
            return;
        }
        // A TextView, including Button and EditText, reports its text; another leaf view reports
        // its content description; a ViewGroup reports nothing itself but is recursed into.
        CharSequence text = view instanceof TextView ? ((TextView) view).getText()
                : view instanceof ViewGroup ? null : view.getContentDescription();
        if (text != null && text.length() > 0) {
            // Each entry holds the simple class name, the top-left corner of the visible rectangle
            // in global coordinates, then the text, e.g. "TextView @48,120: Login".
            out.add(view.getClass().getSimpleName() + " @" + r.left + "," + r.top + ": " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), out);
            }
        }
    }

    /** Also runnable as a plain main class (test classpath). */
    public static void main(String[] args) {
        // JUnitCore runs launch under RobolectricTestRunner, so the sandbox is set up just as
        // under Maven; the exit code is 0 only when launch passed.
        org.junit.runner.Result result = JUnitCore.runClasses(AppLauncher.class);
        for (Failure f : result.getFailures()) {
            System.err.println(f.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
