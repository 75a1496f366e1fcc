package com.velrador.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.velrador.app.entity.LoginUtil;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.backend.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import java.util.function.BooleanSupplier;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowToast;

/**
 * Base of the tests that run the app's screens: the backend stand-in per test class, the app pointed
 * at it, and helpers to start screens, follow what they start and wait for the backend's replies.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public abstract class AppTest {
    /** The company leader of the backend's starting data. */
    protected static final String LEADER_PHONE = "13800000001";
    protected static final String PASSWORD = "123456";

    protected static BackendServer server;

    @BeforeClass
    public static void startBackend() throws Exception {
        server = BackendServer.start();
        // This is set once per test class, before any screen starts, so every request of the class
        // goes to this server.
        System.setProperty("velrador.server", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        // The property is cleared so that a later class not based on this one does not point at a
        // stopped server.
        System.clearProperty("velrador.server");
    }

    /** Screens of earlier tests are never destroyed here: a new EventBus keeps them from hearing this test's events. */
    @Before
    public void newEventBus() throws Exception {
        // defaultInstance is static, so setting it to null (with a null target) makes the next
        // EventBus.getDefault() build a fresh bus.
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a screen with the given intent (its component is set to cls) and runs it to resumed. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass replaces any component already in the intent.
        intent.setClass(app(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // The looper is PAUSED, so posted work runs only here and in idle() calls.
        idle();
        return activity;
    }

    protected static <T extends Activity> T start(Class<T> cls) {
        return start(cls, new Intent());
    }

    /** The next screen the activity started; fails when it started none. */
    protected static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        if (intent == null) {
            fail(activity.getClass().getSimpleName() + " started no screen");
        }
        return intent;
    }

    /** Starts the screen the intent names, as the platform would. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Intent intent) throws ClassNotFoundException {
        // The intent must name a component, otherwise getComponent() is null and this throws. The
        // cast is unchecked, so a wrong T fails only where the result is used.
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return start(cls, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen the activity starts once the backend has replied. */
    protected static Intent started(Activity activity) {
        // peek leaves the intent queued, so next() still finds and consumes it.
        waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return next(activity);
    }

    /** Runs the scanner the caller started and hands its result back. */
    protected static void scan(Activity caller) throws ClassNotFoundException {
        Intent intent = next(caller);
        Activity scanner = follow(intent);
        // Reads the scanner's result code and data right after it is set up and hands them to the
        // caller, as when the scanner finishes.
        shadowOf(caller).receiveResult(intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        idle();
    }

    /** Points the camera at a code. */
    protected static void frame(String text, BarcodeFormat format) throws Exception {
        // A QR code is drawn 400 by 400. Any other format is drawn 400 wide and 200 tall.
        BitMatrix m = new MultiFormatWriter().encode(text, format, 400, format == BarcodeFormat.QR_CODE ? 400 : 200);
        Bitmap bitmap = Bitmap.createBitmap(m.getWidth(), m.getHeight(), Bitmap.Config.ARGB_8888);
        for (int x = 0; x < m.getWidth(); x++) {
            for (int y = 0; y < m.getHeight(); y++) {
                // Set modules are opaque black and the rest opaque white.
                bitmap.setPixel(x, y, m.get(x, y) ? 0xff000000 : 0xffffffff);
            }
        }
        File file = File.createTempFile("frame", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The frame is chosen through a system property, so it stays in force until the next
        // frame() call.
        System.setProperty("camera.frame", file.getPath());
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    protected static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    protected static void offline() {
        shadowOf((ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    /** Runs the steps with the app pointed at a port where nothing answers, then at the backend again. */
    protected static void unreachable(Steps steps) throws Exception {
        System.setProperty("velrador.server", "http://127.0.0.1:1");
        try {
            steps.run();
        } finally {
            // The backend URL is restored even when a step throws.
            System.setProperty("velrador.server", server.url());
        }
    }

    protected interface Steps {
        void run() throws Exception;
    }

    /** Runs the main looper until the condition holds (replies come on okhttp's threads); a condition that throws does not hold yet. */
    protected static void waitFor(BooleanSupplier condition) {
        // The wait gives up after 10 seconds of wall time.
        long end = System.currentTimeMillis() + 10000;
        RuntimeException last = null;
        while (true) {
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                // The last exception becomes the cause of the timeout, to show why the condition
                // never held.
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out", last);
            }
            // Replies arrive on other threads but post their callbacks to the main looper. Idling
            // runs them, and the sleep gives the threads time to post.
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Waits until a toast is shown, and gives its text. */
    protected static String toast() {
        waitFor(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Posts a form to the backend and gives its reply. */
    protected static String post(String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // params are name and value pairs. An odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < params.length; i += 2) {
            form.add(params[i], params[i + 1]);
        }
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The body is read in full before try-with-resources closes the response.
            return response.body().string();
        }
    }

    /** Stores a record at the backend as the signed-in user (another phone of the company), from field, value pairs. */
    protected static void postRecord(String... fields) throws Exception {
        // The token pair goes first, and the caller's field and value pairs are copied after it.
        String[] params = new String[fields.length + 2];
        params[0] = "token";
        params[1] = SharedPreferenceUtils.getToken(app());
        System.arraycopy(fields, 0, params, 2, fields.length);
        post("/api/u/detection/record", params);
    }

    /** Signs in at the backend and stores the profile as LoginActivity does. */
    protected static void signIn(String user, String password) throws Exception {
        LoginUtil login = new Gson().fromJson(post("/api/passport/login", "userName", user, "password", password), LoginUtil.class);
        SharedPreferenceUtils.CreateSharedPreence(app(), login);
    }
}
