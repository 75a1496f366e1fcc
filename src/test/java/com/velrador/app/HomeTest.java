/*
 * Drives MainActivity and the screens it opens against the class's shared backend. Tests assert on
 * views, stored preferences, started intents, toasts and dialogs. Most tests reach the home
 * through home, which signs in as the leader first. updateOffer raises the backend's offered
 * version so that the home's start-up check opens CustomVersionDialogActivity. Because the
 * server's version object lives for the whole class, the After method puts back the installed
 * version and code 1, so a later test gets no offer unless it asks for one.
 */
package com.velrador.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.velrador.app.app.MyApplication;
import com.velrador.app.login.LoginActivity;
import com.velrador.app.login.PrivacyActivity;
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.module.scan_car.EnterVehicleInfoActivity;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.test.MessageActivity;
import com.velrador.app.userinfo.UserActivity;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.jpush.JpushEvent;
import com.velrador.app.version.CustomVersionDialogActivity;
import com.velrador.app.view.TitleBarView;
import java.io.File;
import java.nio.file.Files;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** The home screen (MainActivity) and what it starts: privacy, badge, warranty, guide, language, menu, push, update. */
public class HomeTest extends AppTest {

    /** The home screen of the signed-in leader. */
    private static MainActivity home(Intent intent) throws Exception {
        // Signing in stores the login reply through SharedPreferenceUtils before the screen is
        // built, so the home starts as the signed-in leader.
        signIn(LEADER_PHONE, PASSWORD);
        return start(MainActivity.class, intent);
    }

    /** The backend offers the installed version again after each test. */
    @After
    public void offerTheInstalledVersion() {
        // addProperty overwrites the values a test changed in the server's version object; the
        // forced-update test raises code to 2, and this resets it to 1.
        server.version().addProperty("version", MyApplication.VERSION_2);
        server.version().addProperty("code", 1);
    }

    /** The update offer that the signed-in leader's home screen opens at start when the backend has 1.1.0. */
    private static CustomVersionDialogActivity updateOffer() throws Exception {
        // Only the version string is raised here; code stays as it is, which is 1 after the After
        // method and 2 when the forced-update test set it just before.
        server.version().addProperty("version", "1.1.0");
        signIn(LEADER_PHONE, PASSWORD);
        // started loops the main looper until the home's version check has started a screen,
        // because the reply comes in off the main thread; follow then builds that screen from its
        // intent.
        return follow(started(start(MainActivity.class)));
    }

    private static String opened(Activity activity) {
        // next takes the intent off the started-activity queue, so each call checks the start that
        // followed the previous one.
        return next(activity).getComponent().getClassName();
    }

    @Test
    public void privacyDialogOpensThePolicyFromBothLinksAndAgreeHidesIt() throws Exception {
        MainActivity main = home(new Intent());
        View dialog = main.findViewById(R.id.dialog_layout);
        assertEquals(View.VISIBLE, dialog.getVisibility());
        TextView hint = main.findViewById(R.id.hint);
        Spanned text = (Spanned) hint.getText();
        // The hint must hold exactly two links with the same text; each link is clicked and
        // checked right away, because opened consumes one queued start per link.
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        for (ClickableSpan link : links) {
            assertEquals("《隐私政策》", text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString());
            link.onClick(hint);
            assertEquals(PrivacyActivity.class.getName(), opened(main));
        }
        // Agreeing only hides the dialog and leaves the home running; the exit button is what
        // finishes it.
        click(main, R.id.agreement);
        assertEquals(View.GONE, dialog.getVisibility());
        assertFalse(main.isFinishing());
        click(main, R.id.exit);
        assertTrue(main.isFinishing());
    }

    @Test
    public void warrantyModeIsTakenFromTheBackendOnlyWhenItsChangeTimeIsNew() throws Exception {
        SharedPreferenceUtils.SetisInputZB(app(), false);
        home(new Intent());
        // The flag turns true only after the home has handled the backend's warranty reply, which
        // also stores the backend's change time checked next.
        waitFor(() -> SharedPreferenceUtils.getisInputZB(app()));
        assertEquals("1735689600000", SharedPreferenceUtils.getChangeTime(app()));

        // The flag is reset and a second home starts with the same stored change time, so the
        // reply must leave the flag false. Since there is no change to wait for, the test sleeps
        // 500 ms for the reply and then idles to run its callback.
        SharedPreferenceUtils.SetisInputZB(app(), false);
        start(MainActivity.class);
        Thread.sleep(500);
        idle();
        assertFalse(SharedPreferenceUtils.getisInputZB(app()));
    }

    @Test
    public void signingInShowsTheGuideInTheChosenLanguageUntilTapped() throws Exception {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_mobile, LEADER_PHONE);
        type(login, R.id.et_password, PASSWORD);
        click(login, R.id.tv_login);
        // The login reply arrives asynchronously, so started waits for the intent the login screen
        // starts and follow opens it.
        MainActivity main = follow(started(login));
        View guide = main.findViewById(R.id.iv_guid);
        assertEquals(View.VISIBLE, guide.getVisibility());
        // Comparing constant states checks that the background came from the same drawable
        // resource; with no language stored, the guide uses the Chinese image.
        assertEquals(main.getResources().getDrawable(R.mipmap.ic_guide_cn).getConstantState(), guide.getBackground().getConstantState());
        guide.performClick();
        assertEquals(View.GONE, guide.getVisibility());

        // With "en" stored and isGuide true in the intent, the home shows the guide again without
        // a new sign-in, now with the English image.
        SharedPreferenceUtils.createSP(app(), "en");
        main = start(MainActivity.class, new Intent().putExtra("isGuide", true));
        assertEquals(main.getResources().getDrawable(R.mipmap.ic_guide_en).getConstantState(),
                main.findViewById(R.id.iv_guid).getBackground().getConstantState());
    }

    @Test
    public void languageButtonSavesTheOtherLanguageAndShowsHomeAgainInIt() throws Exception {
        MainActivity main = home(new Intent());
        // The title follows the stored language; before the button is tapped, it is the Chinese
        // title.
        assertEquals("电池云检测", ((TitleBarView) main.findViewById(R.id.titlebar)).getMiddleText().getText().toString());
        click(main, R.id.tv_english);
        assertEquals("en", SharedPreferenceUtils.getLanguage(app()));
        Intent intent = next(main);
        // The home restarts itself with FLAG_ACTIVITY_CLEAR_TOP after saving "en"; on the new
        // home, the same button now offers the other language, "中".
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        MainActivity english = follow(intent);
        assertEquals("Battery Cloud Test", ((TitleBarView) english.findViewById(R.id.titlebar)).getMiddleText().getText().toString());
        assertEquals("中", text(english, R.id.tv_english));
    }

    @Test
    public void menuStartsANewRecordAndOpensTheScreensOfTheHome() throws Exception {
        MainActivity main = home(new Intent());
        View panel = main.findViewById(R.id.linear_test);
        // layoutTesting opens the panel and a tap on the main layout closes it. Picking a record
        // type also closes it and fills MyApplication.dataCont: tv_gived_battery sets status 1 and
        // an install date, then opens vehicle entry.
        click(main, R.id.layoutTesting);
        assertEquals(View.VISIBLE, panel.getVisibility());
        click(main, R.id.linearlayout_main);
        assertEquals(View.GONE, panel.getVisibility());
        click(main, R.id.layoutTesting);
        click(main, R.id.tv_gived_battery);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(1, MyApplication.dataCont.getStatus());
        assertTrue(MyApplication.dataCont.getInstallDate() > 0);
        assertEquals(EnterVehicleInfoActivity.class.getName(), opened(main));

        // With SetisCarLiuChen false, the other two types skip vehicle entry and go straight to
        // battery scanning: tv_left_battery gives status 2, and tv_using_battery gives status 0.
        SharedPreferenceUtils.SetisCarLiuChen(app(), false);
        click(main, R.id.tv_left_battery);
        assertEquals(2, MyApplication.dataCont.getStatus());
        assertEquals(BatteryInfoScanEnterActivity.class.getName(), opened(main));
        click(main, R.id.tv_using_battery);
        assertEquals(0, MyApplication.dataCont.getStatus());
        assertEquals(BatteryInfoScanEnterActivity.class.getName(), opened(main));

        click(main, R.id.tv_test_record);
        assertEquals(InspectionRecordListActivity.class.getName(), opened(main));
        TitleBarView title = main.findViewById(R.id.titlebar);
        // The title bar's left image opens the user screen and its right picture opens the
        // messages.
        title.getLeftImage().performClick();
        assertEquals(UserActivity.class.getName(), opened(main));
        title.getRightPic().performClick();
        assertEquals(MessageActivity.class.getName(), opened(main));
    }

    @Test
    public void backClosesThePanelThenAsksOnceThenExits() throws Exception {
        MainActivity main = home(new Intent());
        click(main, R.id.layoutTesting);
        // Three backs in a row with no looper time in between: the first only closes the open
        // panel, the second only shows the toast, and the third finishes the home.
        main.onBackPressed();
        assertEquals(View.GONE, main.findViewById(R.id.linear_test).getVisibility());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertEquals("再按一次退出", toast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void unreadBadgeFollowsTheCountAndPushesWhichOpenTheMessages() throws Exception {
        MainActivity main = home(new Intent());
        View dot = main.findViewById(R.id.iv_red_point);
        // The dot appears once the unread count has come back from the backend. The assertion
        // right after post, with no idle, needs the JpushEvent subscriber to run on the posting
        // thread of the fresh EventBus.
        waitFor(() -> dot.getVisibility() == View.VISIBLE);
        EventBus.getDefault().post(new JpushEvent(false));
        assertEquals(View.GONE, dot.getVisibility());
        // The received-notification broadcast is sent with the app's category; idle delivers it to
        // the receiver, which shows the dot again.
        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_RECEIVED").addCategory("com.velrador.app")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        idle();
        assertEquals(View.VISIBLE, dot.getVisibility());

        app().sendBroadcast(new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").addCategory("com.velrador.app")
                .putExtra("cn.jpush.android.NOTIFICATION_ID", 7));
        idle();
        // The opened notification starts the messages from the application context, so the intent
        // is read from the application's shadow and carries FLAG_ACTIVITY_NEW_TASK.
        Intent opened = shadowOf(app()).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void newerVersionIsOfferedAndDownloadedFromTheBackend() throws Exception {
        CustomVersionDialogActivity offer = updateOffer();
        // Title and message text come from the backend's version reply; the message row container
        // holds two children, and the message is in the second.
        assertEquals("发现新版本 V1.1.0", text(offer, R.id.tv_version));
        LinearLayout rows = offer.findViewById(R.id.ll_message);
        assertEquals(2, rows.getChildCount());
        assertEquals("修复已知问题", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_updateMessage)).getText().toString());
        // With code 1 the offer is not forced, so the forced-only choice stays hidden.
        assertEquals(View.GONE, offer.findViewById(R.id.ll_update_must).getVisibility());
        click(offer, R.id.tv_update_now);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming the dialog starts the download from the backend; toast waits until the done
        // toast appears, and only then is the file read from the app's external files dir.
        assertEquals("下载完成", toast());
        File apk = new File(offer.getExternalFilesDir(null), "update.apk");
        assertEquals("apk stand-in", new String(Files.readAllBytes(apk.toPath()), "UTF-8"));
    }

    @Test
    public void backWhileDownloadingAsksBeforeClosing() throws Exception {
        CustomVersionDialogActivity offer = updateOffer();
        click(offer, R.id.tv_update_now);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs just one queued main-looper task instead of idling, so the screen is still in its
        // downloading state when back is sent.
        shadowOf(Looper.getMainLooper()).runOneTask();
        // Back goes through dispatchKeyEvent as a down/up pair, so the screen's key handling runs
        // and asks before closing instead of finishing at once.
        offer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        offer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertFalse(offer.isFinishing());
        assertEquals("正在下载更新包，确定要退出吗？", ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // Only confirming that question finishes the offer screen.
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(offer.isFinishing());
    }

    @Test
    public void aForcedUpdateOffersOnlyUpdatingAndHidesThatChoiceWhileDownloading() throws Exception {
        // Code 2 makes the offer forced: only ll_update_must is shown and ll_command is hidden.
        server.version().addProperty("code", 2);
        CustomVersionDialogActivity offer = updateOffer();
        View must = offer.findViewById(R.id.ll_update_must);
        assertEquals(View.VISIBLE, must.getVisibility());
        assertEquals(View.GONE, offer.findViewById(R.id.ll_command).getVisibility());
        click(offer, R.id.tv_Update);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Once the download is confirmed, the progress layout is shown and the forced choice is
        // hidden, so it cannot be picked again.
        assertEquals(View.VISIBLE, offer.findViewById(R.id.linear_ProgressDialog).getVisibility());
        assertEquals(View.GONE, must.getVisibility());
    }

    @Test
    public void theInstalledVersionIsNotOffered() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        MainActivity main = start(MainActivity.class);
        // A stored change time shows the home's start-up requests have been answered. idle then
        // runs whatever those replies posted, and no screen is started because the backend offers
        // the installed version.
        waitFor(() -> !SharedPreferenceUtils.getChangeTime(app()).isEmpty());
        idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
