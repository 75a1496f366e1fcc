/*
 * Tests the inspection-record list opened from the home screen, which puts records kept in the
 * local database ahead of pages fetched from the backend. It also covers the sort popup, uploading
 * a kept record, search, and the database helper itself. Before each test, an empty backend is
 * seeded with battery tests A0 to A20 one minute apart from T0 and a charge record CHG1 at T0 plus
 * 100 minutes; records a test adds are hidden afterwards so that order holds. Kept records are
 * written with DB_Helper, and openList waits for the first server page before a test reads rows.
 */
package com.velrador.app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import com.github.library.BaseRecyclerAdapter;
import com.github.library.view.FooterView;
import com.google.gson.JsonObject;
import com.velrador.app.AppTest;
import com.velrador.app.MainActivity;
import com.velrador.app.R;
import com.velrador.app.app.MyApplication;
import com.velrador.app.test.ChargeReportActivity;
import com.velrador.app.test.ManualInputActivity;
import com.velrador.app.test.SerchListActivity;
import com.velrador.app.userinfo.SearchActivity;
import com.velrador.app.utils.sqllit.DB_Helper;
import com.velrador.app.utils.sqllit.DataCont;
import com.velrador.app.view.TitleBarView;
import com.velrador.backend.Tester;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowCloseGuard;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The history list from the home screen's "test records": kept and server records, sort, upload, open, search. */
public class HistoryListTest extends AppTest {

    /**
     * Base time of every seeded record in epoch milliseconds; records sit whole minutes after it.
     */
    static final long T0 = 1700000000000L;

    private static DB_Helper db() {
        // Each call opens a new helper on the app's database; the shown callers never close it.
        DB_Helper db = new DB_Helper(app());
        db.openDataBase();
        return db;
    }

    /** A test report kept offline, as the report screens store it. */
    private static long keep(String plate) {
        DataCont d = new DataCont();
        d.setCarPlate(plate);
        d.setLife(70);
        d.setTotalResult("立即更换");
        d.setCreateTime(T0);
        // These are the values the list row is checked against. The id returned by insertData lets
        // a test check later that the row is gone.
        d.submitType = 1;
        d.setCCAResult(512);
        d.setVoltage(12.5);
        d.setPowerVoltage(14.1);
        return db().insertData(d);
    }

    @Before
    public void records() throws Exception {
        signIn(LEADER_PHONE, PASSWORD);
        // Seeding runs only on an empty backend, so the 22 records are posted once and shared by
        // every test.
        if (server.records().isEmpty()) {
            for (int i = 0; i < 21; i++) {
                postRecord("type", "1", "carPlate", "A" + i, "carVin", "VIN" + i, "batteryLife", "0.85",
                        "totalResult", "电池良好", "createTime", "" + (T0 + i * 60000), "ccaresult", "480");
            }
            postRecord("type", "2", "carPlate", "CHG1", "voltageCapacity", "60Ah", "chargeBatteryType", "1",
                    "chargePattern", "AGM", "hasChanged", "1", "createTime", "" + (T0 + 100 * 60000));
        }
        // ISonResume is static; resetting it keeps one test's saved report from changing how the
        // next list opens.
        InspectionRecordListActivity.ISonResume = false;
    }

    /** Records the tests added leave the backend's list as it was. */
    @After
    public void hideAddedRecords() {
        // Index 22 is the first record after the 21 tests and one charge seeded above, so only
        // records added by tests get the hidden flag.
        for (int i = 22; i < server.records().size(); i++) {
            server.records().get(i).addProperty("hidden", true);
        }
    }

    private static InspectionRecordListActivity openList() throws Exception {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.tv_test_record);
        InspectionRecordListActivity list = follow(next(main));
        // More than 20 adapter items means the first server page has arrived, not just the kept
        // rows.
        waitFor(() -> rows(list).getAdapter().getItemCount() > 20);
        return list;
    }

    private static RecyclerView rows(Activity a) {
        return a.findViewById(R.id.recyviewNosubmit);
    }

    private static View row(Activity a, int i) {
        // Scrolling first makes the RecyclerView bind position i, since
        // findViewHolderForAdapterPosition gives null for rows not laid out.
        rows(a).scrollToPosition(i);
        idle();
        return rows(a).findViewHolderForAdapterPosition(i).itemView;
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String plate(Activity a, int i) {
        return text(row(a, i), R.id.txt_name);
    }

    private static String s(int id) {
        return app().getString(id);
    }

    /** A finger tap (a click only reaches a clickable view). */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        // The up comes 10 ms after the down at the same point, so the pair is read as a tap.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 1, 1, 0));
        idle();
    }

    @Test
    public void listShowsKeptRecordsFirstThenServerPagesRefreshesAndLoadsMore() throws Exception {
        // The kept row comes first with its plate, a dashed frame number, life 70 shown as 70%, a
        // red result and the upload icon.
        keep("LOCAL1");
        InspectionRecordListActivity list = openList();
        View local = row(list, 0);
        assertEquals(s(R.string.Plate_number) + "：LOCAL1", text(local, R.id.txt_name));
        assertEquals(s(R.string.Frame_number) + "：————", text(local, R.id.txt_name_s));
        assertEquals(s(R.string.Battery_life3) + "：70%", text(local, R.id.txt_life));
        assertEquals(s(R.string.Battery_Result) + s(R.string.ImmediateReplacement), text(local, R.id.txt_result));
        assertEquals(app().getResources().getColor(R.color.battryRed), ((TextView) local.findViewById(R.id.txt_result)).getCurrentTextColor());
        assertEquals(View.VISIBLE, local.findViewById(R.id.imgviewChange).getVisibility());
        // Row 1 is CHG1, the newest server record. Its "60Ah" shows as 60.0Ah and hasChanged 1 as
        // replaced, and charge rows have no upload icon.
        View charge = row(list, 1);
        assertEquals(s(R.string.Battery_Capacity) + "60.0Ah", text(charge, R.id.txt_life));
        assertEquals(s(R.string.Battery_Fault) + s(R.string.Battery_Fault_Yes), text(charge, R.id.txt_result));
        assertEquals(s(R.string.Replaced), text(charge, R.id.txt_state));
        assertEquals(View.GONE, charge.findViewById(R.id.imgviewChange).getVisibility());
        // Row 2 is A20, with batteryLife 0.85 shown as 85% and createTime formatted in local time.
        View test = row(list, 2);
        assertEquals(s(R.string.Plate_number) + "：A20", text(test, R.id.txt_name));
        assertEquals(s(R.string.Frame_number) + "：VIN20", text(test, R.id.txt_name_s));
        assertEquals(s(R.string.Battery_life3) + "：85%", text(test, R.id.txt_life));
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm").format(T0 + 20 * 60000), text(test, R.id.txt_time));

        postRecord("type", "1", "carPlate", "NEW1", "createTime", "" + (T0 + 200 * 60000));
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(list.findViewById(R.id.swiperefresh), "mListener")).onRefresh();
        waitFor(() -> plate(list, 1).endsWith("NEW1"));

        // Rows run LOCAL1, NEW1, CHG1, then A20 down to A0, so A0 sits at 3 + 20 = 23; with the
        // footer, the adapter holds 25 items once every page is loaded.
        int last = 23;
        waitFor(() -> {
            rows(list).scrollToPosition(rows(list).getAdapter().getItemCount() - 1);
            return rows(list).getAdapter().getItemCount() == last + 2;
        });
        assertTrue(plate(list, last).endsWith("A0"));
        // Binding the footer row lets the test check that it reports all records loaded.
        row(list, last + 1);
        TextView footer = ((FooterView) ((BaseRecyclerAdapter) rows(list).getAdapter()).getFooterView()).mTextView;
        assertEquals(s(R.string.AllReportsLaded), footer.getText().toString());
        assertTrue(footer.isShown());
    }

    /** Online the list reads the unsent kept rows, offline all of them; no read leaves its cursor open. */
    @Test
    public void theListLeavesNoCursorOfTheKeptRecordsOpen() throws Exception {
        keep("LOCAL3");
        // Clearing the close-guard log first means only the two openings below can add errors.
        ShadowCloseGuard.reset();
        openList();
        offline();
        start(InspectionRecordListActivity.class);
        // Only errors raised from a DB_Helper query method count, so unclosed resources elsewhere
        // don't fail this test.
        assertEquals(0, ShadowCloseGuard.getErrors().stream().filter(e -> Arrays.stream(e.getStackTrace()).anyMatch(f ->
                f.getClassName().equals(DB_Helper.class.getName()) && f.getMethodName().startsWith("query"))).count());
    }

    @Test
    public void sortSendsCreateTimeAndNameSortsOnlyRecolour() throws Exception {
        InspectionRecordListActivity list = openList();
        // The layout opens the sort popup. Ascending time refetches, putting A0 then A1 first, and
        // marks the chosen item grey3.
        click(list, R.id.layout);
        TextView oldest = list.findViewById(R.id.txt_timeshen);
        oldest.performClick();
        waitFor(() -> plate(list, 0).endsWith("A0"));
        assertTrue(plate(list, 1).endsWith("A1"));
        assertEquals(s(R.string.Date_Time_ascending), text(list, R.id.textview));
        assertEquals(app().getResources().getColor(R.color.grey3), oldest.getCurrentTextColor());

        idle();
        TextView byName = list.findViewById(R.id.txt_namejiang);
        // Name sort changes only the label and colours, turning the time item back to white; A0
        // stays first.
        click(byName);
        assertEquals(s(R.string.Name_descending), text(list, R.id.textview));
        assertEquals(app().getResources().getColor(R.color.grey3), byName.getCurrentTextColor());
        assertEquals(app().getResources().getColor(R.color.white), oldest.getCurrentTextColor());
        assertTrue(plate(list, 0).endsWith("A0"));

        idle();
        list.findViewById(R.id.txt_timejiang).performClick();
        // Descending time refetches with CHG1, the latest seeded record, first.
        waitFor(() -> plate(list, 0).endsWith("CHG1"));
    }

    @Test
    public void uploadingAKeptRecordPostsItRemovesItAndRefreshes() throws Exception {
        long id = keep("LOCAL2");
        InspectionRecordListActivity list = openList();
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        // With a null active network the list counts as offline, so the upload click only toasts
        // and posts nothing.
        shadowOf(cm).setActiveNetworkInfo(null);
        row(list, 0).findViewById(R.id.imgviewChange).performClick();
        assertEquals(s(R.string.connectToTheNetwork), toast());
        int before = server.records().size();

        shadowOf(cm).setActiveNetworkInfo(online);
        idle();
        row(list, 0).findViewById(R.id.imgviewChange).performClick();
        // Online, the same click posts the kept record and refreshes, after which LOCAL2 is the
        // top row.
        waitFor(() -> server.records().size() == before + 1 && plate(list, 0).endsWith("LOCAL2"));
        JsonObject sent = server.records().get(before);
        // The posted record carries the CCA result as ccaresult, the voltage as voltageValue and
        // the power voltage as powerVoltage, with hasChanged 0.
        assertEquals(512, sent.get("ccaresult").getAsInt());
        assertEquals(14.1, sent.get("powerVoltage").getAsDouble(), 1e-9);
        assertEquals(12.5, sent.get("voltageValue").getAsDouble(), 1e-9);
        assertEquals(0, sent.get("hasChanged").getAsInt());
        // The kept row is deleted, and the row now at the top has no upload icon.
        assertTrue(db().queryData(id).isEmpty());
        assertEquals(View.GONE, row(list, 0).findViewById(R.id.imgviewChange).getVisibility());
    }

    @Test
    public void theListOpenedAfterASavedReportStaysOpenAndShowsIt() throws Exception {
        // The charge report reads the shared MyApplication.dataCont; opened offline with
        // isAotoSave and left with back, it sets ISonResume.
        MyApplication.dataCont = new DataCont();
        MyApplication.dataCont.setCarPlate("SAVED1");
        Intent intent = new Intent().putExtra("isAotoSave", true)
                .putExtra("message", Tester.charge(300012, 4711, 1, 5.5, 10.2, 11.8, 14.4, 62.5, 20, 25.3, 0, "12345678"));
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        offline();
        start(ChargeReportActivity.class, intent).onBackPressed();
        assertTrue(InspectionRecordListActivity.ISonResume);
        shadowOf(cm).setActiveNetworkInfo(online);
        // With ISonResume set, the list opened next must stay open and show SAVED1 first.
        InspectionRecordListActivity list = openList();
        assertFalse(list.isFinishing());
        assertTrue(plate(list, 0).endsWith("SAVED1"));
    }

    @Test
    public void searchListsTheMatchesOfTheTickedFieldsAndOpensOne() throws Exception {
        InspectionRecordListActivity list = openList();
        click(((TitleBarView) list.findViewById(R.id.titlebar)).getRightPic());
        SearchActivity search = follow(next(list));
        // Pressing next with no field ticked starts nothing; tap is used because a click only
        // reaches a clickable view.
        tap(search.findViewById(R.id.tv_next));
        assertEquals(null, shadowOf(search).getNextStartedActivity());

        // Ticking the first field lets next open the keyword input, which refuses an empty keyword
        // with a toast.
        click(((RecyclerView) search.findViewById(R.id.recyview)).findViewHolderForAdapterPosition(0).itemView);
        tap(search.findViewById(R.id.tv_next));
        ManualInputActivity input = follow(next(search));
        input.findViewById(R.id.tv_confirm).performClick();
        assertEquals(s(R.string.Keyword) + s(R.string.CanNotBeEmpty), toast());
        type(input, R.id.edtview, "CHG");
        click(input, R.id.tv_confirm);
        SerchListActivity found = follow(next(input));
        waitFor(() -> rows(found).getAdapter() != null);
        // Among the seeded plates, only CHG1 contains CHG; the adapter reports two items, the
        // first being the charge row.
        assertEquals(2, rows(found).getAdapter().getItemCount());
        assertEquals(s(R.string.Battery_Capacity) + "60.0Ah", text(row(found, 0), R.id.txt_life));
        assertEquals(s(R.string.Keyword) + "CHG", text(found, R.id.txt_serchname));

        // Opening a charge row starts the charge report.
        click(row(found, 0));
        assertEquals(ChargeReportActivity.class.getName(), next(found).getComponent().getClassName());
    }

    @Test
    public void aSearchPullOfflineOrAFailedPageStopsItsSpinnerAndSaysSo() throws Exception {
        click(((TitleBarView) openList().findViewById(R.id.titlebar)).getRightPic());
        // The search list is started directly, without a keyword.
        SerchListActivity found = start(SerchListActivity.class);
        waitFor(() -> rows(found).getAdapter() != null);
        SwipeRefreshLayout swipe = found.findViewById(R.id.swiperefresh);
        ConnectivityManager cm = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        android.net.NetworkInfo online = cm.getActiveNetworkInfo();
        offline();
        // The spinner is set by hand and the listener called directly; offline, the refresh must
        // turn it off and toast.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
        assertFalse(swipe.isRefreshing());
        assertEquals(s(R.string.connectToTheNetwork), toast());
        shadowOf(cm).setActiveNetworkInfo(online);

        // Clearing toasts means the next check sees only the toast from the failed page.
        ShadowToast.reset();
        unreachable(() -> {
            // Scrolling to position 20 asks for the next page while the backend can't be reached;
            // the failure toasts, and pageItem is expected to stay 1.
            rows(found).scrollToPosition(20);
            assertEquals(s(R.string.connectToTheNetwork), toast());
        });
        assertEquals(1, (int) ReflectionHelpers.getField(found, "pageItem"));
    }

    @Test
    public void aKeptRecordComesBackWithItsValues() {
        // A record with submitType 2, charge fields and voltages comes back unchanged through
        // insertData and queryData.
        DataCont d = new DataCont();
        d.setCarVin("LVIN");
        d.setVoltage(12.5);
        d.setPowerVoltage(14.1);
        d.setCCAResult(512);
        d.chargeMalfunction = 3;
        d.voltageCapacity = "62.5";
        d.submitType = 2;
        DB_Helper db = db();
        long id = db.insertData(d);
        DataCont back = db.queryData(id).get(0);
        assertEquals("LVIN", back.getCarVin());
        assertEquals(12.5, back.getVoltage(), 0);
        assertEquals(14.1, back.getPowerVoltage(), 0);
        assertEquals(512, back.getCCAResult(), 0);
        assertEquals(3, back.chargeMalfunction);
        assertEquals("62.5", back.voltageCapacity);
        assertEquals(2, back.submitType);
        // queryDataList(false) returns this row and queryDataList(true) does not; after
        // deleteData, queryAllDataList finds no rows.
        assertEquals(1, db.queryDataList(false).size());
        assertTrue(db.queryDataList(true).isEmpty());
        db.deleteData(id);
        assertTrue(db.queryAllDataList().isEmpty());
    }
}
