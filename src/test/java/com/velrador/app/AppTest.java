package com.velrador.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import com.google.gson.Gson;
import com.velrador.app.entity.LoginUtil;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.backend.BackendServer;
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
        System.setProperty("velrador.server", server.url());
    }

    @AfterClass
    public static void stopBackend() {
        server.stop();
        System.clearProperty("velrador.server");
    }

    /** Screens of earlier tests are never destroyed here: a new EventBus keeps them from hearing this test's events. */
    @Before
    public void newEventBus() throws Exception {
        java.lang.reflect.Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Starts a screen with the given intent (its component is set to cls) and runs it to resumed. */
    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        intent.setClass(app(), cls);
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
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
        Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return start(cls, intent);
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (replies come on okhttp's threads); a condition that throws does not hold yet. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        RuntimeException last = null;
        while (true) {
            try {
                if (condition.getAsBoolean()) {
                    return;
                }
            } catch (RuntimeException e) {
                last = e;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out", last);
            }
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

    /** Signs in at the backend and stores the profile as LoginActivity does. */
    protected static void signIn(String user, String password) throws Exception {
        Request request = new Request.Builder().url(server.url() + "/api/passport/login")
                .post(new FormBody.Builder().add("userName", user).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            LoginUtil login = new Gson().fromJson(response.body().string(), LoginUtil.class);
            SharedPreferenceUtils.CreateSharedPreence(app(), login);
        }
    }
}
