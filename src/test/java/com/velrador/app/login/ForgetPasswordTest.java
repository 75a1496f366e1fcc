/*
 * Walks the forgotten-password flow against the test server: it requests a code for the leader's
 * phone, sets a new password, and then checks at sign-in that the old password is refused and the
 * new one opens the home screen. It starts from SignInTest.signInScreen, so the privacy dialog is
 * already agreed to.
 */
package com.velrador.app.login;

import static org.junit.Assert.assertEquals;

import com.velrador.app.AppTest;
import com.velrador.app.MainActivity;
import com.velrador.app.R;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class ForgetPasswordTest extends AppTest {

    @Test
    public void aResetPasswordReplacesTheOldOneAndReturnsToSignIn() throws Exception {
        LoginActivity login = SignInTest.signInScreen();
        click(login, R.id.tv_forget_password);
        ForgetPasswordActivity forget = follow(next(login));
        type(forget, R.id.et_mobile, LEADER_PHONE);
        click(forget, R.id.tv_send_verification_code);
        // The code shows up on the server only after the request is handled, so the test waits
        // until one is recorded for this phone before reading it back.
        waitFor(() -> server.lastCode(LEADER_PHONE) != null);
        type(forget, R.id.et_verify_code, server.lastCode(LEADER_PHONE));
        type(forget, R.id.et_password, "654321");
        click(forget, R.id.tv_next_step);
        login = follow(started(forget));
        assertEquals(forget.getString(R.string.ResetPasswordSuccess), ShadowToast.getTextOfLatestToast());

        // The sign-in screen reached here is the one the reset started, so its agreement is
        // clicked again before any typing.
        click(login, R.id.agreement);
        type(login, R.id.et_mobile, LEADER_PHONE);
        type(login, R.id.et_password, PASSWORD);
        // Earlier toasts are cleared so that toast() reports only the server's refusal of the old
        // password.
        ShadowToast.reset();
        click(login, R.id.tv_login);
        assertEquals("wrong account or password", toast());
        type(login, R.id.et_password, "654321");
        click(login, R.id.tv_login);
        assertEquals(MainActivity.class.getName(), started(login).getComponent().getClassName());
    }
}
