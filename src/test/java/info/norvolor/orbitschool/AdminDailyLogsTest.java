/*
 * Robolectric tests of the admin daily-log screens: each opens the admin home, taps a tile and
 * checks what the opened screen lists from the test server's data. The helpers open a tile and
 * idle the main looper so that the new fragment sits in R.id.frame. Others read text from a view
 * or a bound row, scroll the strip of days until a card is bound, and wait until no dialog is
 * showing. Several tests count the dialogs ever shown, because each load shows a "Please Wait..."
 * dialog, so the count tells how many loads ran. The last adapter test binds rows directly without
 * opening any screen.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;

import info.norvolor.orbitschool.DailyTracker.AdmissionTracker.AdmissionTrackerAdapter;
import info.norvolor.orbitschool.admindailylogs.adminadmissions.AdmissionAdapter;
import info.norvolor.orbitschool.admindailylogs.adminadmissions.Admissions;
import info.norvolor.orbitschool.admindailylogs.admincash.AdminCashFragment;
import info.norvolor.orbitschool.admindailylogs.studentAttendenceView.StudentAttendanceFragment;

public class AdminDailyLogsTest extends AppTest {

    /** Taps a tile of the screen in R.id.frame and returns the screen it opens there. */
    private static Fragment open(MainActivityAdmin home, int tile) {
        // The click only queues a fragment transaction. The main looper must be idled before the
        // new fragment can be looked up, which is why the lookup is done again afterwards.
        home.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static String row(RecyclerView list, int position, int id) {
        // findViewHolderForAdapterPosition returns null for a row that is not bound, so callers
        // first wait with rows until the list holds enough rows.
        return text(list.findViewHolderForAdapterPosition(position).itemView, id);
    }

    /** Scrolls the strip of days to a day, as the user does, and returns its card. */
    private static View day(View screen, int position) throws Exception {
        RecyclerView strip = (RecyclerView) screen.findViewById(R.id.rec);
        // scrollToPosition only requests the scroll; rows is then given the strip's full item
        // count so that the target card is bound before its holder is looked up.
        strip.scrollToPosition(position);
        rows(strip, strip.getAdapter().getItemCount());
        return strip.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.card);
    }

    /** Waits until every "Please Wait..." dialog is gone, so no earlier request is still on its way. */
    private static void settle() throws Exception {
        waitFor(() -> {
            // getShownDialogs keeps every dialog ever shown, dismissed ones included, so each
            // one's isShowing is checked instead of the list's size.
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void dailyLogsShowTheDaysCountsAndAnotherDaysCash() throws Exception {
        MainActivityAdmin home = adminHome(null);
        final View logs = open(home, R.id.daily).getView();
        // The counts come from a background load, so the test waits for the text and does not read
        // it at once.
        waitFor(() -> text(logs, R.id.cash).equals("Cash : 2\nRs. 3500"));
        assertEquals("Vouchers : 2", text(logs, R.id.voucher));
        // Tapping another card makes the screen load that day. settle waits for that load to end
        // before the new cash text is compared.
        day(logs, 19).performClick();
        settle();
        assertEquals("Cash : 1\nRs. 1200", text(logs, R.id.cash));
        // The cash line itself is a tap target that replaces the screen in R.id.frame with
        // AdminCashFragment.
        logs.findViewById(R.id.cash).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AdminCashFragment cash = (AdminCashFragment) home.getSupportFragmentManager().findFragmentById(R.id.frame);
        RecyclerView list = rows((RecyclerView) cash.getView().findViewById(R.id.rec), 1);
        assertEquals("Student Name : Meera Shah", row(list, 0, R.id.name));
    }

    @Test
    public void vouchersTrackerListsTheDayAndSearchFilters() throws Exception {
        View tracker = open(adminHome(null), R.id.voucher).getView();
        RecyclerView list = rows((RecyclerView) tracker.findViewById(R.id.recyclerView), 2);
        ((EditText) tracker.findViewById(R.id.search)).setText("stationers");
        rows(list, 1);
        assertEquals("Receiver : Sharma Stationers", row(list, 0, R.id.name));
    }

    @Test
    public void admissionsTrackerListsTheDay() throws Exception {
        View tracker = open(adminHome(null), R.id.add_addmission).getView();
        RecyclerView list = rows((RecyclerView) tracker.findViewById(R.id.recyclerView), 1);
        assertEquals("Kabir Joshi", row(list, 0, R.id.name));
    }

    @Test
    public void enquiryTrackerListsTheDay() throws Exception {
        View tracker = open(adminHome(null), R.id.enq).getView();
        RecyclerView list = rows((RecyclerView) tracker.findViewById(R.id.recyclerView), 1);
        assertEquals("Name : Priya Nair", row(list, 0, R.id.name));
        assertEquals("Remark : Wants a school visit", row(list, 0, R.id.rFollup));
    }

    @Test
    public void feesTrackerListsTheDaysCollection() throws Exception {
        View tracker = open(adminHome(null), R.id.feesTrac).getView();
        RecyclerView list = rows((RecyclerView) tracker.findViewById(R.id.recyclerView), 2);
        assertEquals("Name : Ravi Rao", row(list, 1, R.id.name));
        // The amount is shown with one decimal place, the way a Java double prints.
        assertEquals("Rs.2000.0/-", row(list, 1, R.id.vnum));
    }

    @Test
    public void studentsAttendanceShowsAClasssAbsentStudents() throws Exception {
        // Child 103 (class 10, batch 101) marked absent today, as the faculty's attendance screen stores it.
        server.rows("attendance").add(new Gson().fromJson("{\"ID\": \"103\", \"Date_On\": \""
                + new SimpleDateFormat("dd/MM/yyyy").format(new Date()) + "\", \"Status\": \"Absent\", "
                + "\"Remark\": \"Fever\", \"Head_Id\": \"1\", \"Std_Id\": \"10\", \"Batch_ID\": \"101\"}",
                JsonObject.class));
        MainActivityAdmin home = adminHome(null);
        // The attendance tile sits on the daily-logs screen, so that screen is opened first.
        open(home, R.id.daily);
        StudentAttendanceFragment attendance = (StudentAttendanceFragment) open(home, R.id.attendance);
        final RecyclerView list = (RecyclerView) attendance.getView().findViewById(R.id.recyclerView);
        // The search only makes sense once the list has its adapter, so the test waits for it
        // before typing.
        waitFor(() -> list.getAdapter() != null);
        ((EditText) attendance.getView().findViewById(R.id.search)).setText("10th");
        rows(list, 1);
        // The class row counts the one absent record added at the top of the test.
        assertEquals("1", row(list, 0, R.id.absent));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view).performClick();
        // Clicking a class card shows a nested list of that class's absent children inside the
        // row; rows on the outer list lays it out again before the inner list is read.
        RecyclerView absent = rows((RecyclerView) rows(list, 1).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.recyclerView), 1);
        assertEquals("Meera Shah", row(absent, 0, R.id.batch_name));
        // Status and remark share one text view, separated by a newline.
        assertEquals("Status : Absent\nRemark : Fever", row(absent, 0, R.id.total));
    }

    @Test
    public void collectionTileOpensTheReportWithTheDaysRows() throws Exception {
        MainActivityAdmin home = adminHome(null);
        View report = open(home, R.id.collection).getView();
        // Opening this tile also sets the activity title.
        assertEquals("Fees Collection", home.getTitle().toString());
        RecyclerView list = rows((RecyclerView) report.findViewById(R.id.recyclerView), 2);
        assertEquals("Name : Asha Rao", row(list, 0, R.id.name));
        assertEquals("Receipt No : 501", row(list, 0, R.id.lFollup));
    }

    @Test
    public void voucherAddOpensThePortalForm() throws Exception {
        MainActivityAdmin home = adminHome(null);
        open(home, R.id.voucher);
        WebView form = (WebView) open(home, R.id.add_voucher).getView();
        // The form is a WebView; the shadow records the last URL it was asked to load.
        assertEquals("http://app.school.example/AppForm/Add_Voucher", shadowOf(form).getLastLoadedUrl());
    }

    @Test
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void recycledAdmissionRowsShowWhatTheirAdmissionHas() {
        // This admission has only a name and a mobile, so its father line should be hidden.
        Admissions bare = new Admissions();
        bare.setName("Dev Patil");
        bare.setFather_Mobile("9000011111");
        Admissions full = new Admissions();
        full.setName("Isha Kulkarni");
        full.setFather_Name("Ajay Kulkarni");
        full.setFather_Mobile("9000022222");
        full.setMother_Name("Sneha Kulkarni");
        full.setMobile_For_SMS("9000022222");
        full.setAddress("Pune");
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView.Adapter[] adapters = {new AdmissionAdapter(context, Arrays.asList(bare, full)),
                new AdmissionTrackerAdapter(context, Arrays.asList(bare, full))};
        for (RecyclerView.Adapter adapter : adapters) {
            // A holder is created once with a plain FrameLayout as parent and view type 0, then
            // reused.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(context), 0);
            adapter.onBindViewHolder(holder, 0);
            assertEquals(View.GONE, holder.itemView.findViewById(R.id.Fname).getVisibility());
            // Binding the full admission into the holder that just showed the bare one checks that
            // views hidden for one row become visible again when the holder is recycled.
            adapter.onBindViewHolder(holder, 1);
            for (int id : new int[] {R.id.Fname, R.id.Mname, R.id.phone, R.id.roll}) {
                assertEquals(View.VISIBLE, holder.itemView.findViewById(id).getVisibility());
            }
            // Father name and phone are joined into one line.
            assertEquals("Father Name : Ajay Kulkarni Phone : 9000022222", text(holder.itemView, R.id.Fname));
        }
    }

    @Test
    public void trackerDaysLoadOnceWhenOpenedAndOnceATap() throws Exception {
        // The same load counting is repeated for each tracker tile.
        for (int tile : new int[] {R.id.voucher, R.id.enq, R.id.feesTrac, R.id.add_addmission}) {
            MainActivityAdmin home = adminHome(null);
            // The home may still be loading; settling first makes the baseline count exact.
            settle();
            int shown = ShadowDialog.getShownDialogs().size();
            View tracker = open(home, tile).getView();
            // Scrolling binds cards but must not load. The one extra dialog is the load made when
            // the tracker opened.
            day(tracker, 60);
            settle();
            assertEquals(shown + 1, ShadowDialog.getShownDialogs().size());
            // One tap on another day must add exactly one load.
            day(tracker, 58).performClick();
            // Fetching the same card again rebinds it, and that must not start another load.
            day(tracker, 58);
            settle();
            assertEquals(shown + 2, ShadowDialog.getShownDialogs().size());
        }
    }

    @Test
    public void attendanceLeftBeforeItsReplyFailsStaysLeft() throws Exception {
        // Per the test's name, the screen is left with back before the reply for it fails.
        Fragment attendance = failingAfter(() -> {
            MainActivityAdmin home = adminHome(null);
            open(home, R.id.daily);
            Fragment screen = open(home, R.id.attendance);
            home.onBackPressed();
            return screen;
        });
        // A null context shows the fragment stayed detached after the failed reply, so nothing
        // reattached it.
        assertNull(attendance.getContext());
    }
}
