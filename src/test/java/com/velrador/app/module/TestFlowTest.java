/*
 * Drives the vehicle-inspection flow under Robolectric, from the home screen's battery button
 * through plate or VIN entry, the battery step and the battery settings form, to reading a
 * tester's QR message. The private helpers build on each other: enterVehicle opens the vehicle
 * screen, plate answers its plate scanner with a result, batteryStep follows the screen that
 * starts next, and settings scans a battery barcode from there. A camera frame is staged with
 * frame before the click that opens a scanner. When a test needs a known vehicle, it seeds the
 * backend's record list first. Every test starts signed in as the leader with camera, phone and
 * storage permissions granted.
 */
package com.velrador.app.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.zxing.BarcodeFormat;
import com.velrador.app.AppTest;
import com.velrador.app.MainActivity;
import com.velrador.app.R;
import com.velrador.app.module.scan_battery.BatteryInfoScanEnterActivity;
import com.velrador.app.module.scan_car.CameraCarVinCodeScanActivity;
import com.velrador.app.module.scan_car.EnterVehicleInfoActivity;
import com.velrador.app.scan.CommonActivity;
import com.velrador.app.scan.ScanResultView;
import com.velrador.app.test.ChargeReportActivity;
import com.velrador.app.test.ManualInputActivity;
import com.velrador.app.utils.SharedPreferenceUtils;
import com.velrador.backend.Tester;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;

/** From the home screen's "start test" to the tester's QR code. */
public class TestFlowTest extends AppTest {
    private static final String VIN = "LSVAM4187C2184752";

    @Before
    public void signedInWithCamera() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        // Camera permission is granted up front because the plate and VIN entries start their
        // scanners only with it; one test takes it back to check that nothing starts.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private static EnterVehicleInfoActivity enterVehicle() throws Exception {
        // Clicks the home screen's battery entry and follows the intent it fires, returning the
        // vehicle-info screen for the caller to drive.
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_gived_battery);
        return follow(next(main));
    }

    private static void plate(EnterVehicleInfoActivity evi, String plate) {
        // After the click opens the plate scanner, its intent is answered with result code 200 and
        // a "number" extra, which the vehicle screen takes as a read plate; idle lets the screen
        // act on it.
        click(evi, R.id.layout_cepai);
        shadowOf(evi).receiveResult(next(evi), 200, new Intent().putExtra("number", plate));
        idle();
    }

    /** The battery step of a vehicle with no record. */
    private static Activity batteryStep(String plate) throws Exception {
        EnterVehicleInfoActivity evi = enterVehicle();
        plate(evi, plate);
        // For a plate the backend has no record of, the screen started next is the battery step; a
        // known plate opens the last inspection instead, as a later test shows.
        return follow(started(evi));
    }

    private static Activity settings(Activity battery, String code) throws Exception {
        // Stages a CODE_128 frame with the battery code, opens the battery scanner and lets scan
        // decode it; the battery step then starts the settings form, which is returned.
        frame(code, BarcodeFormat.CODE_128);
        click(battery, R.id.layout_saodianchi);
        scan(battery);
        return follow(started(battery));
    }

    /** Draws the VIN scanner's marks and taps the first. */
    private static void tapCode(Activity common) {
        View view = common.findViewById(R.id.scan_result_view);
        // The marks are read from the static resultInfos only after this draw, so it must come
        // first; the bitmap takes the view's size so every mark falls inside it.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        RectF r = ScanResultView.resultInfos.get(0).rextX;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the centre of the first mark's rectangle make one tap on it.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
        idle();
    }

    private static void pick(int position) {
        ((ListView) shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.listview))
                .performItemClick(null, position, position);
        idle();
    }

    private static JsonObject record(String plate) {
        // Gson parses this leniently, accepting the unquoted keys and single quotes. batteryLife
        // 0.8 and ccaresult 640 are what the history screen shows as "80%（640CCA)". ratedValue 700
        // and batteryType 2 come back in the settings form as "700" and "EFB".
        return new Gson().fromJson("{carPlate:'" + plate + "', brand:'风帆', modelNumber:'M1', ccaresult:640,"
                + " testStandard:0, batteryType:2, ratedValue:700, batteryLife:0.8, voltagePercent:0.9, voltageValue:12.5,"
                + " totalResult:'电池良好', startVoltage:10.1, startAbility:0.7, powerResult:1, createTime:1000}", JsonObject.class);
    }

    @Test
    public void aScannedPlateOfANewVehicleOpensTheBatteryStep() throws Exception {
        // A plate with no server record skips the history screen, and the battery step shows the
        // plate as read.
        Activity battery = batteryStep("京A10001");
        assertEquals(BatteryInfoScanEnterActivity.class, battery.getClass());
        assertEquals("京A10001", text(battery, R.id.tv_plate_number));
    }

    @Test
    public void aTypedPlateIsLookedUpWithoutCameraNoScanAndOfflineAPlateGoesStraightToTheBatteryStep() throws Exception {
        EnterVehicleInfoActivity evi = enterVehicle();
        click(evi, R.id.layout_cepai);
        // Result code 10 with no data makes the vehicle screen open manual input, as the next
        // assertion expects.
        shadowOf(evi).receiveResult(next(evi), 10, null);
        idle();
        Activity manual = follow(next(evi));
        assertEquals(ManualInputActivity.class, manual.getClass());
        type(manual, R.id.edtview, "粤B54321");
        click(manual, R.id.tv_confirm);
        assertEquals("粤B54321", text(follow(started(manual)), R.id.tv_plate_number));

        // Offline, the plate is not looked up, so the next intent is the battery step itself.
        offline();
        plate(evi, "沪C11111");
        assertEquals(BatteryInfoScanEnterActivity.class.getName(), next(evi).getComponent().getClassName());
        // With the camera permission taken back, clicking the plate entry starts nothing.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        click(evi, R.id.layout_cepai);
        assertNull(shadowOf(evi).peekNextStartedActivity());
    }

    @Test
    public void aTappedVinIsStoredUnparsedAndLookedUpAnIllegalCodeIsIgnoredAndAVinCanBeTyped() throws Exception {
        EnterVehicleInfoActivity evi = enterVehicle();
        // The QR frame carries the VIN with C turned into I; tapping that mark leaves the scanner
        // open, so the code is ignored.
        frame(VIN.replace('C', 'I'), BarcodeFormat.QR_CODE);
        click(evi, R.id.linear_scan_frame_number);
        Intent scan = next(evi);
        Activity common = follow(scan);
        tapCode(common);
        assertFalse(common.isFinishing());
        click(common, R.id.tv_manual_input);
        // The scanner's own result code is passed back to the vehicle screen, which then opens
        // manual input for a typed VIN.
        shadowOf(evi).receiveResult(scan, shadowOf(common).getResultCode(), null);
        idle();
        Activity manual = follow(next(evi));
        type(manual, R.id.edtview, "LFV2A21K8A3012345");
        click(manual, R.id.tv_confirm);
        assertEquals("LFV2A21K8A3012345", text(follow(started(manual)), R.id.tv_frame_number));

        frame(VIN, BarcodeFormat.QR_CODE);
        click(evi, R.id.linear_scan_frame_number);
        common = follow(next(evi));
        tapCode(common);
        // A legal VIN closes the scanner and appears on the battery step as scanned, with the
        // vehicle info empty because the code is stored without being parsed.
        assertTrue(common.isFinishing());
        Activity battery = follow(started(evi));
        assertEquals(VIN, text(battery, R.id.tv_frame_number));
        assertEquals("", text(battery, R.id.tv_vehicle_info));
    }

    @Test
    public void theZxingVinScannerPostsALegalVin() throws Exception {
        EnterVehicleInfoActivity evi = enterVehicle();
        // isZxingScan makes the common scanner start CameraCarVinCodeScanActivity, as the next
        // assertion checks; the CODE_128 frame staged after that is what this scanner reads.
        Activity common = start(CommonActivity.class, new Intent().putExtra("isZxingScan", true));
        Intent zxing = next(common);
        assertEquals(CameraCarVinCodeScanActivity.class.getName(), zxing.getComponent().getClassName());
        frame("LFV2A21K8A3012345", BarcodeFormat.CODE_128);
        assertTrue(follow(zxing).isFinishing());
        // The VIN reaches the vehicle screen opened earlier, which goes on to the battery step.
        assertEquals("LFV2A21K8A3012345", text(follow(started(evi)), R.id.tv_frame_number));
    }

    @Test
    public void aKnownPlateOpensTheLastInspectionWhichOffersTheSameBatterysSettingsOrTheBatteryStep() throws Exception {
        // Seeding a record for this plate makes the lookup open the last-inspection screen instead
        // of the battery step.
        server.records().add(record("京A20001"));
        EnterVehicleInfoActivity evi = enterVehicle();
        plate(evi, "京A20001");
        Activity history = follow(started(evi));
        assertEquals("80%（640CCA)", text(history, R.id.tv_battery_life));
        click(history, R.id.tv_editcarno);
        // Editing the plate there uses the same 200 and "number" answer as the vehicle screen.
        shadowOf(history).receiveResult(next(history), 200, new Intent().putExtra("number", "京A20009"));
        assertEquals("京A20009", text(history, R.id.tv_frame_carno));

        // Confirming the battery opens a popup. Its "same" choice starts the settings form with
        // HistorData 200, filled with the record's rated value, type, brand and model.
        click(history, R.id.tv_confirmed_cell);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_same).performClick();
        Intent same = next(history);
        assertEquals(200, same.getIntExtra("HistorData", 0));
        Activity settings = follow(same);
        assertEquals(Arrays.asList("700", "EFB", "风帆", "M1"), Arrays.asList(text(settings, R.id.et_rated_CCA_value),
                text(settings, R.id.tv_battery_type), text(settings, R.id.tv_optional), text(settings, R.id.tv_battery_level)));

        // The "different" choice goes back to the battery step instead.
        click(history, R.id.tv_confirmed_cell);
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_different).performClick();
        assertEquals(BatteryInfoScanEnterActivity.class.getName(), next(history).getComponent().getClassName());
    }

    @Test
    public void aScannedBatteryCodeFillsTheSettingsFromTheCatalogue() throws Exception {
        // Code 6901234500011 is in the backend's catalogue, and the form fills in the background,
        // hence the wait on the rating field.
        Activity settings = settings(batteryStep("京A30001"), "6901234500011");
        waitFor(() -> !text(settings, R.id.et_rated_CCA_value).isEmpty());
        assertEquals(Arrays.asList("CCA(SAE)", "760", "免维护", "Velrador", "H6-70-L"), Arrays.asList(
                text(settings, R.id.tv_test_standard), text(settings, R.id.et_rated_CCA_value),
                text(settings, R.id.tv_battery_type), text(settings, R.id.tv_optional), text(settings, R.id.tv_battery_level)));
    }

    @Test
    public void typedBatteryDataOpenTheSettingsWithoutACodeOrWithTheOneScannedBefore() throws Exception {
        Activity battery = batteryStep("京A40001");
        click(battery, R.id.tv_manual_input);
        Intent typed = next(battery);
        // Manual input carries no scanned "message", so the rating starts empty.
        assertNull(typed.getStringExtra("message"));
        assertEquals("", text(follow(typed), R.id.et_rated_CCA_value));

        // An unknown code still opens the form but toasts that no battery information is
        // available.
        settings(battery, "6901234599990");
        assertEquals(app().getString(R.string.BatteryInformationNotAvailable), toast());
        // Leaving a form opened by a catalogue code keeps that code, so a later manual input fills
        // rating 400 from it.
        settings(battery, "6901234500035").onBackPressed();
        click(battery, R.id.tv_manual_input);
        Activity settings = follow(next(battery));
        waitFor(() -> "400".equals(text(settings, R.id.et_rated_CCA_value)));
    }

    @Test
    public void theRatingIsCheckedAndThePickersAndOldDataFillTheForm() throws Exception {
        Activity battery = batteryStep("京A50001");
        click(battery, R.id.tv_manual_input);
        Activity settings = follow(next(battery));
        // The old-data button stays hidden while nothing has been saved.
        assertEquals(View.GONE, settings.findViewById(R.id.tv_old_data).getVisibility());
        click(settings, R.id.tv_scan_qr_code);
        assertEquals(app().getString(R.string.enterTheRating), toast());
        // An empty rating and a zero rating are each refused with their own toast before any scan.
        type(settings, R.id.et_rated_CCA_value, "0");
        click(settings, R.id.tv_scan_qr_code);
        assertEquals(app().getString(R.string.enterRatingNoZero), toast());
        // The rating field caps input: typing 2500 leaves 2000.
        type(settings, R.id.et_rated_CCA_value, "2500");
        assertEquals("2000", text(settings, R.id.et_rated_CCA_value));

        click(settings, R.id.tv_test_standard);
        // Positions 4 and 3 are saved as "3" and "2", then read back as "EN" and "EFB". Position 9
        // of the brand list makes the field editable for a typed brand.
        pick(4);
        click(settings, R.id.tv_battery_type);
        pick(3);
        click(settings, R.id.tv_optional);
        pick(9);
        assertTrue(settings.findViewById(R.id.tv_optional).isFocusable());
        type(settings, R.id.tv_optional, "Hansa");
        type(settings, R.id.et_rated_CCA_value, "650");
        click(settings, R.id.tv_scan_qr_code);
        // Pressing scan with a valid rating saves standard, rating, type, brand and an empty model
        // as the old data.
        assertEquals(Arrays.asList("3", "650", "2", "Hansa", ""),
                Arrays.asList(SharedPreferenceUtils.GetSharedPreenceOldData(app())));

        click(battery, R.id.tv_manual_input);
        Activity again = follow(next(battery));
        // In a fresh form, the old-data button refills the fields from those saved values.
        click(again, R.id.tv_old_data);
        assertEquals(Arrays.asList("EN", "650", "EFB", "Hansa"), Arrays.asList(text(again, R.id.tv_test_standard),
                text(again, R.id.et_rated_CCA_value), text(again, R.id.tv_battery_type), text(again, R.id.tv_optional)));
    }

    @Test
    public void aTestersMessageOpensTheTestReportAndAChargersTheChargeReport() throws Exception {
        Activity battery = batteryStep("京A60001");
        // Tester builds one battery-test message and one charge message to stage as QR frames.
        String test = Tester.batteryTest(12.6, 5.2, 700, 25, 10.2, 14.1, 1.2, 123456);
        String charge = Tester.charge(100012, 7, 1, 2.5, 10, 12.1, 14.4, 60, 3, 25, 0, "12345678");
        // Each pass opens a fresh settings form with a valid rating. message == test compares
        // references, which works because the loop walks these same two strings.
        for (String message : new String[]{test, charge}) {
            click(battery, R.id.tv_manual_input);
            Activity settings = follow(next(battery));
            type(settings, R.id.et_rated_CCA_value, "650");
            frame(message, BarcodeFormat.QR_CODE);
            click(settings, R.id.tv_scan_qr_code);
            scan(settings);
            Intent report = next(settings);
            assertEquals((message == test ? NewTestingReportActivity.class : ChargeReportActivity.class).getName(),
                    report.getComponent().getClassName());
            assertEquals(message, report.getStringExtra("message"));
            // The report gets the raw message and isAotoSave true, and the settings form closes
            // behind it.
            assertTrue(report.getBooleanExtra("isAotoSave", false));
            assertTrue(settings.isFinishing());
        }
    }
}
