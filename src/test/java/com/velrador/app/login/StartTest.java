/*
 * Checks where the splash screen leads once its delay has passed: to sign-in with no saved token,
 * or to home after signIn has stored one.
 */
package com.velrador.app.login;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.velrador.app.AppTest;
import com.velrador.app.MainActivity;
import java.time.Duration;
import org.junit.Test;

public class StartTest extends AppTest {

    private String routeAfterSplash() {
        WelcomeActivity welcome = start(WelcomeActivity.class);
        // Advancing the main looper two seconds lets the splash screen's delayed hand-off run
        // before the next started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return next(welcome).getComponent().getClassName();
    }

    @Test
    public void withoutATokenTheAppOpensSignIn() {
        assertEquals(LoginActivity.class.getName(), routeAfterSplash());
    }

    @Test
    public void withASavedTokenTheAppOpensTheHomeScreen() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        assertEquals(MainActivity.class.getName(), routeAfterSplash());
    }
}
