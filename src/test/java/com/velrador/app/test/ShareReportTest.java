/*
 * Tests the share dialog of a report: printing a label over Bluetooth, sending it by e-mail and
 * opening the share screen. Each test posts a record to the fake server and opens it as the newest
 * row of the history list, or starts a charge report from a scan. Printing is driven by
 * broadcasting a found device while the adapter discovers, and the bytes sent to the printer are
 * read back from a file in the app's files directory. Setup signs in, empties the static pending
 * queue, grants location permissions and turns the shadow adapter on.
 */
package com.velrador.app.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import com.velrador.app.AppTest;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.report.InspectionRecordListActivity;
import com.velrador.app.utils.PendingData;
import com.velrador.backend.Tester;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The share dialog of a report (title bar right): print the label, e-mail, WeChat. */
public class ShareReportTest extends AppTest {

    @Before
    public void signedIn() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        PendingData.pendingMaps = new ArrayList<>();
        shadowOf(app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Opens a record of the history list (0: the newest). */
    private static Activity openFromList(int position) throws Exception {
        InspectionRecordListActivity list = start(InspectionRecordListActivity.class);
        RecyclerView rows = list.findViewById(R.id.recyviewNosubmit);
        // Rows load from the server asynchronously; position 0 is the record the test has just
        // posted.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        click(rows.findViewHolderForAdapterPosition(position).itemView);
        return follow(next(list));
    }

    private static void share(Activity report, int item) {
        click(((com.velrador.app.view.TitleBarView) report.findViewById(R.id.titlebar)).getRightPic());
        click(ShadowDialog.getLatestDialog().findViewById(item));
    }

    /** The radio: while the adapter discovers, the printer is found once and discovery ends. */
    private static void printerInRange(String name) {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        // Acts only while a search runs: one ACTION_FOUND broadcast announces the printer and
        // discovery is cancelled; otherwise the method only idles.
        if (adapter.isDiscovering()) {
            BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
            shadowOf(printer).setName(name);
            app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
            adapter.cancelDiscovery();
        }
        idle();
    }

    /** What the printer received, then clears it. */
    private static String label() throws Exception {
        File out = new File(app().getFilesDir(), "printer-out.bin");
        // A missing file reads as an empty string; deleting it afterwards means the next read sees
        // only newer output.
        String s = out.exists() ? new String(Files.readAllBytes(out.toPath()), StandardCharsets.UTF_8) : "";
        out.delete();
        return s;
    }

    @Test
    public void printsTheTestLabelOfARecordOpenedFromTheList() throws Exception {
        postRecord("type", "1", "carPlate", "P-100", "carVin", "VIN100", "totalResult", "电池良好",
                "voltageValue", "12.6", "ccaresult", "612", "ratedValue", "600");
        share(openFromList(0), R.id.tv_print);
        printerInRange("VD-1000P");
        assertEquals(app().getString(R.string.printsuccess), toast());
        String label = label();
        // The QR code links to the record's report page; its id equals the server's record count,
        // the posted record being the newest.
        assertTrue(label, label.contains("QRCODE 426,20,0,1,3,0,\"" + server.url() + "/v2/report?id=" + server.records().size() + "\""));
        assertTrue(label, label.contains(app().getString(R.string.Test_Report)));
        // Plate and VIN are joined by a slash, 12.6 prints as 12.60V and 612 as 612CCA, and the
        // label ends with PRINT 1.
        assertTrue(label, label.contains("P-100/VIN100"));
        assertTrue(label, label.contains("电池良好"));
        assertTrue(label, label.contains(":12.60V"));
        assertTrue(label, label.contains(":612CCA"));
        assertTrue(label, label.endsWith("PRINT 1\n"));
    }

    @Test
    public void aPrinterFoundTwiceEndsTheSearchAndPrintsOneLabel() throws Exception {
        postRecord("type", "1", "carPlate", "P-300");
        share(openFromList(0), R.id.tv_print);
        BluetoothDevice printer = ShadowBluetoothDevice.newInstance("00:11:22:33:44:55");
        shadowOf(printer).setName("VD-1000P");
        // The same printer is announced twice without cancelling discovery; one label is printed
        // and discovery is off afterwards.
        app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        app().sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, printer));
        idle();
        assertEquals(app().getString(R.string.printsuccess), toast());
        assertFalse(BluetoothAdapter.getDefaultAdapter().isDiscovering());
        // split leaves one piece more than there are matches here because a newline follows the
        // last PRINT 1: one label gives two pieces.
        assertEquals(1, label().split("PRINT 1").length - 1);
    }

    @Test
    public void aFailedOpenGivesPrintFailedAndTheNextPrintSearchesAgain() throws Exception {
        postRecord("type", "2", "carPlate", "P-200", "voltageCapacity", "60Ah", "chargeBatteryType", "1",
                "chargePattern", "EFB", "chargeLength", "3.0", "ratedValue", "540", "checkCode", "87654321");
        Activity report = openFromList(0);
        share(report, R.id.tv_print);
        // The adapter is turned off once the print has started, so printfailed shows and nothing
        // with PRINT is written.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        printerInRange("P80A-2");
        assertEquals(app().getString(R.string.printfailed), toast());
        assertFalse(label().contains("PRINT"));

        ShadowToast.reset();
        // A second print starts a new search and succeeds.
        share(report, R.id.tv_print);
        printerInRange("P80A-2");
        assertEquals(app().getString(R.string.printsuccess), toast());
        String label = label();
        assertTrue(label, label.contains("QRCODE 426,20,0,1,3,0,\"" + server.url() + "/v2/report?id=" + server.records().size() + "\""));
        assertTrue(label, label.contains(app().getString(R.string.Charge_Report)));
        // Charge label: 60Ah prints as 60.0AH and 3.0 as 3.0H after the mode, fault type 1 gives
        // Battery_Fault_Yes, and rated value 540 prints as CCA540.
        assertTrue(label, label.contains("EFB " + app().getString(R.string.charge_mode_print) + " 60.0AH 3.0H"));
        assertTrue(label, label.contains(app().getString(R.string.Battery_Fault) + app().getString(R.string.Battery_Fault_Yes)));
        assertTrue(label, label.contains(": CCA540"));
        assertTrue(label, label.contains(":87654321"));
        assertTrue(label, label.contains(":P-200"));
    }

    @Test
    public void aNewChargeReportPrintsTheVehiclesLastQrCodeAndItsFault() throws Exception {
        postRecord("type", "2", "carPlate", "ZJ-C777", "voltageCapacity", "60");
        MyApplication.dataCont.setCarPlate("ZJ-C777");
        String scan = Tester.charge(300012, 4711, 1, 5.5, 10.2, 11.8, 14.4, 62.5, 20, 25.3, 3, "12345678");
        // Starts the report directly with isAotoSave and the scanned message; printing waits until
        // dataCont has printQrCodeUrl.
        ChargeReportActivity report = start(ChargeReportActivity.class,
                new Intent().putExtra("isAotoSave", true).putExtra("message", scan));
        waitFor(() -> MyApplication.dataCont.printQrCodeUrl != null);
        share(report, R.id.tv_print);
        printerInRange("VD-1000P");
        assertEquals(app().getString(R.string.printsuccess), toast());
        String label = label();
        assertTrue(label, label.contains("/v2/report?id=" + server.records().size() + "\""));
        // Values come from the scan: AGM, 62.5 Ah, 5.5 h, and fault 3 gives Battery_Fault_Yes.
        assertTrue(label, label.contains("AGM " + app().getString(R.string.charge_mode_print) + " 62.5AH 5.5H"));
        assertTrue(label, label.contains(app().getString(R.string.Battery_Fault) + app().getString(R.string.Battery_Fault_Yes)));
    }

    @Test
    public void emailsTheReportToTheConfirmedAddress() throws Exception {
        postRecord("type", "2", "carPlate", "ZJ-E1", "voltageCapacity", "60");
        Activity report = openFromList(0);
        share(report, R.id.tv_email);
        SendEmailActivity email = follow(next(report));
        EditText address = email.findViewById(R.id.et_email);
        assertEquals("leader@velrador.example", address.getText().toString());
        com.velrador.app.view.TitleBarView bar = email.findViewById(R.id.titlebar);
        // The address field starts filled; emptying it gives enter_valid_email and nothing reaches
        // the server.
        address.setText("");
        bar.getRightText().performClick();
        assertEquals(app().getString(R.string.enter_valid_email), toast());
        assertTrue(server.emails().isEmpty());

        ShadowToast.reset();
        address.setText("fleet@example.org");
        // A valid address sends one request carrying the address, type 2 and the record's id, and
        // the screen closes.
        bar.getRightText().performClick();
        assertEquals(app().getString(R.string.email_sent), toast());
        Map<String, String> sent = server.emails().get(0);
        assertEquals("fleet@example.org", sent.get("email"));
        assertEquals("2", sent.get("type"));
        assertEquals("" + server.records().size(), sent.get("id"));
        assertTrue(email.isFinishing());
    }

    @Test
    public void wechatOpensItsPage() throws Exception {
        postRecord("type", "1", "carPlate", "ZJ-W1");
        Activity report = openFromList(0);
        share(report, R.id.tv_wechat);
        WechatShareActivity wechat = follow(next(report));
        // The share screen's title reads wechat_share.
        assertEquals(app().getString(R.string.wechat_share),
                ((com.velrador.app.view.TitleBarView) wechat.findViewById(R.id.titlebar)).getMiddleText().getText().toString());
    }
}
