/*
 * Opens each activity of the app with the extras that everyScreenOpens lists for it, then shows
 * each dialog and popup helper on a home screen. Errors are collected rather than failing at the
 * first one, and the test fails once at the end listing all of them. Before the screens open, the
 * test signs in, stores one record at the backend and builds report payloads with Tester, so the
 * list and report screens have data. Each screen gets a fresh record in MyApplication.dataCont and
 * some real time for backend replies. A throw while building or settling a screen is added to
 * errors, and the loop goes on.
 */
package com.velrador.app;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.shanlin.versioncheck.core.CheckHelper;
import com.shanlin.versioncheck.core.VersionParams;
import com.velrador.app.app.MyApplication;
import com.velrador.app.utils.PickerUtils;
import com.velrador.app.utils.SecondPickerUtils;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.app.version.CustomVersionDialogActivity;
import com.velrador.app.utils.CustomDialog;
import com.velrador.app.view.DialogHelper;
import com.velrador.app.view.DialogShareHelper;
import com.velrador.app.view.DialogTakePhoto;
import com.velrador.app.view.DialogWithEditTextHelper;
import com.velrador.app.view.DilogChooseHelper;
import com.velrador.backend.Tester;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.robolectric.Shadows;

/** Every screen of the manifest opens with the extras its callers send; so do the dialogs and popups. */
public class ScreensTest extends AppTest {
    /**
     * An instance field: JUnit makes a new instance for each test, so errors never carry over
     * between tests.
     */
    private final List<String> errors = new ArrayList<>();

    /**
     * Builds an explicit intent from a name relative to the app package. For example,
     * at("test.SendEmailActivity", "type", 1) names com.velrador.app.test.SendEmailActivity with
     * the int extra type=1. Extras come as key, value pairs; Boolean and Integer keep their type
     * and any other value is cast to String. So another type throws ClassCastException, and an odd
     * count of extras throws ArrayIndexOutOfBoundsException.
     */
    private static Intent at(String name, Object... extras) {
        Intent intent = new Intent().setClassName(app(), "com.velrador.app." + name);
        for (int i = 0; i < extras.length; i += 2) {
            String key = (String) extras[i];
            Object value = extras[i + 1];
            if (value instanceof Boolean) {
                intent.putExtra(key, (Boolean) value);
            } else if (value instanceof Integer) {
                intent.putExtra(key, (Integer) value);
            } else {
                intent.putExtra(key, (String) value);
            }
        }
        return intent;
    }

    private Activity open(Intent intent) {
        // Every screen starts from its own new record, so a screen that edits dataCont cannot
        // change what the next one sees.
        MyApplication.dataCont = record();
        try {
            Activity activity = follow(intent);
            // idleFor runs the tasks due in the next 300 ms of looper time. The real 100 ms sleep
            // lets backend replies arrive on other threads, and idle then runs the callbacks they
            // posted.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
            Thread.sleep(100);
            idle();
            return activity;
        } catch (Throwable e) {
            errors.add(intent.getComponent().getShortClassName() + " " + intent.getExtras() + ": " + e);
            return null;
        }
    }

    /**
     * Gives the screens that read dataCont a filled plate, VIN, bar code, brand, model, rated
     * value, create time and instrument version.
     */
    private static DataCont record() {
        DataCont d = new DataCont();
        d.setCarPlate("京A12345");
        d.setCarVin("LSVAU2180N2183294");
        d.setBarCode("6901234500011");
        d.setBrand("Velrador");
        d.setModelNumber("H6-70-L");
        d.setRatedValue(760);
        d.setCreateTime(1735689600000L);
        d.setInstrumentVersion("1.2");
        return d;
    }

    @Test
    public void everyScreenOpens() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        // A record stored as the signed-in user gives the record and history screens something to
        // load.
        postRecord("carPlate", "京A12345", "type", "1");
        // Tester builds the payloads passed as the message extra of the two auto-save report
        // screens.
        String test = Tester.batteryTest(12.65, 4.5, 620, 25, 10.8, 14.2, 1.2, 20240001);
        String charge = Tester.charge(100012, 20240001, 3, 8.5, 10, 11.8, 14.5, 60, 1, 25, 0, "12345678");
        Intent[] screens = {
                at("login.WelcomeActivity"), at("login.LoginActivity"), at("login.RegisterActivity"),
                at("login.RegisterSuccessActivity"), at("login.ForgetPasswordActivity"),
                at("login.AgreementActivity", "message", 0),
                at("login.PrivacyActivity"), at("MainActivity"), at("MainActivity", "isGuide", true),
                at("module.scan_car.EnterVehicleInfoActivity"), at("module.scan_car.CameraCarVinCodeScanActivity"),
                at("module.scan_battery.BatteryInfoScanEnterActivity"),
                at("module.scan_battery.BatteryInfoScanEnterActivity", "isboolean", true, "CHANGEBATTERY", 1, "type", 2),
                at("module.scan_battery.BatteryCodeScanActivity", "message", true),
                at("module.scan_battery.BatteryTestSettingActivity", "message", "6901234500011", "type", 1),
                at("module.NewTestingReportActivity", "isAotoSave", true, "message", test),
                at("module.NewTestingReportActivity", "canEdit", true),
                at("test.ChargeReportActivity", "isAotoSave", true, "message", charge),
                at("test.ChargeReportActivity", "canEdit", true),
                at("scan.CommonActivity"), at("report.InspectionRecordListActivity"),
                at("test.HistoricalReportActivity"),
                at("test.InspectionReportModifyActivity", "modify_content", "orderNumber"),
                at("test.InspectionReportModifyRegionActivity", "modify_content", "ratedValue"),
                at("test.ManualInputActivity", "itemCont", 1, "message", true), at("test.ManualInputActivity", "itemCont", 2),
                at("test.MessageActivity"),
                at("test.MessageDetailActivity", "id", "1", "title", "欢迎", "content", "扫描电池", "time", "2025-01-01 08:00"),
                at("test.ScanFrameNumberActivity"), at("test.ScanLicensePlateActivity"),
                at("test.SendEmailActivity", "type", 1), at("test.SerchListActivity"), at("test.TrendImageActivity"),
                at("test.WechatShareActivity"), at("userinfo.UserActivity"), at("userinfo.UserInfoActivity"),
                at("userinfo.ChangeNameActivity", "modify_content", 1),
                at("userinfo.ChangEmalActivity"), at("userinfo.ChangePassWordActivity"),
                at("userinfo.CompanyTechnicianActivity"), at("userinfo.ExitGroupActivity"), at("userinfo.FeedbackActivity"),
                at("userinfo.InvitationTechnicianActivity"), at("userinfo.JoinGroupActivity"),
                at("userinfo.PhotoActivity", "imageUrl", server.url() + "/upload/none.jpg", "canEdit", true),
                at("userinfo.SearchActivity"), at("userinfo.SetingActivity"),
                at("userinfo.TestReportDetailActivity", "canEdit", true, "report_state", 0),
                at("userinfo.TestReportDetailActivity", "canEdit", false, "report_state", 1),
        };
        // open returns null on failure; the loop ignores it and moves on to the next intent.
        for (Intent intent : screens) {
            open(intent);
        }
        // The version check runs from a fresh home, so the screen CheckHelper starts is the custom
        // version dialog; next fails the test at once if no screen was started.
        Activity main = open(at("MainActivity"));
        CheckHelper.startVersionCheck(main, new VersionParams.Builder().setDownloadUrl(server.url() + "/download/velrador.apk")
                .setTitle("发现新版本 V1.1.0").setUpdateMsg("修复已知问题").setCustomDownloadActivityClass(CustomVersionDialogActivity.class).build());
        open(next(main));
        try {
            // The helpers are built as anonymous subclasses whose callbacks do nothing; only
            // construction and the show calls made here are exercised.
            new DialogShareHelper(main) {
                public void onClickWechat() {
                }

                public void onClickPrint() {
                }

                public void onClickEmail() {
                }
            };
            new DialogTakePhoto(main) {
                public void ChooseImg() {
                }

                public void OpenCamera() {
                }
            }.ShowDialog();
            new DialogHelper(main, main.getString(R.string.ConfirmDelReport)) {
                public void OnclikOK() {
                }
            };
            new DialogWithEditTextHelper(main, main.getString(R.string.job_number)) {
                public void GetEdt(String str) {
                }
            };
            new DilogChooseHelper(main, main.getString(R.string.Quit_company_group), main.getString(R.string.Exit_company_description)) {
                public void OnclikOK() {
                }
            };
            CustomDialog confirm = new CustomDialog(main);
            confirm.setTitle(main.getString(R.string.ConfirmExit));
            confirm.setConfirmOnclickListener(main.getString(R.string.Confirm), () -> { });
            confirm.setCancelOnclickListener(main.getString(R.string.cancel), () -> { });
            confirm.show();
            View anchor = main.findViewById(android.R.id.content);
            // Both popups are anchored on the home's content view.
            new PickerUtils() {
                public void onSameClick() {
                }

                public void onDifferentClick() {
                }
            }.openPopupWindow(main, anchor, R.layout.dialog_bottom_popwindow_show, "Velrador  H6-70-L", "760 CCA");
            new SecondPickerUtils().openPopupWindow(main, anchor, R.layout.dialog_bottom_popwindow_show_second,
                    main.getResources().getStringArray(R.array.strBatteryPinPai), (v, position) -> { });
            // idle runs the work the dialogs posted while still inside the try, so its failures
            // land in errors as well.
            idle();
        } catch (Throwable e) {
            errors.add("dialogs: " + e);
        }
        // Comparing with an empty string makes the failure message list every collected error, one
        // per line.
        assertEquals("", String.join("\n", errors));
    }
}
