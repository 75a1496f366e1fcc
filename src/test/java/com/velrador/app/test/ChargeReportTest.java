/*
 * Drives the charge report screen through Robolectric, starting from a charger QR code scanned on
 * the battery settings screen. Each test checks what the screen shows and what reaches the fake
 * server, the local database and the static PendingData queue. Setup clears static state that
 * outlives a test. The helpers scan a code, confirm the latest dialog, fetch the last uploaded
 * record and read every local row. The tests cover submitting, leaving by back online and offline,
 * reopening stored reports, the detail tabs, battery replacement with its queued old record,
 * deleting, the job number prompt and the title bar buttons.
 */
package com.velrador.app.test;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.velrador.app.AppTest;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.module.scan_battery.BatteryTestSettingActivity;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.saveReport.SaveReportService;
import com.velrador.app.userinfo.TestReportDetailActivity;
import com.velrador.app.utils.PendingData;
import com.velrador.app.utils.ResponseUtils;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.Util;
import com.velrador.app.utils.sqllit.DB_Helper;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.backend.Tester;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class ChargeReportTest extends AppTest {

    /** AGM, 5.5 h, 10.2 A, 11.8 V to 14.4 V, 62.5 Ah, 20, 25.3 °C, fault 3, check code 12345678. */
    private static final String CHARGE = Tester.charge(300012, 4711, 1, 5.5, 10.2, 11.8, 14.4, 62.5, 20, 25.3, 3, "12345678");

    @Before
    public void signedIn() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        // The fields reset here are static, so one test's queue or flags would otherwise leak into
        // the next; an empty list, not null, because tests call size() and add() on it.
        PendingData.pendingMaps = new ArrayList<>();
        PendingData.pendingDataCont = null;
        InspectionRecordListActivity.ISonResume = false;
        // lastClickTime is private, so reflection is used to zero it and keep a time left by an
        // earlier test from carrying over.
        Field click = Util.class.getDeclaredField("lastClickTime");
        click.setAccessible(true);
        click.setLong(null, 0);
        MyApplication.dataCont.setCarPlate("ZJ-A12345");
    }

    /** Shows the charger's code to the camera from the battery settings and opens the report it leads to. */
    private static ChargeReportActivity scan(String message) throws Exception {
        BatteryTestSettingActivity settings = start(BatteryTestSettingActivity.class);
        // The rated CCA field is filled with 600 before the scan is started.
        type(settings, R.id.et_rated_CCA_value, "600");
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        frame(message, BarcodeFormat.QR_CODE);
        click(settings, R.id.tv_scan_qr_code);
        scan(settings);
        // Clears the camera.frame property once the read has run, so no frame stays set for a
        // later scan in the same test.
        System.clearProperty("camera.frame");
        // The settings screen starts the report itself; next takes that started intent and follow
        // launches it as the returned activity.
        return follow(next(settings));
    }

    private static void ok(String typed) {
        // Null leaves the dialog's text field as it is; any other value replaces its text before
        // tv_ok is clicked.
        if (typed != null) {
            ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText(typed);
        }
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    private static JsonObject lastRecord() {
        // Throws IndexOutOfBoundsException when the server holds no records, since the index is
        // then -1.
        return server.records().get(server.records().size() - 1);
    }

    private static List<DataCont> localRows() {
        DB_Helper db = new DB_Helper(app());
        db.openDataBase();
        return db.queryAllDataList();
    }

    @Test
    public void aChargerCodeShowsItsChargeReportAndSubmitUploadsItAndCloses() throws Exception {
        // CHARGE traced: capacity 62.5 shows as "62.5" in red, 14.4 V as "14.40" with two
        // decimals, and fault code 3 gives the Battery_Fault_1 text.
        ChargeReportActivity report = scan(CHARGE);
        assertEquals("62.5", text(report, R.id.tv_battery_capacity));
        assertEquals("AGM", text(report, R.id.tv_charge_mode));
        assertEquals("5.5", text(report, R.id.fadonggang));
        assertEquals("14.40", text(report, R.id.txt_stargang));
        assertEquals(report.getString(R.string.Battery_Fault_1), text(report, R.id.txt_star));
        assertEquals(report.getResources().getColor(R.color.battryRed),
                ((TextView) report.findViewById(R.id.tv_battery_capacity)).getCurrentTextColor());
        assertEquals(report.getString(R.string.submit), text(report, R.id.tv_submit));
        click(report, R.id.tv_submit);
        assertEquals(report.getString(R.string.UploadSuccessfully), toast());
        assertTrue(report.isFinishing());
        JsonObject record = lastRecord();
        // The uploaded record has type 2 and keeps fault 3 as "3" in chargeBatteryType, and no
        // copy stays in the local table.
        assertEquals(2, record.get("type").getAsInt());
        assertEquals("AGM", record.get("chargePattern").getAsString());
        assertEquals("62.5", record.get("voltageCapacity").getAsString());
        assertEquals("3", record.get("chargeBatteryType").getAsString());
        assertEquals("12345678", record.get("checkCode").getAsString());
        assertEquals(0, localRows().size());
    }

    @Test
    public void anUploadThatAnswersAfterTheScreenClosedStillDropsTheLocalCopy() throws Exception {
        ChargeReportActivity report = scan(CHARGE);
        // The upload starts and the activity is destroyed before toast() waits for the answer, so
        // the toast and empty table show the answer is still handled after onDestroy.
        report.findViewById(R.id.tv_submit).performClick();
        getInstrumentation().callActivityOnDestroy(report);
        assertEquals(report.getString(R.string.UploadSuccessfully), toast());
        assertEquals(0, localRows().size());
    }

    @Test
    public void backUploadsANewReportAndOfflineKeepsItForTheList() throws Exception {
        int before = server.records().size();
        // Back on a new report uploads it without a submit click; waitFor polls until exactly one
        // more record arrives.
        scan(CHARGE).onBackPressed();
        waitFor(() -> server.records().size() == before + 1);
        assertEquals("AGM", lastRecord().get("chargePattern").getAsString());

        ChargeReportActivity report = scan(CHARGE);
        // Offline, back still closes the screen and the report waits as the one unsubmitted row
        // with imgviewChange shown, while the server count stays put.
        offline();
        report.onBackPressed();
        assertTrue(report.isFinishing());
        InspectionRecordListActivity list = start(InspectionRecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyviewNosubmit);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.imgviewChange).getVisibility());
        assertEquals(before + 1, server.records().size());
    }

    @Test
    public void aStoredChargeReportOpensFromTheRecordsList() throws Exception {
        postRecord("type", "2", "carPlate", "ZJ-B777", "chargePattern", "GEL", "voltageCapacity", "48.0",
                "chargeLength", "3.5", "chargeVoltage", "14.1", "chargeBatteryType", "0");
        InspectionRecordListActivity list = start(InspectionRecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyviewNosubmit);
        waitFor(() -> rows.getChildCount() > 0);
        click(rows.getChildAt(0));
        ChargeReportActivity report = follow(next(list));
        assertEquals("48.0", text(report, R.id.tv_battery_capacity));
        assertEquals("GEL", text(report, R.id.tv_charge_mode));
        // Fault type "0" hides txt_star, delete is hidden, and the submit button becomes back_top,
        // which only closes the screen.
        assertEquals(View.INVISIBLE, report.findViewById(R.id.txt_star).getVisibility());
        assertTrue(text(report, R.id.txt_date).startsWith(report.getString(R.string.DateInfo) + "20"));
        assertEquals(View.GONE, report.findViewById(R.id.tv_del_report).getVisibility());
        assertEquals(report.getString(R.string.back_top), text(report, R.id.tv_submit));
        click(report, R.id.tv_submit);
        assertTrue(report.isFinishing());
    }

    @Test
    public void moreDetailsShowTheChargeDataInFourTabs() throws Exception {
        ChargeReportActivity report = scan(CHARGE);
        click(report, R.id.tv_more);
        Intent intent = next(report);
        // tv_more hands report_state 1 to the detail screen, which shows fault 3 padded to "03"
        // and capacity with an Ah suffix.
        assertEquals(1, intent.getIntExtra("report_state", -1));
        TestReportDetailActivity details = follow(intent);
        assertEquals(4, ((TabLayout) details.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals("AGM", text(details, R.id.txt_title0));
        assertEquals("62.5Ah", text(details, R.id.txt_title2));
        assertEquals("03", text(details, R.id.txt_title7));
        assertEquals("12345678", text(details, R.id.txt_title8));
        assertEquals("3000V1.2", text(details, R.id.txt_title9));
        assertEquals("4711", text(details, R.id.txt_title10));
    }

    @Test
    public void replaceBatteryQueuesTheOldRecordUntilTheNewReportIsSubmitted() throws Exception {
        int before = server.records().size();
        ChargeReportActivity old = scan(CHARGE);
        // After confirmation, one map for the old record is queued in PendingData and the next
        // screen starts with CHANGEBATTERY 1.
        click(old, R.id.tv_change_battery);
        ok(null);
        Intent enter = next(old);
        assertEquals(1, enter.getIntExtra("CHANGEBATTERY", 0));
        assertEquals(1, PendingData.pendingMaps.size());
        follow(enter);
        ChargeReportActivity fresh = scan(Tester.charge(300012, 4712, 2, 2.0, 5.0, 12.1, 14.2, 70.0, 9, 20.0, 0, "87654321"));
        click(fresh, R.id.tv_submit);
        // Waits for both the queued old record and the new report and an empty local table; the
        // two are told apart by mode, AGM being the old one.
        waitFor(() -> server.records().size() == before + 2 && localRows().isEmpty());
        for (JsonObject sent : server.records().subList(before, before + 2)) {
            boolean replaced = sent.get("chargePattern").getAsString().equals("AGM");
            assertEquals(replaced ? 1 : 0, sent.get("hasChanged").getAsInt());
            assertEquals(replaced ? 0 : 1, sent.get("status").getAsInt());
        }
        assertEquals(0, PendingData.pendingMaps.size());
    }

    @Test
    public void leavingTheNewBatteryReportSendsTheQueuedRecordOnceAndClearsIt() throws Exception {
        int before = server.records().size();
        ChargeReportActivity old = scan(CHARGE);
        click(old, R.id.tv_change_battery);
        ok(null);
        follow(next(old));
        // Leaving the new report by back, not submitting, still sends the queued record with it
        // and empties the queue.
        scan(CHARGE).onBackPressed();
        waitFor(() -> server.records().size() == before + 2);
        assertEquals(0, PendingData.pendingMaps.size());
        waitFor(() -> localRows().isEmpty());
    }

    @Test
    public void theSaveServiceSendsAQueuedMapWhoseRecordIsGoneAndThenTheReport() throws Exception {
        int before = server.records().size();
        PendingData.pendingMaps.add(ResponseUtils.GetPostMapCharge(app(), MyApplication.dataCont));
        // The queued map goes first, which is why the record at index before has hasChanged 1; the
        // report follows it.
        new SaveReportService(0, 0).saveReport();
        waitFor(() -> server.records().size() == before + 2);
        assertEquals(1, server.records().get(before).get("hasChanged").getAsInt());
        assertEquals(0, PendingData.pendingMaps.size());
    }

    @Test
    public void deletingANewReportDiscardsItAndLeavesNoRowBehind() throws Exception {
        int before = server.records().size();
        ChargeReportActivity report = scan(CHARGE);
        click(report, R.id.tv_del_report);
        ok(null);
        assertTrue(report.isFinishing());
        ChargeReportActivity next = scan(CHARGE);
        click(next, R.id.tv_submit);
        // toast() is read, not checked, so the upload is answered before the count shows only the
        // second report arrived.
        toast();
        assertEquals(before + 1, server.records().size());
        assertEquals(0, localRows().size());
    }

    @Test
    public void aReportKeptOfflineIsDeletedFromTheList() throws Exception {
        DataCont kept = new DataCont();
        kept.setCarPlate("ZJ-C888");
        kept.voltageCapacity = "55.0";
        kept.chargePattern = "WET";
        kept.submitType = 2;
        DB_Helper db = new DB_Helper(app());
        db.openDataBase();
        db.insertData(kept);
        // Offline, the list holds only this hand-inserted row, so child 0 is the one opened and
        // deleted.
        offline();
        InspectionRecordListActivity list = start(InspectionRecordListActivity.class);
        click(((RecyclerView) list.findViewById(R.id.recyviewNosubmit)).getChildAt(0));
        ChargeReportActivity report = follow(next(list));
        assertEquals("WET", text(report, R.id.tv_charge_mode));
        click(report, R.id.tv_del_report);
        ok(null);
        assertTrue(report.isFinishing());
        assertEquals(0, localRows().size());
    }

    @Test
    public void aRequiredJobNumberIsAskedOnceAndSent() throws Exception {
        SharedPreferenceUtils.SetisInputNO(app(), true);
        ChargeReportActivity report = scan(CHARGE);
        click(report, R.id.tv_submit);
        assertEquals(report.getString(R.string.job_number),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_title)).getText().toString());
        ok("J-77");
        // After confirming, the main looper is advanced 600 ms before the toast and record are
        // read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        toast();
        assertEquals("J-77", lastRecord().get("orderNumber").getAsString());

        int before = server.records().size();
        MyApplication.dataCont = new DataCont();
        ChargeReportActivity left = scan(CHARGE);
        // With the setting on, back opens the job number dialog instead of closing; confirming
        // J-78 closes the screen and uploads it.
        left.onBackPressed();
        assertFalse(left.isFinishing());
        ok("J-78");
        assertTrue(left.isFinishing());
        waitFor(() -> server.records().size() == before + 1);
        assertEquals("J-78", lastRecord().get("orderNumber").getAsString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void trendAndWechatOpenTheirScreens() throws Exception {
        postRecord("type", "2", "carVin", "LSVAB4BR1FN000001", "chargePattern", "MF", "voltageCapacity", "40.0");
        MyApplication.dataCont.setCarPlate(null);
        MyApplication.dataCont.setCarVin("LSVAB4BR1FN000001");
        ChargeReportActivity report = scan(CHARGE);
        TextView trend = report.mTitlebar.getLeftImage();
        // The click is repeated inside waitFor until a started activity is recorded, so the test
        // does not rely on when the trend button first responds.
        waitFor(() -> {
            click(trend);
            return shadowOf(report).peekNextStartedActivity() != null;
        });
        assertEquals(TrendImageActivity.class.getName(), next(report).getComponent().getClassName());

        click(report.mTitlebar.getRightPic());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_wechat));
        assertEquals(WechatShareActivity.class.getName(), next(report).getComponent().getClassName());
    }
}
