/*
 * Robolectric tests of the student's test and exam screens, which MainActivity shows as fragments
 * in its frame container. They cover month lists that open schedules or results, test attendance,
 * exam timetables and exam results. frame returns the current fragment, and list takes a
 * RecyclerView from that fragment's view through AppTest's rows. tap clicks a row and waits until
 * a different fragment with a view fills the frame. Tests chain these helpers: open a menu, tap a
 * month or exam, then read the rows of the screen that replaced it.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import info.norvolor.orbitschool.userselection.UserFragment;

public class StudentTestsExamsTest extends AppTest {

    private static Fragment frame(MainActivity home) {
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** The list of the screen in the frame, once it shows `count` rows. */
    private static RecyclerView list(MainActivity home, int id, int count) throws Exception {
        // frame(home).getView() must not be null here; for a screen opened by a row, tap's wait
        // ensures this.
        return rows((RecyclerView) frame(home).getView().findViewById(id), count);
    }

    /** Taps a row and waits for the screen it opens in the frame. */
    private static void tap(MainActivity home, RecyclerView list, int position) throws Exception {
        // before is compared by identity, so only a new fragment instance counts as a change. The
        // view check stops list from reading a fragment whose view is not yet created.
        Fragment before = frame(home);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        waitFor(() -> frame(home) != before && frame(home).getView() != null);
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void monthShowsItsTestSchedule() throws Exception {
        MainActivity home = studentHome("Test Schedule");
        tap(home, list(home, R.id.exam_recycler_view, 3), 0);
        RecyclerView schedule = list(home, R.id.examtime_recycler_view, 2);
        assertEquals("Maths", text(schedule, 0, R.id.tvsubject));
        assertEquals("Mon", text(schedule, 0, R.id.tvday));
        // A day outside Sun..Sat ("TBA") gets the plain colour.
        ColorDrawable other = (ColorDrawable) schedule.findViewHolderForAdapterPosition(1).itemView
                .findViewById(R.id.linear_change_color).getBackground();
        assertEquals(Color.parseColor("#82a0f2"), other.getColor());
    }

    @Test
    public void monthShowsItsTestResults() throws Exception {
        MainActivity home = studentHome("Test Result");
        tap(home, list(home, R.id.exam_recycler_view, 3), 0);
        RecyclerView results = list(home, R.id.recycler_view_result, 2);
        assertEquals("Science", text(results, 1, R.id.tvsubject));
        assertEquals("Marks Obtained: 18", text(results, 1, R.id.tvmarksobtained));
    }

    @Test
    public void testAttendanceShowsEachTest() throws Exception {
        MainActivity home = studentHome("Test Attendance");
        RecyclerView attendance = list(home, R.id.recycler_view_result, 2);
        assertEquals("English", text(attendance, 1, R.id.tvsubject));
        assertEquals("Absent", text(attendance, 1, R.id.tvstatus));
    }

    @Test
    public void examShowsItsTimetable() throws Exception {
        MainActivity home = studentHome("Exam Timetable");
        tap(home, list(home, R.id.recycler_view_result, 2), 0);
        // The timetable reuses the recycler_view_result id of the exam list it replaced, so only
        // the fragment change waited for in tap tells the two apart.
        RecyclerView timetable = list(home, R.id.recycler_view_result, 2);
        assertEquals("English", text(timetable, 1, R.id.tvsubject));
        assertEquals("Wed", text(timetable, 1, R.id.tvday));
    }

    @Test
    public void examResultsOpenInUserFragment() throws Exception {
        MainActivity home = studentHome("Results");
        tap(home, list(home, R.id.recycler_view_result, 2), 0);
        // The fragment class is checked because the list id alone is shared with the exam list.
        assertTrue(frame(home) instanceof UserFragment);
        RecyclerView results = list(home, R.id.recycler_view_result, 2);
        assertEquals("Maths", text(results, 0, R.id.tvsubject));
        assertEquals("Marks Obtained: 72", text(results, 0, R.id.tvmarksobtained));
    }

    @Test
    public void monthWithoutScheduleShowsNoDataFound() throws Exception {
        MainActivity home = studentHome("Test Schedule");
        // Position 2, the third month, is the one expected to have no schedule, and the app
        // reports that in a dialog title rather than with an empty list.
        tap(home, list(home, R.id.exam_recycler_view, 3), 2);
        waitFor(() -> {
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            // String.valueOf keeps a dialog whose title is not set yet from throwing during the
            // poll.
            return dialog != null && "No Data Found".equals(String.valueOf(shadowOf(dialog).getTitle()));
        });
    }

    @Test
    public void examResultsOpenedOfflineShowOnceTheyArrive() throws Exception {
        MainActivity home = studentHome("Results");
        // The exam list loads online first, so only the tapped exam's results are requested
        // offline; list then waits until they show.
        RecyclerView exams = list(home, R.id.recycler_view_result, 2);
        offline();
        tap(home, exams, 0);
        RecyclerView results = list(home, R.id.recycler_view_result, 2);
        assertEquals("Maths", text(results, 0, R.id.tvsubject));
    }

    @Test
    public void monthScheduleThatCannotLoadClosesItsDialogAndSaysSo() throws Exception {
        MainActivity home = studentHome("Test Schedule");
        RecyclerView months = list(home, R.id.exam_recycler_view, 3);
        // The month list has already loaded, so only the schedule request meets the downed server.
        serverDown();
        tap(home, months, 0);
        toldSomethingWrong();
        // The dialog opened for the failed load must no longer be showing.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
    }
}
