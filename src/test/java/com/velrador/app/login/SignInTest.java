/*
 * Exercises sign-in, registration, joining a company by invitation code, the agreement and privacy
 * pages, log-out and the language toggle against the base class's test server. Most tests start a
 * screen, type into fields by id and click. They then check either the latest toast or the intent
 * the screen started, and follow that intent into the next screen when the flow goes on. The token
 * and phone in shared preferences are checked where a flow should set or clear them. Other tests
 * in the package reuse signInScreen.
 */
package com.velrador.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import com.velrador.app.AppTest;
import com.velrador.app.MainActivity;
import com.velrador.app.R;
import com.velrador.app.userinfo.SetingActivity;
import com.velrador.app.userinfo.UserActivity;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.view.TitleBarView;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class SignInTest extends AppTest {

    /** The sign-in screen with its privacy dialog agreed to. */
    static LoginActivity signInScreen() {
        LoginActivity login = start(LoginActivity.class);
        // Clicking the agreement dismisses the privacy dialog; the assertion fails the caller at
        // once if the dialog stays visible.
        click(login, R.id.agreement);
        assertEquals(View.GONE, login.findViewById(R.id.dialog_layout).getVisibility());
        return login;
    }

    @Test
    public void logInWithAnEmailOpensTheHomeScreenWithTheGuide() {
        LoginActivity login = signInScreen();
        // Signing in with an email still stores the account's phone number, as the last assertion
        // checks, so the email alone identifies the leader's account.
        type(login, R.id.et_mobile, "leader@velrador.example");
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        Intent main = started(login);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isGuide", false));
        assertFalse(SharedPreferenceUtils.getToken(app()).isEmpty());
        assertEquals(LEADER_PHONE, SharedPreferenceUtils.getUserPhome(app()));
    }

    @Test
    public void logInChecksTheInputAndShowsTheServersRefusal() {
        LoginActivity login = signInScreen();
        // A ten-digit number gets the phone prompt, and a valid number with no password gets the
        // password prompt. Only when both fields are filled does the server's own refusal appear.
        type(login, R.id.et_mobile, "1380000000");
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.enterPhoneNumber), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_mobile, LEADER_PHONE);
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.inputPassword), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "654321");
        // The reset makes sure toast() sees the server's message and not the earlier local prompt.
        ShadowToast.reset();
        click(login, R.id.tv_login);
        assertEquals("wrong account or password", toast());
        // Going offline turns the same attempt into the network prompt, and no screen is started.
        offline();
        click(login, R.id.tv_login);
        assertEquals(login.getString(R.string.connectToTheNetwork), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void registerThenJoinTheCompanyWithItsInvitationCode() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        type(register, R.id.et_mobile, "13900000002");
        click(register, R.id.tv_send_verification_code);
        waitFor(() -> server.lastCode("13900000002") != null);
        // After a code is sent, the send button shows a countdown label.
        assertEquals("60秒", text(register, R.id.tv_send_verification_code));
        // The leading "x" makes the code wrong on purpose, so the server's refusal is checked
        // before the real code is typed.
        type(register, R.id.et_verify_code, "x" + server.lastCode("13900000002"));
        type(register, R.id.et_password, "abc123");
        // This ticks the registration agreement; without it the last row of
        // registerChecksEachFieldBeforeSending shows that next step is refused.
        click(register, R.id.imgagree);
        ShadowToast.reset();
        click(register, R.id.tv_next_step);
        assertEquals("wrong verification code", toast());
        type(register, R.id.et_verify_code, server.lastCode("13900000002"));
        click(register, R.id.tv_next_step);
        RegisterSuccessActivity success = follow(started(register));
        assertEquals(register.getString(R.string.Successful_registration), ShadowToast.getTextOfLatestToast());
        // Registering alone already saves a token, before any company is joined.
        assertFalse(SharedPreferenceUtils.getToken(app()).isEmpty());

        // On this screen the invitation code goes into the field with the et_mobile id. VD2024 is
        // expected to put the new user into company 1 on the server.
        type(success, R.id.et_mobile, "VD2024");
        click(success, R.id.tv_confirm);
        Intent main = started(success);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(main.getBooleanExtra("isGuide", false));
        // findFirst().get() throws, failing the test, if the server has no user with this phone.
        assertEquals(1, server.users().stream().filter(u -> u.phone.equals("13900000002")).findFirst().get().companyId);
    }

    @Test
    public void registerChecksEachFieldBeforeSending() {
        RegisterActivity register = start(RegisterActivity.class);
        // A nine-digit number is refused before any code is requested, and the final assertion
        // confirms this by finding no code for it on the server.
        type(register, R.id.et_mobile, "139000000");
        click(register, R.id.tv_send_verification_code);
        assertEquals(register.getString(R.string.enterPhoneNumber), ShadowToast.getTextOfLatestToast());
        // Each row holds the phone, code, password and the name of the string resource expected as
        // a toast. Each row fills one more field than the row before, so every check is reached in
        // turn, and the last row is fully typed while the agreement stays unticked.
        String[][] steps = {{"", "", "", "enterPhoneNumber"}, {"13900000003", "", "", "SMSVerificationCode"},
                {"13900000003", "123456", "", "inputPassword"}, {"13900000003", "123456", "12345", "PasswordGreaterSixbits"},
                {"13900000003", "123456", "123456", "readAndCheckTheRegistrationAgreement"}};
        for (String[] s : steps) {
            type(register, R.id.et_mobile, s[0]);
            type(register, R.id.et_verify_code, s[1]);
            type(register, R.id.et_password, s[2]);
            click(register, R.id.tv_next_step);
            // The resource name is resolved to an id at run time; an unknown name yields 0, and
            // getString would then throw instead of comparing.
            int id = register.getResources().getIdentifier(s[3], "string", register.getPackageName());
            assertEquals(register.getString(id), ShadowToast.getTextOfLatestToast());
        }
        assertNull(server.lastCode("139000000"));
    }

    @Test
    public void joiningAfterRegisteringRefusesAWrongCodeAndCanBeSkipped() throws Exception {
        // A signed-in account is set up first, and the join screen is then started directly rather
        // than reached through registration.
        signIn(LEADER_PHONE, PASSWORD);
        RegisterSuccessActivity success = start(RegisterSuccessActivity.class);
        type(success, R.id.et_mobile, "NOPE00");
        click(success, R.id.tv_confirm);
        // A wrong code only toasts and keeps the screen open; the title bar's right text then
        // skips joining, opens home and closes this screen.
        assertEquals("invitation code not found", toast());
        assertFalse(success.isFinishing());
        ((TitleBarView) success.findViewById(R.id.titlebar)).getRightText().performClick();
        assertEquals(MainActivity.class.getName(), next(success).getComponent().getClassName());
        assertTrue(success.isFinishing());
    }

    private static String[] page(Intent intent) throws Exception {
        // Follows the intent and returns the page's title bar middle text and its WebView's last
        // loaded URL; callers join the two with a space to compare them at once.
        Activity page = follow(intent);
        return new String[] {((TitleBarView) page.findViewById(R.id.titlebar)).getMiddleText().getText().toString(),
                shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl()};
    }

    private static Intent tapPrivacyLink(Activity a) {
        TextView hint = a.findViewById(R.id.hint);
        ((Spanned) hint.getText()).getSpans(0, hint.length(), ClickableSpan.class)[0].onClick(hint);
        return next(a);
    }

    @Test
    public void theAgreementAboutAndPrivacyPagesOpenWithTitleAndUrl() throws Exception {
        RegisterActivity register = start(RegisterActivity.class);
        click(register, R.id.txt_agreement);
        assertEquals("用户注册协议 http://wechat.vendor.example/agreement/service", String.join(" ", page(next(register))));
        // The about and privacy entries are on the user screen, which is opened only after signing
        // in.
        signIn(LEADER_PHONE, PASSWORD);
        UserActivity user = start(UserActivity.class);
        click(user, R.id.txt_aboutus);
        assertEquals("关于 http://wechat.vendor.example/agreement/clause", String.join(" ", page(next(user))));
        click(user, R.id.txt_agreement);
        // The privacy page must show the same title and URL from the user screen and from the link
        // on the sign-in screen.
        String privacy = "隐私政策 http://app.battery-service.example/privacy.html";
        assertEquals(privacy, String.join(" ", page(next(user))));
        assertEquals(privacy, String.join(" ", page(tapPrivacyLink(start(LoginActivity.class)))));
    }

    private static void clickText(View view, String text) {
        // Walks the view tree depth-first and clicks every TextView whose whole text equals the
        // label, not only the first; views matching neither branch are skipped.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            view.performClick();
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                clickText(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    @Test
    public void logOutQuitsAtTheBackendClearsTheProfileAndLeavesThroughSignIn() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        // The token is kept before log-out so the server can be asked afterwards whether it still
        // accepts it.
        String token = SharedPreferenceUtils.getToken(app());
        MainActivity main = start(MainActivity.class);
        ((TitleBarView) main.findViewById(R.id.titlebar)).getLeftImage().performClick();
        UserActivity user = follow(next(main));
        click(user, R.id.txt_seting);
        SetingActivity seting = follow(next(user));
        click(seting, R.id.txt_back);
        // The confirm button belongs to the dialog's own window, not the activity's views, so it
        // is found there by its label.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), seting.getString(R.string.Confirm));
        LoginActivity login = follow(started(seting));
        assertTrue(seting.isFinishing());
        assertEquals("", SharedPreferenceUtils.getToken(app()));
        // Calls the server directly with the old token; a 401 in the body shows that log-out
        // reached the backend and did not only clear local preferences.
        Request check = new Request.Builder().url(server.url() + "/api/u/technician/getTechnician?token=" + token).build();
        try (Response response = new OkHttpClient().newCall(check).execute()) {
            assertTrue(response.body().string().contains("\"code\":401"));
        }
        // Two back presses from sign-in must leave the home, user and sign-in screens all
        // finishing.
        login.onBackPressed();
        login.onBackPressed();
        assertTrue(main.isFinishing() && user.isFinishing() && login.isFinishing());
    }

    @Test
    public void theLanguageButtonSwitchesTheSignInLabels() {
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        // Each click toggles the language: the title switches between the two texts, and the
        // button shows the label for switching back.
        click(controller.get(), R.id.tv_english);
        assertEquals("Battery Cloud Test", text(controller.get(), R.id.textView));
        assertEquals("中", text(controller.get(), R.id.tv_english));
        click(controller.get(), R.id.tv_english);
        assertEquals("电池云检测", text(controller.get(), R.id.textView));
        assertEquals("EN", text(controller.get(), R.id.tv_english));
    }
}
