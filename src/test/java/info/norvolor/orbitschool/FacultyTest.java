/*
 * Drives the faculty home screen under Robolectric: it taps tiles and drawer items, fills forms
 * and publishes, then opens the student or admin side to check that the posted record arrived
 * there. Every helper acts on a view and then idles the main looper, so that posted work and
 * fragment transactions run before the next lookup. Where a screen loads on a worker thread, the
 * helpers hand a condition to waitFor instead. A test that checks the student side calls child102
 * after studentHome returns and before the next screen opens, because that screen reads the
 * signed-in child from shared preferences.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

/** The faculty member's work from MainActivityFaculty; what is posted goes to child 102 (class 8, batch 82). */
public class FacultyTest extends AppTest {

    /**
     * Clicks the view, then drains the main looper so that what the click posted (new fragments,
     * dialogs) exists before the caller looks for it.
     */
    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * performIdentifierAction fires the drawer menu item as if the user had chosen it; flag 0 asks
     * for no extra behaviour.
     */
    private static void drawer(Activity home, int item) {
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** The tile that routes through the branch list, and the branch picked there. */
    private static void branch(MainActivityFaculty home, int tile, int position) throws Exception {
        // The tile first shows a branch list; rows(..., 2) waits for two rows before the row at
        // `position` is clicked.
        tap(home, tile);
        rows((RecyclerView) home.findViewById(R.id.recycler_view), 2).findViewHolderForAdapterPosition(position)
                .itemView.performClick();
        // Lets the screen that the branch row opens finish attaching.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits until the screen's load is over (its dialog lets a user act only then) and the spinner
     * offers the entry, and picks it.
     */
    private static void pick(Activity screen, int id, final int position, final String entry) throws Exception {
        // The same spinner id is picked again after a parent spinner changes, so each call waits
        // for its own entry to appear at the given position.
        final Spinner spinner = (Spinner) screen.findViewById(id);
        // The homework screen fills the list behind its spinner from its worker thread.
        waitFor(() -> {
            // Ready only when no dialog is showing (the load is over) and the expected text sits
            // at that position.
            try {
                return (ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing())
                        && entry.equals(spinner.getItemAtPosition(position));
            } catch (IndexOutOfBoundsException e) {
                // getItemAtPosition throws while the adapter still holds fewer entries than
                // `position`; that counts as not loaded yet.
                return false;
            }
        });
        // Robolectric otherwise tells the listener at once and then again at the next layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        spinner.setSelection(position);
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // An exact 480 by 100 measure and layout gives the spinner its layout pass, which is where
        // the listener hears about the selection once.
        spinner.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        spinner.layout(0, 0, 480, 100);
        // Runs the listener's work, which may start a new load and show its dialog.
        shadowOf(Looper.getMainLooper()).idle();
        // Wait until the load the choice started is over.
        waitFor(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
    }

    /** Taps the button and returns the result dialog as "TITLE: message". */
    private static String publish(Activity screen) throws Exception {
        // A ProgressDialog is itself an AlertDialog, so the condition skips it and waits for the
        // result dialog that follows the upload.
        screen.findViewById(R.id.btn_submit).performClick();
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Dismissing it means the next publish on the same screen waits for a fresh dialog, not
        // this one, which is still the latest dialog.
        dialog.dismiss();
        // For example "SUCCESS: Attendance Submited Sucessfully", built from the title and the
        // message.
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    /** The laid-out views of the screen that show the text. */
    private static ArrayList<View> found(Activity screen, String text) {
        // Lays out the whole decor view at a fixed 480 by 1600 before searching, so views added
        // since the last pass are measured too.
        View root = screen.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT makes a TextView match when its text contains the searched text,
        // ignoring case, so a shorter string also finds longer rows.
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Waits until the screen shows the text, and returns the view that shows it. */
    private static View shows(final Activity screen, final String text) throws Exception {
        // found runs once inside the condition and once more here to hand back the first match.
        waitFor(() -> !found(screen, text).isEmpty());
        return found(screen, text).get(0);
    }

    /** Switches the signed-in child to 102 (Ravi Rao, class 8, batch 82) before the next screen opens. */
    private static void child102() {
        // commit writes synchronously, so the values are already stored when the next screen reads
        // them.
        prefs().edit().putString("GK_ID", "102").putString("SrNo", "102").putString("Std_ID", "8")
                .putString("Batch_ID", "82").putString("Std_Name", "8th").putString("Batch_Name", "8-B").commit();
    }

    /** The colour the calendar in R.id.calendar1 of `fm` paints a dd/MM/yyyy date with, once it paints it. */
    private static int painted(final FragmentManager fm, String date) throws Exception {
        // day(date) turns the dd/MM/yyyy string into the key type of the calendar's background
        // map.
        final Object day = day(date);
        // The fragment is looked up again on each check, because the calendar fills its map once
        // its data arrives.
        waitFor(() -> ((CaldroidFragment) fm.findFragmentById(R.id.calendar1)).getBackgroundForDateTimeMap().containsKey(day));
        // The cast expects a plain colour background; the returned int is compared with a resource
        // colour by callers.
        return ((ColorDrawable) ((CaldroidFragment) fm.findFragmentById(R.id.calendar1)).getBackgroundForDateTimeMap()
                .get(day)).getColor();
    }

    /** Opens Take Attendance for 8th / 8-B and returns the row of Ravi Rao (child 102). */
    private static View ravisAttendanceRow(MainActivityFaculty home) throws Exception {
        // Branch row 0, then the standard before the batch, because the batch spinner's entries
        // depend on the chosen standard.
        branch(home, R.id.stud_att, 0);
        pick(home, R.id.spstd, 1, "8th");
        pick(home, R.id.spbatch, 0, "8-B");
        // The name text sits directly inside the row, so its parent gives the checkbox and remark
        // field of the same row.
        return (View) shows(home, "Ravi Rao").getParent();
    }

    /** Opens child 102's attendance calendar from the student drawer and returns its fragments. */
    private static FragmentManager childsAttendance() {
        // Order matters: the student home comes first, the child is switched next, and only then
        // does the drawer open the screen that reads it.
        MainActivity child = studentHome(null);
        child102();
        // The drawer opens child 102's calendar, which the returned fragment manager holds as
        // R.id.calendar1.
        drawer(child, R.id.attendance);
        return child.getSupportFragmentManager();
    }

    @Test
    public void attendanceTakenReachesTheChildAndTheAdmin() throws Exception {
        MainActivityFaculty home = facultyHome();
        View row = ravisAttendanceRow(home);
        // Marks child 102 absent with a remark before the date is typed and the form is sent.
        row.findViewById(R.id.chkabsent).performClick();
        ((EditText) row.findViewById(R.id.edtremark)).setText("Fever");
        // Today, in the same dd/MM/yyyy form that both the date field and painted take.
        String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());
        type(home, R.id.lectdate, today);
        assertEquals("SUCCESS: Attendance Submited Sucessfully", publish(home));

        // The child's calendar must paint today with the absent colour the faculty screen also
        // uses.
        assertEquals(home.getResources().getColor(R.color.absentcolor), painted(childsAttendance(), today));
        MainActivityAdmin admin = adminHome(null);
        // The daily tile opens a fragment in R.id.frame; its attendance button opens the per-class
        // list.
        tap(admin, R.id.daily);
        admin.getSupportFragmentManager().findFragmentById(R.id.frame).getView().findViewById(R.id.attendance).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = (RecyclerView) admin.findViewById(R.id.recyclerView);
        // The list is filled asynchronously, so the search text is typed only once an adapter
        // exists.
        waitFor(() -> list.getAdapter() != null);
        type(admin, R.id.search, "8th");
        // Typing "8th" in the search field filters the list to the one class row that the
        // assertion reads.
        rows(list, 1);
        // The absent column of that row counts the one child marked absent above.
        assertEquals("1", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.absent)).getText().toString());
    }

    @Test
    public void attendanceTakenAgainForADayKeepsOnlyTheLastMark() throws Exception {
        MainActivityFaculty home = facultyHome();
        View absent = ravisAttendanceRow(home).findViewById(R.id.chkabsent);
        // The same fixed date is used for both submissions, so the second one targets the day of
        // the first.
        type(home, R.id.lectdate, "21/11/2030");
        // Each pass toggles the checkbox, so the first submission marks absent and the second
        // marks present for the same day.
        for (int take = 0; take < 2; take++) {
            absent.performClick(); // absent at first, then corrected to present
            assertEquals("SUCCESS: Attendance Submited Sucessfully", publish(home));
        }
        FragmentManager child = childsAttendance();
        // Called only for its wait, so the tap below lands on a day the calendar has already
        // painted.
        painted(child, "21/11/2030");
        tap((CaldroidFragment) child.findFragmentById(R.id.calendar1), "21/11/2030");
        // Status Present with remark NA shows that the second submission replaced the first mark
        // and did not add a second one.
        assertEquals("Status  : [Present]\nRemarks: [NA]",
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void homeworkPostedForAPickedBranchReachesTheChild() throws Exception {
        MainActivityFaculty home = facultyHome();
        // Tile l3 goes through branch row 0 first.
        branch(home, R.id.l3, 0);
        // Picks a batch of the default standard first; changing the standard afterwards reloads
        // the batch list, so position 1 then reads "8-B".
        pick(home, R.id.spbatch, 1, "5-A");
        pick(home, R.id.spstd, 1, "8th");
        pick(home, R.id.spbatch, 1, "8-B");
        type(home, R.id.lectdate, "20/11/2030");
        type(home, R.id.descriptions, "Learn the table of 12 by heart");
        assertEquals("SUCCESS: Home Work Submited Sucessfully", publish(home));
        // child102 has to run after studentHome and before the next screen reads the preferences.
        MainActivity child = studentHome("Homework");
        child102();
        shows(next(child, DailyActivity.class), "Learn the table of 12 by heart");
    }

    @Test
    public void myLecturesShowTheFacultyMembersLectureDays() throws Exception {
        MainActivityFaculty home = facultyHome();
        drawer(home, R.id.fac_lectures);
        // The lectures calendar is nested inside the fragment in R.id.frame, so it lives in that
        // fragment's child manager.
        FragmentManager calendar = home.getSupportFragmentManager().findFragmentById(R.id.frame).getChildFragmentManager();
        // A day in the past is painted with R.color.past.
        assertEquals(home.getResources().getColor(R.color.past), painted(calendar, "15/01/2025"));
        // The second date is only required to be painted at all.
        painted(calendar, "03/06/2024");
    }

    @Test
    public void myAttendanceShowsTheMonthsAndTheDaysAbsent() throws Exception {
        MainActivityFaculty home = facultyHome();
        drawer(home, R.id.fac_attendance);
        // Two month rows must be loaded before the texts are looked up.
        rows((RecyclerView) home.findViewById(R.id.recycler_view), 2);
        // Both months are one text with a line break, so the match has to cover the whole pair.
        shows(home, "May 2025 : Present 21  Absent 1\nJune 2025 : Present 23  Absent 1");
        shows(home, "Status : Absent\nRemark : Sick leave");
    }

    @Test
    public void leaveAppliedIsSeenApprovedAfterTheAdminActs() throws Exception {
        MainActivityFaculty home = facultyHome();
        drawer(home, R.id.fac_leave);
        type(home, R.id.fromdate, "24/11/2030");
        type(home, R.id.todate, "25/11/2030");
        type(home, R.id.leavereason, "Attending a workshop");
        assertEquals("SUCCESS: Leave Applied Sucessfully", publish(home));
        // Right after applying, the faculty list shows the request as pending.
        shows(home, "Attending a workshop\nStatus : Pending");

        // The admin home opened with this name shows the faculty leave list.
        MainActivityAdmin admin = adminHome("Admin-Faculty Leave");
        ((View) shows(admin, "Attending a workshop").getParent()).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The approval result arrives asynchronously; its dialog message confirms it.
        waitFor(() -> "Leave Approved".equals(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage())));

        // A fresh faculty home reloads the leave list, which now reads Approved.
        home = facultyHome();
        drawer(home, R.id.fac_leave);
        shows(home, "Attending a workshop\nStatus : Approved");
    }

    @Test
    public void messageToAnAdminAppearsInTheConversation() throws Exception {
        MainActivityFaculty home = facultyHome();
        drawer(home, R.id.fac_messages);
        // The first conversation row opens the chat with that admin.
        rows((RecyclerView) home.findViewById(R.id.recycler_view), 2).findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText message = (EditText) home.findViewById(R.id.edtmessage);
        message.setText("May I leave early on Friday?");
        tap(home, R.id.btn_send);
        // The input is cleared only after the send, so an empty field marks the send as done.
        waitFor(() -> message.getText().length() == 0);
        shows(home, "May I leave early on Friday?");
        // The newest row of the chats table holds sender F1 and receiver A1.
        JsonObject sent = server.rows("chats").get(server.rows("chats").size() - 1).getAsJsonObject();
        assertEquals("F1 A1", sent.get("Sender_ID").getAsString() + " " + sent.get("Reciever_ID").getAsString());
    }

    @Test
    public void circularsForFacultyAreListed() throws Exception {
        MainActivityFaculty home = facultyHome();
        drawer(home, R.id.fac_circulars);
        // Waiting for the faculty circular also means the list has loaded, so the check below runs
        // on a full list.
        shows(home, "Staff meeting at 4 pm");
        // found does not wait, so this holds only because the list was already loaded; a circular
        // not meant for faculty must be absent.
        assertTrue(found(home, "School closed on Monday").isEmpty());
    }

    @Test
    public void holidayPostedByAFacultyMemberCarriesTheirId() throws Exception {
        MainActivityFaculty home = facultyHome();
        tap(home, R.id.holiday);
        // As in the homework test, a batch of the first standard is picked before the standard
        // changes and the batch list reloads.
        pick(home, R.id.spbatch, 3, "10-A");
        pick(home, R.id.spstd, 2, "8th");
        pick(home, R.id.spbatch, 1, "8-B");
        // The date row opens a DatePickerDialog, which is the latest dialog right after the click.
        home.findViewById(R.id.date_linear).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The month argument is zero-based, so 10 is the eleventh month; the stored Date field
        // shows it as 11 in dd/MM/yyyy.
        date.updateDate(2030, 10, 26);
        date.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        type(home, R.id.holidaydesc, "Staff training day");
        // The expected message comes back from publish once the progress dialog is gone.
        assertEquals("SUCCESS: Holiday Published Sucessfully", publish(home));
        JsonObject holiday = server.rows("holidays").get(server.rows("holidays").size() - 1).getAsJsonObject();
        // The newest holidays row must carry the faculty id F1 and the picked date.
        assertEquals("F1 26/11/2030", holiday.get("Uploaded_By_Id").getAsString() + " " + holiday.get("Date").getAsString());
    }
}
