/*
 * Drives the battery test report from a tester's QR message through calculation, display, upload,
 * editing, battery replacement, deletion and offline storage. It checks both the screens and the
 * records the test server received. Before each test it signs in, starts a fresh shared record
 * with its own plate and grants the permissions the screens ask for. scanTester prepares the
 * message as a QR frame, starts the settings screen, fills in or waits for the rating, scans and
 * follows into the report. uploaded waits for the success toast, records picks this test's uploads
 * from the server by plate, and unreachable and offline cover uploads that fail.
 */
package com.velrador.app.module;

import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.velrador.app.AppTest;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.module.scan_battery.BatteryTestSettingActivity;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.test.InspectionReportModifyRegionActivity;
import com.velrador.app.test.TrendImageActivity;
import com.velrador.app.userinfo.PhotoActivity;
import com.velrador.app.userinfo.TestReportDetailActivity;
import com.velrador.app.utils.PendingData;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.app.utils.sqllit.DB_Helper;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.app.view.CustomSecondView;
import com.velrador.app.view.TitleBarView;
import com.velrador.backend.Tester;
import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.stream.Collectors;
import javax.imageio.ImageIO;
import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The battery test report, from the tester's QR code on the settings screen onward. */
public class NewTestingReportTest extends AppTest {

    /**
     * At rating 600 these readings give the good-battery report of the first test: 547 CCA shown,
     * life 0.7453 saved.
     */
    private static final String GOOD = Tester.batteryTest(12.45, 5.2, 540, 25, 10.1, 14.2, 1.2, 1001);

    @Before
    public void vehicle() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        // The pending list and the shared record are static, so both are replaced before each
        // test. The plate's nanoTime suffix is what lets records() tell this test's uploads apart.
        PendingData.pendingMaps = new ArrayList<>();
        MyApplication.dataCont = new DataCont();
        MyApplication.dataCont.setCarPlate("粤B" + System.nanoTime() % 100000);
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** Types the rating on the settings screen, scans the tester's code and opens the report. */
    private static NewTestingReportActivity scanTester(String rated, String message) throws Exception {
        // An empty intent with a typed rating starts the settings screen as for a fresh test.
        return scanTester(new Intent(), rated, message);
    }

    /** The same after the battery's barcode was scanned, as the battery step hands it on. */
    private static NewTestingReportActivity scanBattery(String barcode, String message) throws Exception {
        MyApplication.dataCont.setBarCode(barcode);
        // The barcode goes both into the shared record and into the message extra; the null rating
        // makes scanTester wait for the screen to fill the field itself.
        return scanTester(new Intent().putExtra("message", barcode), null, message);
    }

    private static NewTestingReportActivity scanTester(Intent intent, String rated, String message) throws Exception {
        // The message is prepared as a QR frame before the settings screen starts, and it is read
        // only after the scan button is clicked.
        frame(message, BarcodeFormat.QR_CODE);
        BatteryTestSettingActivity settings = start(BatteryTestSettingActivity.class, intent);
        EditText rating = settings.findViewById(R.id.et_rated_CCA_value);
        if (rated == null) {
            // With no rating given, the test waits until the screen has put a value into the
            // field.
            waitFor(() -> rating.length() > 0);
        } else {
            rating.setText(rated);
        }
        click(settings, R.id.tv_scan_qr_code);
        scan(settings);
        return follow(next(settings));
    }

    /** Types into the field editor the intent opens and submits it to the caller. */
    private static void modify(Activity caller, String text) throws Exception {
        // The started intent is kept because receiveResult must be given the same intent the
        // caller started.
        Intent intent = next(caller);
        Activity editor = follow(intent);
        type(editor, R.id.et_name, text);
        ((TitleBarView) editor.findViewById(R.id.titlebar)).getRightText().performClick();
        // One second on the main looper lets the submit finish before the editor's result code and
        // data are read and handed back to the caller.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(caller).receiveResult(intent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        idle();
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    private static void uploaded() {
        // The toast is reset so a later uploaded() waits for a new upload instead of matching this
        // one.
        waitFor(() -> app().getString(R.string.UploadSuccessfully).equals(ShadowToast.getTextOfLatestToast()));
        ShadowToast.reset();
    }

    private static List<JsonObject> records(String plate) {
        // Keeps the server's records whose carPlate equals the plate, in the order the server
        // lists them.
        return server.records().stream().filter(r -> plate.equals(r.get("carPlate").getAsString())).collect(Collectors.toList());
    }

    private static void confirm() {
        // Clicks OK in the latest dialog, the confirmation that the change-battery and delete
        // buttons open.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
    }

    @Test
    public void aScannedTestIsCalculatedShownAndUploadedOnce() throws Exception {
        String plate = MyApplication.dataCont.getCarPlate();
        NewTestingReportActivity report = scanTester("600", GOOD);
        uploaded();
        // Calling resume again makes the report show its values. The 547 on screen is the saved
        // 546.5 rounded.
        getInstrumentation().callActivityOnResume(report);
        assertEquals("547", text(report, R.id.tv_battery_percent));
        assertEquals(app().getString(R.string.GoodBattery), text(report, R.id.txt_star));
        assertEquals(app().getColor(R.color.battryGree), ((TextView) report.findViewById(R.id.txt_star)).getCurrentTextColor());
        assertEquals("79", text(report, R.id.tv_battery_electricity));
        assertEquals("100", text(report, R.id.tv_start_up_ability));
        assertEquals(app().getString(R.string.EngineConditionQualified), text(report, R.id.tv_engine_status_detail));
        // The pause gives any second upload time to reach the server, so the count of one means
        // the report was sent only once.
        Thread.sleep(300);
        List<JsonObject> saved = records(plate);
        assertEquals(1, saved.size());
        assertEquals(546.5, saved.get(0).get("ccaresult").getAsDouble(), 0.01);
        assertEquals(0.7453, saved.get(0).get("batteryLife").getAsDouble(), 0.0001);
        assertEquals("电池良好", saved.get(0).get("totalResult").getAsString());
    }

    @Test
    public void withJobNumbersOnAnEmptyNumberIsRefusedAndATypedOneUploaded() throws Exception {
        SharedPreferenceUtils.SetisInputNO(app(), true);
        String plate = MyApplication.dataCont.getCarPlate();
        scanTester("600", GOOD);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With job numbers on, the upload waits behind a job-number dialog; OK on an empty field
        // shows a prompt and sends nothing.
        assertEquals(app().getString(R.string.job_number), ((TextView) dialog.findViewById(R.id.tv_title)).getText().toString());
        dialog.findViewById(R.id.tv_ok).performClick();
        assertEquals("请输入内容!", ShadowToast.getTextOfLatestToast());
        assertTrue(records(plate).isEmpty());
        ((EditText) dialog.findViewById(R.id.et_content)).setText("2024001");
        dialog.findViewById(R.id.tv_ok).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        uploaded();
        assertEquals("2024001", records(plate).get(0).get("orderNumber").getAsString());
    }

    @Test
    public void aFixedWidthMessageIsDecodedByTheBackendAndShown() throws Exception {
        String plate = MyApplication.dataCont.getCarPlate();
        // The message goes straight into the report's intent with isAotoSave set, skipping the
        // settings screen and the scan; the backend decodes its fixed-width fields.
        NewTestingReportActivity report = start(NewTestingReportActivity.class, new Intent().putExtra("isAotoSave", true)
                .putExtra("message", Tester.charge(100012, 1001, 3, 2.5, 10.0, 12.10, 14.40, 60.0, 25, 25.0, 0, "12345678")));
        uploaded();
        assertEquals("50", text(report, R.id.tv_battery_electricity));
        CustomSecondView ring = report.findViewById(R.id.custom_battery_electricity);
        assertEquals(50, ring.getProgress());
        // The charge ring takes progress 50 from the report and is invalidated so that it redraws.
        assertTrue(shadowOf(ring).wasInvalidated());
        assertEquals(app().getString(R.string.EngineConditionQualified), text(report, R.id.tv_engine_status_detail));
        JsonObject saved = records(plate).get(0);
        assertEquals(12.1, saved.get("voltageValue").getAsDouble(), 0.001);
        assertEquals(14.4, saved.get("powerVoltage").getAsDouble(), 0.001);
    }

    /** The ring of the report, made in code, turned by an angle and by a finer progress scale. */
    @Test
    public void theRingKeepsItsAngleAndProgressTogether() {
        CustomSecondView ring = new CustomSecondView(app());
        // Progress 50 leaves the angle at 180 whatever angles were set before. After the maximum
        // is raised to 1000, progress 333 is kept exactly and reported once to the listener.
        ring.setAngle(90);
        ring.setAngle(91);
        ring.setProgress(50);
        assertEquals(180, ring.getAngle());
        List<Integer> heard = new ArrayList<>();
        ring.setSeekBarChangeListener((view, progress) -> heard.add(progress));
        ring.setMaxProgress(1000);
        ring.setProgress(333);
        assertEquals(333, ring.getProgress());
        assertEquals(Arrays.asList(333), heard);
        // Drawing into a 100 by 100 bitmap has no assertion; it only must not throw.
        ring.draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void aStoredReportOpensFromTheListAsStoredWithReadOnlyDetails() throws Exception {
        String plate = MyApplication.dataCont.getCarPlate();
        scanTester("600", GOOD);
        uploaded();
        InspectionRecordListActivity list = start(InspectionRecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyviewNosubmit);
        // The test waits for the adapter to list more than one item, then measures and lays out
        // the list so that its child rows exist to be clicked.
        waitFor(() -> rows.getAdapter().getItemCount() > 1);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        click(rows.getChildAt(0));
        NewTestingReportActivity report = follow(next(list));
        assertEquals("547", text(report, R.id.tv_battery_percent));
        assertEquals(app().getString(R.string.GoodBattery), text(report, R.id.txt_star));
        // The stored report shows the serial the server assigned and the back_top label. The
        // record count stays at one, so opening it does not upload again.
        assertEquals(app().getString(R.string.Test_SN) + records(plate).get(0).get("code").getAsString(), text(report, R.id.txt_no));
        assertEquals(app().getString(R.string.back_top), text(report, R.id.tv_submit));
        assertEquals(1, records(plate).size());
        click(report, R.id.tv_more);
        TestReportDetailActivity detail = follow(next(report));
        Fragment tab = detail.getSupportFragmentManager().getFragments().get(0);
        assertEquals("74%", text(tab, R.id.txt_life));
        // In the details of a stored report the rating field cannot be clicked for editing.
        assertFalse(tab.getView().findViewById(R.id.txt_rated_value).isClickable());
    }

    @Test
    public void aStandardSixReportShowsLifeFromResistance() throws Exception {
        MyApplication.dataCont.setStandard(6);
        // With standard 6 and rating 4, the percent field shows 64 and the CCA field shows the 5.2
        // resistance. The details show 535 CCA, the 534.8 from CalculationUtilTest rounded, next
        // to the rating of 4.
        NewTestingReportActivity report = scanTester(new Intent().putExtra("HistorData", 200), "4", GOOD);
        uploaded();
        assertEquals("64", text(report, R.id.tv_battery_percent));
        assertEquals(app().getString(R.string.Battery_life2), text(report, R.id.tv_battery_life));
        assertEquals("5.2m\u03a9", text(report, R.id.tv_cca_value));
        click(report, R.id.tv_more);
        Fragment tab = ((TestReportDetailActivity) follow(next(report))).getSupportFragmentManager().getFragments().get(0);
        assertEquals("535CCA", text(tab, R.id.txt_cca));
        assertEquals("4mOhm", text(tab, R.id.txt_rated_value));
    }

    @Test
    public void theTrendOfAVehicleKnownByItsVinDrawsItsEarlierRecords() throws Exception {
        // The vehicle is known only by its VIN; the plate is left empty.
        MyApplication.dataCont.setCarPlate("");
        MyApplication.dataCont.setCarVin("LSVAU2180N2183294");
        NewTestingReportActivity first = scanTester("600", GOOD);
        uploaded();
        ((TitleBarView) first.findViewById(R.id.titlebar)).getLeftImage().performClick();
        // With only one record, the trend button shows the no-data toast and opens nothing. A
        // fresh shared record with the same VIN then stands for the later visit.
        assertEquals(app().getString(R.string.NoData), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(first).getNextStartedActivity());
        MyApplication.dataCont = new DataCont();
        MyApplication.dataCont.setCarVin("LSVAU2180N2183294");
        NewTestingReportActivity second = scanTester("600", Tester.batteryTest(12.3, 6.0, 480, 20, 9.8, 14.0, 1.2, 1001));
        uploaded();
        click(((TitleBarView) second.findViewById(R.id.titlebar)).getLeftImage());
        TrendImageActivity trend = follow(next(second));
        LineChartView chart = trend.findViewById(R.id.chart);
        waitFor(() -> chart.getLineChartData().getAxisYLeft() != null);
        List<PointValue> points = chart.getLineChartData().getLines().get(0).getValues();
        assertEquals(2, points.size());
        // The two points follow test order: 74 from the first report's 0.7453 life, then 60 from
        // the second.
        assertEquals(74, (int) points.get(0).getY());
        assertEquals(60, (int) points.get(1).getY());
    }

    @Test
    public void moreDetailsEditTheRecordAndUploadTheBatteryPhoto() throws Exception {
        String plate = MyApplication.dataCont.getCarPlate();
        NewTestingReportActivity report = scanTester("600", GOOD);
        uploaded();
        getInstrumentation().callActivityOnResume(report);
        click(report, R.id.tv_more);
        TestReportDetailActivity detail = follow(next(report));
        String testId = records(plate).get(0).get("testId").getAsString();
        List<Fragment> tabs = detail.getSupportFragmentManager().getFragments();
        Fragment test = tabs.get(0);
        assertEquals("74%", text(test, R.id.txt_life));
        assertEquals("547CCA", text(test, R.id.txt_cca));
        assertEquals("5.2m\u03a9", text(test, R.id.txt_internal));
        click(test.getView().findViewById(R.id.txt_rated_value));
        assertEquals(InspectionReportModifyRegionActivity.class.getName(), shadowOf(detail).peekNextStartedActivity().getComponent().getClassName());
        // Raising the rating to 900 recalculates the record in place, giving life 0% and the
        // immediate-replacement result.
        modify(detail, "900");
        assertEquals("0%", text(test, R.id.txt_life));
        assertEquals(app().getString(R.string.Battery_Result) + app().getString(R.string.ImmediateReplacement), text(test, R.id.txt_total_result));
        click(tabs.get(1).getView().findViewById(R.id.tv_battery_type));
        modify(detail, "6-QW-60");
        click(tabs.get(2).getView().findViewById(R.id.tv_vehicle_maker));
        modify(detail, "BYD");
        // All three edits go to the same server record: still one record with the same testId, now
        // carrying the new rating, model and maker.
        waitFor(() -> records(plate).get(0).get("manufacturer").getAsString().equals("BYD"));
        assertEquals(1, records(plate).size());
        assertEquals(900, records(plate).get(0).get("ratedValue").getAsInt());
        assertEquals("6-QW-60", records(plate).get(0).get("modelNumber").getAsString());
        assertEquals(testId, records(plate).get(0).get("testId").getAsString());
        assertEquals("立即更换", records(plate).get(0).get("totalResult").getAsString());
        File photo = File.createTempFile("battery", ".png");
        ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "png", photo);
        ShadowToast.reset();
        // With the server unreachable, choosing a photo ends in the network prompt. The same steps
        // repeated afterwards upload it, and the picture path then starts with /upload/1-.
        unreachable(() -> {
            click(tabs.get(1).getView().findViewById(R.id.linear_photo));
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            shadowOf(detail).receiveResult(next(detail), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
            assertEquals(app().getString(R.string.connectToTheNetwork), toast());
        });
        click(tabs.get(1).getView().findViewById(R.id.linear_photo));
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(detail).receiveResult(next(detail), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> MyApplication.dataCont.getPicture().startsWith("/upload/1-"));
        click(tabs.get(1).getView().findViewById(R.id.linear_photo));
        // Tapping the photo again opens the viewer. Replacing the photo there uploads it again
        // under /upload/2-, and going back sets result code 6.
        Intent view = next(detail);
        PhotoActivity viewer = follow(view);
        ((TitleBarView) viewer.findViewById(R.id.titlebar)).getRightText().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_choose_img).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        shadowOf(viewer).receiveResult(next(viewer), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        waitFor(() -> MyApplication.dataCont.getPicture().startsWith("/upload/2-"));
        viewer.onBackPressed();
        assertEquals(6, shadowOf(viewer).getResultCode());
    }

    @Test
    public void replacingTheBatteryMarksTheOldRecordAndTheNextReportIsTheNewBattery() throws Exception {
        String plate = MyApplication.dataCont.getCarPlate();
        NewTestingReportActivity report = scanBattery("6901234500011", GOOD);
        uploaded();
        // Confirming the battery change closes the report and opens the battery scan entry screen.
        click(report, R.id.tv_change_battery);
        confirm();
        assertTrue(report.isFinishing());
        Intent scan = next(report);
        assertEquals(BatteryInfoScanEnterActivity.class.getName(), scan.getComponent().getClassName());
        follow(scan);
        scanBattery("6901234500028", Tester.batteryTest(12.7, 4.1, 700, 25, 10.5, 14.1, 1.2, 1001));
        uploaded();
        // Both records must arrive: the old one marked as changed with its barcode, the new one
        // unchanged, with status 1, its own barcode and CCA 700.
        waitFor(() -> records(plate).size() == 2);
        List<JsonObject> saved = records(plate);
        assertEquals(1, saved.get(0).get("hasChanged").getAsInt());
        assertEquals("6901234500011", saved.get(0).get("barCode").getAsString());
        assertEquals(0, saved.get(1).get("hasChanged").getAsInt());
        assertEquals(1, saved.get(1).get("status").getAsInt());
        assertEquals("6901234500028", saved.get(1).get("barCode").getAsString());
        assertEquals(700, saved.get(1).get("surveyCCA").getAsInt());
    }

    @Test
    public void withJobNumbersTheNewBatteryIsSentAfterTheReplacedOnesReply() throws Exception {
        String plate = MyApplication.dataCont.getCarPlate();
        NewTestingReportActivity report = scanBattery("6901234500011", GOOD);
        uploaded();
        click(report, R.id.tv_change_battery);
        confirm();
        follow(next(report));
        // Job numbers are switched on only after the replacement is confirmed, so the dialog asks
        // for the new battery's number.
        SharedPreferenceUtils.SetisInputNO(app(), true);
        scanBattery("6901234500028", Tester.batteryTest(12.7, 4.1, 700, 25, 10.5, 14.1, 1.2, 1001));
        DB_Helper db = new DB_Helper(app());
        db.openDataBase();
        // The local database empties once the replaced record's upload is answered; only then is
        // the job number typed and the new battery sent.
        waitFor(() -> db.queryAllDataList().isEmpty());
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.et_content)).setText("J-2");
        confirm();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        uploaded();
        List<JsonObject> saved = records(plate);
        assertEquals(2, saved.size());
        assertEquals("6901234500028", saved.get(1).get("barCode").getAsString());
        assertEquals(700, saved.get(1).get("surveyCCA").getAsInt());
    }

    @Test
    public void aNewBatteryReportAndTheReplacedRecordThatFailToUploadAreKept() throws Exception {
        String plate = MyApplication.dataCont.getCarPlate();
        NewTestingReportActivity report = scanTester("600", GOOD);
        uploaded();
        click(report, R.id.tv_change_battery);
        confirm();
        follow(next(report));
        unreachable(() -> {
            // Both uploads fail against the unreachable server; the wait ends when the latest
            // dialog has closed.
            scanTester("600", Tester.batteryTest(12.7, 4.1, 700, 25, 10.5, 14.1, 1.2, 1001));
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        });
        DB_Helper db = new DB_Helper(app());
        db.openDataBase();
        // Both records stay in the local database under this plate: the replaced one with CCA 540,
        // the new one with 700, and only one of them marked as changed.
        List<DataCont> kept = db.queryAllDataList();
        assertEquals(2, kept.size());
        for (DataCont record : kept) {
            assertEquals(plate, record.getCarPlate());
            assertEquals(record.isHasChanged() ? 540 : 700, record.getSurveyCCA(), 0);
        }
        assertTrue(kept.get(0).isHasChanged() != kept.get(1).isHasChanged());
    }

    @Test
    public void aReportCreatedUnderACommaDecimalLocaleIsDecodedAndShown() throws Exception {
        frame(GOOD, BarcodeFormat.QR_CODE);
        BatteryTestSettingActivity settings = start(BatteryTestSettingActivity.class);
        type(settings, R.id.et_rated_CCA_value, "600");
        click(settings, R.id.tv_scan_qr_code);
        scan(settings);
        // The default locale switches to German, which writes decimals with commas, only while the
        // report is created from the message. The finally block restores it so later tests keep
        // their locale.
        Locale locale = Locale.getDefault();
        Locale.setDefault(Locale.GERMANY);
        try {
            NewTestingReportActivity report = follow(next(settings));
            uploaded();
            assertEquals("547", text(report, R.id.tv_battery_percent));
        } finally {
            Locale.setDefault(locale);
        }
    }

    @Test
    public void deletingANewReportTakesItOffTheServer() throws Exception {
        String plate = MyApplication.dataCont.getCarPlate();
        NewTestingReportActivity report = scanTester("600", GOOD);
        uploaded();
        click(report, R.id.tv_del_report);
        confirm();
        // Deleting a new report waits for the screen to close; the server keeps the record but
        // marks it hidden.
        waitFor(report::isFinishing);
        assertTrue(records(plate).get(0).has("hidden"));
    }

    @Test
    public void offlineAReportIsKeptLocallyAndDeletingItRemovesTheRow() throws Exception {
        // Offline, the report closes at once and the record stays in the local database, from
        // where the list opens it again.
        offline();
        String plate = MyApplication.dataCont.getCarPlate();
        NewTestingReportActivity report = scanTester("600", GOOD);
        assertTrue(report.isFinishing());
        DB_Helper db = new DB_Helper(app());
        db.openDataBase();
        List<DataCont> local = db.queryDataList(false);
        assertEquals(plate, local.get(0).getCarPlate());
        InspectionRecordListActivity list = start(InspectionRecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyviewNosubmit);
        // Measuring and laying out the list creates the row view that is clicked.
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 1280);
        click(rows.getChildAt(0));
        report = follow(next(list));
        assertEquals(View.VISIBLE, report.findViewById(R.id.tv_del_report).getVisibility());
        click(report, R.id.tv_del_report);
        confirm();
        assertTrue(report.isFinishing());
        // Deleting the stored report removes its local row, and the server never received a record
        // for this plate.
        assertTrue(db.queryAllDataList().isEmpty());
        assertTrue(records(plate).isEmpty());
    }
}
