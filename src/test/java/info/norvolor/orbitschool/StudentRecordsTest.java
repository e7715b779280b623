/*
 * Robolectric tests of the student's record screens against the seeded test server: attendance and
 * lecture calendars, the fixed timetable, fees, remarks and the suggestion form. They run online,
 * offline and with the server down. Calendar tests open a home tile and wait in calendar until a
 * chosen day is marked in Caldroid's background map. They then compare colours through shown and
 * colour, tap a day and read the latest AlertDialog through message. Offline tests first load a
 * screen online and then call offline before reopening it. The last test drives the fees
 * RecyclerAdapter directly, binding one holder twice as recycling does.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import info.norvolor.orbitschool.fees.FeesItems;
import info.norvolor.orbitschool.fees.RecyclerViewHolder;

public class StudentRecordsTest extends AppTest {

    private static int colour(int id) {
        // Resolves a colour resource to its ARGB int so it can be compared with
        // ColorDrawable.getColor.
        return RuntimeEnvironment.getApplication().getResources().getColor(id);
    }

    /** The colour the calendar shows the day in, or 0 when it is not marked. */
    private static int shown(CaldroidFragment calendar, String ddMMyyyy) throws Exception {
        // day, from AppTest, turns the dd/MM/yyyy text into the map's key. A day the app never
        // marked has no entry, hence 0, and a mark that is not a ColorDrawable would make the cast
        // throw.
        Drawable drawable = calendar.getBackgroundForDateTimeMap().get(day(ddMMyyyy));
        return drawable == null ? 0 : ((ColorDrawable) drawable).getColor();
    }

    /** Opens the calendar of a home tile and waits until the day is marked. */
    private static CaldroidFragment calendar(final MainActivity home, int tile, final String ddMMyyyy) throws Exception {
        home.findViewById(tile).performClick();
        // Both conditions are needed because the fragment is found before its data arrives;
        // waiting for calendar1 alone could return a calendar with no marks yet.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.calendar1) != null
                && shown((CaldroidFragment) home.getSupportFragmentManager().findFragmentById(R.id.calendar1), ddMMyyyy) != 0);
        return (CaldroidFragment) home.getSupportFragmentManager().findFragmentById(R.id.calendar1);
    }

    private static String message() {
        // This is the last AlertDialog shown during the test, whether or not it is still on
        // screen; with none it is null and shadowOf fails.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return shadowOf(dialog).getMessage().toString();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void attendanceCalendarMarksTheAbsenceAndTheHolidayAndATapTellsTheStatus() throws Exception {
        CaldroidFragment calendar = calendar(studentHome(null), R.id.l7, "17/06/2024");
        // The wait in calendar was on the day asserted as half_black. The absent day is checked
        // only afterwards, assuming the app applies all its marks together.
        assertEquals(colour(R.color.half_black), shown(calendar, "17/06/2024"));
        assertEquals(colour(R.color.absentcolor), shown(calendar, "10/06/2024"));
        tap(calendar, "10/06/2024");
        // The text must match the app's spacing exactly: two spaces after Status, and each value
        // in brackets.
        assertEquals("Status  : [Absent]\nRemarks: [Fever]", message());
    }

    @Test
    public void offlineAttendanceCalendarShowsTheCachedDaysWithTheirOwnStatus() throws Exception {
        // This first online load is only there to fill the cache. The calendar reopened offline
        // waits on a different day, one marked present, while the absent day keeps its own colour.
        calendar(studentHome(null), R.id.l7, "17/06/2024");
        offline();
        CaldroidFragment calendar = calendar(studentHome(null), R.id.l7, "11/06/2024");
        assertEquals(colour(R.color.presentcolor), shown(calendar, "11/06/2024"));
        assertEquals(colour(R.color.absentcolor), shown(calendar, "10/06/2024"));
        tap(calendar, "11/06/2024");
        assertEquals("Status  : [Present]\nRemarks: [Came late]", message());
    }

    @Test
    public void lectureCalendarMarksLectureDaysAndADayListsItsLectures() throws Exception {
        final MainActivity home = studentHome(null);
        // The day waited on here is not asserted; only the past colour of another day is checked
        // before tapping it.
        CaldroidFragment calendar = calendar(home, R.id.l6, "04/06/2024");
        assertEquals(colour(R.color.past), shown(calendar, "03/06/2024"));
        tap(calendar, "03/06/2024");
        // The lecture list opens as a DialogFragment tagged TAG in the framework fragment manager,
        // not the support manager that holds the calendar.
        waitFor(() -> home.getFragmentManager().findFragmentByTag("TAG") != null);
        View dialog = ((DialogFragment) home.getFragmentManager().findFragmentByTag("TAG")).getView();
        // Row 1 is asserted below, so rows is told to expect both of that day's lectures.
        RecyclerView lectures = rows((RecyclerView) dialog.findViewById(R.id.lect_recycler_view), 2);
        assertEquals("Science", text(row(lectures, 1), R.id.tvlecture));
        assertEquals("03/06 Mon", text(row(lectures, 1), R.id.tvday));
        assertEquals("10:00 AM - 10:45 AM", text(row(lectures, 1), R.id.tvtime));
        assertEquals("TOPIC/REMARKS: Parts of a plant", text(row(lectures, 1), R.id.tvremarks));
    }

    @Test
    public void fixedTimetableHasAPagePerDayWithThatDaysLectures() throws Exception {
        MainActivity home = studentHome("Lecture-Fixed");
        final ViewPager pager = (ViewPager) home.findViewById(R.id.viewpager);
        // The tabs are read once the pager holds a first page. Child 0 is then taken as the first
        // day's list, so each page must itself be a RecyclerView.
        waitFor(() -> pager.getChildCount() > 0);
        TabLayout tabs = (TabLayout) home.findViewById(R.id.tabs);
        // Two tabs are expected, one for each day that has lectures in the seed data.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Tuesday", tabs.getTabAt(1).getText().toString());
        RecyclerView monday = rows((RecyclerView) pager.getChildAt(0), 2);
        assertEquals("Maths", text(row(monday, 0), R.id.tvlecture));
        assertEquals("FACULTY: Kiran Desai", text(row(monday, 0), R.id.tvfaculty));
    }

    @Test
    public void feesShowTheSummaryAndPaymentsWithChequeDetailsOnlyForACheque() throws Exception {
        MainActivity home = studentHome("Fees");
        RecyclerView payments = rows((RecyclerView) home.findViewById(R.id.fees_recycler_view), 3);
        // The balance field sits in the fragment's view under the frame container, not in the
        // payment rows.
        assertEquals("6000", text(home.findViewById(R.id.frame), R.id.tvtutbalance));
        assertEquals("Study Material Fee -", text(row(payments, 1), R.id.type_book_tution));
        // Row 1 is the cheque payment: its number is wrapped in spaces and brackets, and its bank
        // name shows. Row 0 is not a cheque, and its cheque number is GONE rather than left blank.
        assertEquals(" ( 004512 ) ", text(row(payments, 1), R.id.cheque_no));
        assertEquals(View.VISIBLE, row(payments, 1).findViewById(R.id.bank_name).getVisibility());
        assertEquals(View.GONE, row(payments, 0).findViewById(R.id.cheque_no).getVisibility());
    }

    @Test
    public void offlineFeesShowTheCachedPayments() throws Exception {
        // This online load only fills the cache. Waiting for all three payments makes sure they
        // are in before offline is called.
        rows((RecyclerView) studentHome("Fees").findViewById(R.id.fees_recycler_view), 3);
        offline();
        MainActivity home = studentHome("Fees");
        RecyclerView payments = rows((RecyclerView) home.findViewById(R.id.fees_recycler_view), 3);
        // Row 2 and the paid total can only come from the cache, since offline runs before this
        // second home is built.
        assertEquals("Receipt No. R-1003", text(row(payments, 2), R.id.receipt_no));
        assertEquals("18000", text(home.findViewById(R.id.frame), R.id.tvtutpaid));
    }

    @Test
    public void remarksShowTheChildsRemarks() throws Exception {
        RecyclerView remarks = rows((RecyclerView) studentHome("Remarks").findViewById(R.id.remarks_recycler_view), 1);
        assertEquals("Posted By: Kiran Desai", text(row(remarks, 0), R.id.tvposted));
        assertEquals("Uploaded On: 12/06/2024", text(row(remarks, 0), R.id.tvuploaded));
    }

    /** The suggestion form of child 102, whose records the reader tests do not count. */
    private static MainActivity suggestionForm() throws Exception {
        MainActivity home = studentHome(null);
        // GK_ID is changed after the home is built, so the new value is used when the l14 tile
        // opens the form.
        prefs().edit().putString("GK_ID", "102").commit();
        home.findViewById(R.id.l14).performClick();
        waitFor(() -> home.findViewById(R.id.btn_submit) != null);
        return home;
    }

    @Test
    public void suggestionWithTooShortASubjectIsRefusedAndThenStored() throws Exception {
        MainActivity home = suggestionForm();
        EditText subject = (EditText) home.findViewById(R.id.tvsubject);
        subject.setText("Library");
        ((EditText) home.findViewById(R.id.tvthoughts)).setText("Please keep the library open until 6 pm.");
        // The test relies on server.rows returning the live array, so its size after the submit
        // counts the new row. before is therefore the index where the new row lands.
        final JsonArray suggestions = server.rows("suggestions");
        final int before = suggestions.size();
        home.findViewById(R.id.btn_submit).performClick();
        // "Library" is 7 characters, so the app refuses it with an error on the field and the
        // count stays at before. "Library timings" is 15 characters and goes through.
        assertEquals("Enter Subject More than 10 Characters", subject.getError().toString());
        subject.setText("Library timings");
        home.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Submitted Sucessfully".equals(message()));
        assertEquals(before + 1, suggestions.size());
        JsonObject stored = suggestions.get(before).getAsJsonObject();
        assertEquals("102", stored.get("ID").getAsString());
        assertEquals("Library timings", stored.get("Subject").getAsString());
        assertEquals("Please keep the library open until 6 pm.", stored.get("Suggestion").getAsString());
    }

    @Test
    public void suggestionThatCannotBeSentIsNotShownAsSent() throws Exception {
        MainActivity home = suggestionForm();
        ((EditText) home.findViewById(R.id.tvsubject)).setText("Canteen menu");
        ((EditText) home.findViewById(R.id.tvthoughts)).setText("Please add more fruit to the canteen menu each day.");
        // A first submit is made to succeed before serverDown, so the failure later in the test
        // comes from the server and not from the form.
        home.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && "Submitted Sucessfully".equals(message()));
        // Dismissed so that only the error dialog from the second submit can be showing.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        serverDown();
        ((EditText) home.findViewById(R.id.tvsubject)).setText("Canteen timings");
        ((EditText) home.findViewById(R.id.tvthoughts)).setText("Please keep the canteen open during the long break.");
        home.findViewById(R.id.btn_submit).performClick();
        // No null check is needed, because the success dialog from the first submit already
        // exists.
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing() && "Please Try Again".equals(message()));
        assertEquals("ERROR", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    }

    @Test
    public void recordsThatCannotLoadCloseTheirDialogAndSaySo() throws Exception {
        serverDown();
        for (String menu : new String[] {"Remarks", "Test Result", "Fees"}) {
            // The toast reset clears the previous screen's toast, so toldSomethingWrong judges
            // this screen alone. The screen's own dialog must then be closed.
            ShadowToast.reset();
            studentHome(menu);
            toldSomethingWrong();
            assertEquals(false, ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void remarksRefreshedWhenThereAreNoneStopTheSpinner() throws Exception {
        studentHome(null);
        prefs().edit().putString("GK_ID", "109").commit(); // a child with no remarks, and none cached
        // Offline runs first, then online, so the cached path and the network path are both
        // refreshed for the same child.
        for (boolean online : new boolean[] {false, true}) {
            if (online) {
                online();
            } else {
                offline();
            }
            // A new MainActivity is built on each pass, so each mode starts its own Remarks screen
            // with the GK_ID written above.
            MainActivity home = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                    MainActivity.class).putExtra("Menu", "Remarks")).setup().get();
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) home.findViewById(R.id.refresh_layout_remarks);
            // The pull waits until no dialog is left showing, so the refresh does not overlap the
            // first load.
            waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
            pull(refresh);
            // Passes only if the refresh indicator is turned off even when no remarks come back.
            waitFor(() -> !refresh.isRefreshing());
        }
    }

    @Test
    public void feeRowRecycledForAnUnpaidFeeLosesThePaidIcon() {
        // One holder is bound first to a paid item and then to an unpaid one, as RecyclerView does
        // when it recycles a row. The paid icon from the first bind must be cleared.
        FeesItems paid = new FeesItems();
        paid.setStatus("Paid");
        FeesItems unpaid = new FeesItems();
        unpaid.setStatus("Unpaid");
        info.norvolor.orbitschool.fees.RecyclerAdapter adapter = new info.norvolor.orbitschool.fees.RecyclerAdapter(
                RuntimeEnvironment.getApplication(), Arrays.asList(paid, unpaid));
        // The FrameLayout is only a parent to inflate into, and view type 0 is passed.
        RecyclerViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), 0);
        adapter.onBindViewHolder(holder, 0);
        adapter.onBindViewHolder(holder, 1);
        assertNull(((ImageView) holder.itemView.findViewById(R.id.paid)).getDrawable());
    }
}
