/*
 * Drives the user-centre screens under Robolectric against the backend that AppTest holds in
 * server. Each test signs in, or registers a fresh technician, then reaches screens by tapping
 * through from the home screen or by starting them directly. It checks both the views and what the
 * backend stored: users, opinions and uploaded files. The helpers build on each other:
 * newTechnician posts to the backend and then signs in, openProfile and tap walk from one activity
 * to the next, and edit does a whole tap–type–submit round trip. edit also hands the edit screen's
 * result back by hand, because Robolectric does not deliver activity results by itself.
 */
package com.velrador.app.userinfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.velrador.app.AppTest;
import com.velrador.app.MainActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.login.LoginActivity;
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.app.view.TitleBarView;
import com.velrador.backend.BackendServer.User;
import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Map;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserCentreTest extends AppTest {
    /**
     * Opaque white as an ARGB int; the company label is expected to show in this colour once a
     * company has been joined.
     */
    private static final int WHITE = 0xffffffff;

    /** Registers a technician at the backend, joins the company of the code (if any) and signs in. */
    private static void newTechnician(String phone, String invitationCode) throws Exception {
        // The code has to be requested first, because registration reads it back from
        // server.lastCode for this phone.
        post("/api/passport/sendCode", "phone", phone);
        String reply = post("/api/passport/register", "phone", phone, "code", server.lastCode(phone), "password", PASSWORD);
        if (invitationCode != null) {
            // Joining uses the token from the register reply, not the later sign-in. A reply
            // without a token field makes getAsString fail here on null.
            String token = new Gson().fromJson(reply, JsonObject.class).get("token").getAsString();
            post("/api/u/technician/invitationCode", "token", token, "invitationCode", invitationCode);
        }
        // Signing in comes last, so a technician who joined a company starts the test with that
        // company already attached.
        signIn(phone, PASSWORD);
    }

    private static User user(String phone) {
        // findFirst().get() throws NoSuchElementException when no stored user has the phone, so a
        // missing user fails at the lookup instead of later on a null.
        return server.users().stream().filter(u -> u.phone.equals(phone)).findFirst().get();
    }

    private static TitleBarView titleBar(Activity activity) {
        return activity.findViewById(R.id.titlebar);
    }

    /**
     * The result type is inferred from the caller's variable, so landing on the wrong screen shows
     * up as a ClassCastException at that assignment.
     */
    private static <T extends Activity> T tap(Activity activity, int id) throws Exception {
        click(activity, id);
        return follow(next(activity));
    }

    /** The profile hub, opened from the home screen's title bar. */
    private static UserActivity openProfile() throws Exception {
        MainActivity main = start(MainActivity.class);
        // The hub is reached only through the left image of the home screen's title bar.
        click(titleBar(main).getLeftImage());
        return follow(next(main));
    }

    /** Taps a row of the personal info, types the value in the edit screen, submits it and hands its result back. */
    private static void edit(Activity info, int row, int field, String value) throws Exception {
        click(info, row);
        Intent intent = next(info);
        Activity edit = follow(intent);
        type(edit, field, value);
        titleBar(edit).getRightText().performClick();
        // Submitting is asynchronous, so the result code and intent are read only after the edit
        // screen has finished.
        waitFor(edit::isFinishing);
        // Passing the edit screen's code and intent into the info screen's result handler is what
        // refreshes its rows.
        shadowOf(info).receiveResult(intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        idle();
    }

    @Test
    public void theProfileHubRefreshesTheTechnicianAndOpensItsEntries() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        // The stored nickname is blanked, so the wait below passes only once the hub has shown the
        // nickname fetched from the server.
        SharedPreferenceUtils.SetnickName(app(), "");
        UserActivity user = openProfile();
        User leader = user(LEADER_PHONE);
        waitFor(() -> text(user, R.id.txtusername).equals(leader.nickName));
        assertEquals("示例汽修服务中心", text(user, R.id.txtname));
        // The same refresh also stores the job number and the group logo in preferences.
        assertEquals(leader.jobNumber, SharedPreferenceUtils.getJobNumber(app()));
        assertEquals("https://app.battery-service.example/v2/upload/logo.png", SharedPreferenceUtils.getGroupLogo(app()));

        // rows and screens are parallel arrays: tapping rows[i] must start screens[i].
        int[] rows = {R.id.txt_userinfo, R.id.txt_lookjishi, R.id.txt_InvitationTechnician, R.id.txt_seting, R.id.txt_feelback};
        Class<?>[] screens = {UserInfoActivity.class, CompanyTechnicianActivity.class, InvitationTechnicianActivity.class,
                SetingActivity.class, FeedbackActivity.class};
        for (int i = 0; i < rows.length; i++) {
            click(user, rows[i]);
            // Only the target of the started intent is checked; the screen itself is never
            // launched.
            assertEquals(screens[i].getName(), next(user).getComponent().getClassName());
        }
    }

    @Test
    public void personalInfoEditsShowOnReturnAndTheLeaderSeesThemInTheTechnicians() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        UserActivity user = openProfile();
        UserInfoActivity info = tap(user, R.id.txt_userinfo);
        // The name and job-number edit screens both use the et_name field.
        edit(info, R.id.linlayout_changname, R.id.et_name, "李明");
        edit(info, R.id.linear_job_number, R.id.et_name, "T042");
        edit(info, R.id.linlayout_emal, R.id.et_email, "li.ming@velrador.example");
        assertEquals("李明", text(info, R.id.txt_username));
        assertEquals("T042", text(info, R.id.txt_JoyNO));
        assertEquals("li.ming@velrador.example", text(info, R.id.txt_email));
        // The user is fetched after the edits, so these values are what the backend stored, not
        // what the screen shows.
        User leader = user(LEADER_PHONE);
        assertEquals("李明 T042 li.ming@velrador.example", leader.nickName + " " + leader.jobNumber + " " + leader.email);

        // The leader belongs to a company, so the company row starts the exit screen, not the join
        // screen.
        click(info, R.id.linlayout_company);
        assertEquals(ExitGroupActivity.class.getName(), next(info).getComponent().getClassName());

        // The hub held in user is used again; the technicians list must already show the edited
        // name.
        CompanyTechnicianActivity technicians = tap(user, R.id.txt_lookjishi);
        // List rows appear only after the load completes, so the test waits for a row view before
        // reading it.
        waitFor(() -> technicians.findViewById(R.id.txt_name) != null);
        assertEquals("李明", text(technicians, R.id.txt_name));
        assertEquals(LEADER_PHONE, text(technicians, R.id.txt_phone));
    }

    @Test
    public void editScreensRefuseAnEmptyNameAndABadEmail() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        ChangeNameActivity name = start(ChangeNameActivity.class);
        // The toasts are read without waiting, so both refusals happen before any request is sent.
        type(name, R.id.et_name, "");
        titleBar(name).getRightText().performClick();
        assertEquals("修改姓名不能为空", toast());
        ChangEmalActivity email = start(ChangEmalActivity.class);
        type(email, R.id.et_email, "li.ming");
        titleBar(email).getRightText().performClick();
        assertEquals("请输入正确的邮箱", toast());
    }

    @Test
    public void aChangedPasswordIsTheOneThatSignsIn() throws Exception {
        // A new technician with no company; the attempts below fail first on the local match check
        // and then on the server.
        newTechnician("13900000011", null);
        SetingActivity settings = tap(openProfile(), R.id.txt_seting);
        ChangePassWordActivity change = tap(settings, R.id.txt_changepassword);
        // This old password is expected to be wrong, so the second attempt reaches the server and
        // gets refused there.
        type(change, R.id.et_old_password, "000000");
        type(change, R.id.et_new_password, "abc123");
        type(change, R.id.et_affirm_password, "abc124");
        titleBar(change).getRightText().performClick();
        assertEquals("两次输入的新密码不一致", toast());
        idle();
        type(change, R.id.et_affirm_password, "abc123");
        titleBar(change).getRightText().performClick();
        // The server's error text is shown as the toast word for word.
        waitFor(() -> "wrong old password".equals(toast()));
        idle();
        type(change, R.id.et_old_password, PASSWORD);
        titleBar(change).getRightText().performClick();
        waitFor(change::isFinishing);

        // Only the new password is typed; success shows as the login screen finishing and starting
        // the home screen.
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.et_password, "abc123");
        login.findViewById(R.id.tv_login).performClick();
        waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), next(login).getComponent().getClassName());
    }

    @Test
    public void aPickedPhotoIsCompressedUploadedAndReturned() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        // Report data lives in the static MyApplication.dataCont. A fresh one holding an old
        // picture path lets the wait below notice when the upload has replaced it.
        MyApplication.dataCont = new DataCont();
        MyApplication.dataCont.setPicture("/upload/old.jpg");
        MyApplication.dataCont.setInstrumentVersion("");
        TestReportDetailActivity report = start(TestReportDetailActivity.class,
                new Intent().putExtra("canEdit", true).putExtra("report_state", 0));
        click(report, R.id.linear_photo);
        // The photo screen is started for a result, so it is taken from the for-result queue.
        Intent intent = shadowOf(report).getNextStartedActivityForResult().intent;
        PhotoActivity photo = follow(intent);
        click(titleBar(photo).getRightText());
        // The title bar's right button opens a dialog, and its choose-image button starts the
        // gallery pick.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img).performClick();
        // Runs 300 ms of main-looper time so that the delayed pick start gets queued.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        Intent pick = shadowOf(photo).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());

        // A 1200×900 opaque PNG is the input. The stored copy must begin with FF D8, the JPEG
        // start-of-image marker, which shows the image was re-encoded as JPEG before upload.
        File png = new File(app().getCacheDir(), "battery.png");
        Bitmap bitmap = Bitmap.createBitmap(1200, 900, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(photo).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        waitFor(() -> !"/upload/old.jpg".equals(MyApplication.dataCont.getPicture()));
        String picture = MyApplication.dataCont.getPicture();
        // Downloads the uploaded file from the backend at the path stored in dataCont.
        try (Response uploaded = new OkHttpClient().newCall(new Request.Builder().url(server.url() + picture).build()).execute()) {
            byte[] jpeg = uploaded.body().bytes();
            assertEquals(0xff, jpeg[0] & 0xff);
            assertEquals(0xd8, jpeg[1] & 0xff);
        }
        photo.onBackPressed();
        // Going back returns result code 6 with the picture path appended to the app's base URL.
        assertEquals(6, shadowOf(photo).getResultCode());
        assertEquals("http://app.example/v2" + picture, shadowOf(photo).getResultIntent().getStringExtra("imageUrl"));
    }

    @Test
    public void anInvitationCodeJoinsTheCompanyAndAWrongOneShowsTheServersMessage() throws Exception {
        newTechnician("13900000012", null);
        UserActivity user = openProfile();
        // A technician without a company cannot invite, so that entry of the hub is hidden.
        assertEquals(View.GONE, user.findViewById(R.id.txt_InvitationTechnician).getVisibility());
        UserInfoActivity info = tap(user, R.id.txt_userinfo);
        // Without a company, the same company row starts the join screen.
        click(info, R.id.linlayout_company);
        Intent intent = next(info);
        JoinGroupActivity join = follow(intent);
        join.findViewById(R.id.txt_submit).performClick();
        assertEquals("邀请码不能为空", toast());
        idle();
        type(join, R.id.edt_no, "XY9999");
        join.findViewById(R.id.txt_submit).performClick();
        // A wrong code is refused by the server, and its message becomes the toast.
        waitFor(() -> "invitation code not found".equals(toast()));
        idle();
        type(join, R.id.edt_no, "VD2024");
        join.findViewById(R.id.txt_submit).performClick();
        waitFor(join::isFinishing);
        // A successful join finishes with code 200 and has already stored the group logo and
        // banner in preferences.
        assertEquals(200, shadowOf(join).getResultCode());
        assertEquals("https://app.battery-service.example/v2/upload/logo.png https://app.battery-service.example/v2/upload/banner.jpg",
                SharedPreferenceUtils.getGroupLogo(app())
                + " " + SharedPreferenceUtils.getGroupPublicityPicture(app()));
        // The join result is handed back so the info screen shows the company name in white.
        shadowOf(info).receiveResult(intent, 200, shadowOf(join).getResultIntent());
        idle();
        assertEquals("示例汽修服务中心", text(info, R.id.txt_company));
        assertEquals(WHITE, ((TextView) info.findViewById(R.id.txt_company)).getCurrentTextColor());
    }

    @Test
    public void leavingTheCompanyClearsItAndOpensSignIn() throws Exception {
        // The technician joins through the invitation code at registration, so the company row
        // starts the exit screen.
        newTechnician("13900000013", "VD2024");
        UserInfoActivity info = tap(openProfile(), R.id.txt_userinfo);
        ExitGroupActivity exit = tap(info, R.id.linlayout_company);
        assertEquals("示例汽修服务中心", text(exit, R.id.tv_company_name));
        click(exit, R.id.btn_exit);
        // Leaving takes effect only after the confirm dialog's OK button is pressed.
        Dialog confirm = ShadowDialog.getLatestDialog();
        confirm.findViewById(R.id.txt_ok).performClick();
        waitFor(exit::isFinishing);
        assertEquals(LoginActivity.class.getName(), next(exit).getComponent().getClassName());
        // The backend's record of the user drops to companyId 0.
        assertEquals(0, user("13900000013").companyId);
        // The company name and the token are joined, so a single assertion checks that both were
        // cleared.
        assertEquals("", SharedPreferenceUtils.getCompanyName(app()) + SharedPreferenceUtils.getToken(app()));
    }

    @Test
    public void theLeaderSeesAndCopiesTheInvitationCode() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        InvitationTechnicianActivity invite = tap(openProfile(), R.id.txt_InvitationTechnician);
        // The code is loaded asynchronously, so the test waits for it before copying.
        waitFor(() -> text(invite, R.id.txt_code).equals("VD2024"));
        invite.findViewById(R.id.txt_fuzhi).performClick();
        assertEquals("已复制到剪贴板", toast());
        ClipboardManager clipboard = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy is the first item of the clipboard's primary clip.
        assertEquals("VD2024", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        FeedbackActivity feedback = tap(openProfile(), R.id.txt_feelback);
        // Submitting with nothing typed is refused locally, and nothing reaches the server.
        titleBar(feedback).getRightText().performClick();
        assertEquals("请输入反馈内容", toast());
        assertTrue(server.opinions().isEmpty());
        idle();
        type(feedback, R.id.et_opinion, "打印机连接很快");
        titleBar(feedback).getRightText().performClick();
        waitFor(feedback::isFinishing);
        assertEquals("感谢您的反馈", toast());
        Map<String, String> opinion = server.opinions().get(0);
        // The opinion is stored with the sender's account id, which is 1 for the leader here.
        assertEquals("打印机连接很快 1", opinion.get("opinion") + " " + opinion.get("accountId"));
    }

    @Test
    public void theSettingsAreStoredAndChangeWhereANewTestStarts() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        SetingActivity settings = tap(openProfile(), R.id.txt_seting);
        // Tapping each of the three switches once flips its stored flag, as the three assertions
        // below show.
        settings.findViewById(R.id.swicar).performClick();
        settings.findViewById(R.id.switchno).performClick();
        settings.findViewById(R.id.switchZB).performClick();
        assertFalse(SharedPreferenceUtils.getisCarLiuChen(app()));
        assertTrue(SharedPreferenceUtils.getisInputNO(app()));
        assertFalse(SharedPreferenceUtils.getisInputZB(app()));

        MainActivity main = start(MainActivity.class);
        // The agreement is accepted before a test is started; with these settings, handing over a
        // battery opens the battery scan screen.
        click(main, R.id.agreement);
        click(main, R.id.layoutTesting);
        click(main, R.id.tv_gived_battery);
        assertEquals(BatteryInfoScanEnterActivity.class.getName(), next(main).getComponent().getClassName());
    }
}
