/*
 * Drives the admin home activity under Robolectric through its screens and checks what the lists,
 * dialogs and server rows show after each tap. The helpers idle the main looper to find whatever
 * fragment sits in R.id.frame, tap a tile on it, wait for RecyclerViews to fill before laying them
 * out, pick spinner entries once the spinner has loaded them, and wait for any progress dialog to
 * close. Each test starts from a fresh admin home built by AppTest.adminHome, which writes the
 * admin prefs first. Tests that send a remark, reply, approval or chat message read the server's
 * stored rows or the refreshed list to confirm the write. The last two tests repoint the proxy to
 * a dead or silent port to reach the error paths.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;

import info.norvolor.orbitschool.adminsearchstudent.AdminSearchStudent;
import info.norvolor.orbitschool.studentlist.StudentListActivity;

/** The admin's student lists, remarks, search, suggestions, lecture calendars, leave approvals and chat. */
public class AdminStudentsTest extends AppTest {

    /**
     * Idling first lets pending fragment transactions commit, so the lookup returns the screen a
     * click has just put in R.id.frame, not the one it replaced.
     */
    private static Fragment screen(MainActivityAdmin home) {
        shadowOf(Looper.getMainLooper()).idle();
        return home.getSupportFragmentManager().findFragmentById(R.id.frame);
    }

    /** Taps a home tile and returns the screen it opens. */
    private static View open(MainActivityAdmin home, int tile) {
        // The tile is found on the current screen, and the screen is then looked up again because
        // the click replaces the fragment in R.id.frame.
        screen(home).getView().findViewById(tile).performClick();
        return screen(home).getView();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Only works after rows() or filled() has laid the list out; a position with no bound holder
     * gives null, and reading itemView then throws.
     */
    private static View row(RecyclerView list, int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Waits until the list has rows and returns it laid out. */
    private static RecyclerView filled(final RecyclerView list) throws Exception {
        // Unlike rows(), any non-zero count is accepted here; the current count is then passed to
        // rows() so that the list is measured and laid out and its holders exist.
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return rows(list, list.getAdapter().getItemCount());
    }

    private static void pick(View screen, int id, final int position) throws Exception {
        final Spinner spinner = (Spinner) screen.findViewById(id);
        // The spinner's entries are filled in after the screen opens, so selecting before there
        // are more than position entries would select nothing useful.
        waitFor(() -> spinner.getCount() > position);
        spinner.setSelection(position);
        // Runs any work the new selection posted to the main thread, such as a dependent spinner
        // reloading.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until no "Please Wait..." dialog is showing. */
    private static void settle() throws Exception {
        // Only a ProgressDialog that is still showing blocks the wait; dismissed dialogs and alert
        // dialogs are ignored, and the dialog's text is never checked.
        waitFor(() -> {
            for (Dialog dialog : ShadowDialog.getShownDialogs()) {
                if (dialog instanceof ProgressDialog && dialog.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** Types into the dialog's text box, presses its button, and returns the result dialog once shown. */
    private static AlertDialog answer(String text, int button) throws Exception {
        // The form is captured before the click so the wait can tell when a different dialog has
        // replaced it; if the button opens no new dialog, the wait fails after its timeout.
        final AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(form).getView()).setText(text);
        form.getButton(button).performClick();
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != form);
        settle();
        // Read only after settle(), so the returned dialog is the one shown once the request
        // behind the button has finished.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String title(AlertDialog dialog) {
        return shadowOf(dialog).getTitle().toString();
    }

    /** The remarks search form with a value searched by name; returns the results screen. */
    private static View searchByName(MainActivityAdmin home, String value) throws Exception {
        // Filter position 1 is the by-name search and batch position 0 the first batch; reading
        // screen(home) again after submit returns the results screen that replaced the form.
        View form = open(home, R.id.review);
        pick(form, R.id.spfilter, 1);
        pick(form, R.id.spbatch, 0);
        ((EditText) form.findViewById(R.id.value)).setText(value);
        form.findViewById(R.id.btn_submit).performClick();
        return screen(home).getView();
    }

    /** Taps a date on the calendar the screen put in R.id.calendar1, once its lectures are stored. */
    private static void tapDate(android.support.v4.app.FragmentManager manager, String date) throws Exception {
        // settle() first, so the screen has stored the lectures before the date is chosen; calling
        // the listener directly skips the calendar grid, so the date need not be in the displayed
        // month.
        settle();
        CaldroidFragment calendar = (CaldroidFragment) manager.findFragmentById(R.id.calendar1);
        calendar.getCaldroidListener().onSelectDate(new SimpleDateFormat("dd/MM/yyyy").parse(date), null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static RecyclerView dialogList(MainActivityAdmin home) throws Exception {
        // The lecture list is a framework DialogFragment tagged "TAG", so it is found through
        // getFragmentManager(), not the support manager.
        android.app.DialogFragment dialog = (android.app.DialogFragment) home.getFragmentManager().findFragmentByTag("TAG");
        return filled((RecyclerView) dialog.getView().findViewById(R.id.lect_recycler_view));
    }

    @Test
    public void standardsSearchNarrowsThemAndABatchShowsItsStudents() throws Exception {
        MainActivityAdmin home = adminHome(null);
        View screen = open(home, R.id.student_list);
        // Three standards at first; typing "8th" must shrink the list to the one matching row.
        RecyclerView stds = rows((RecyclerView) screen.findViewById(R.id.recyclerView), 3);
        ((EditText) screen.findViewById(R.id.search)).setText("8th");
        rows(stds, 1);
        assertEquals("Total Students : 1", text(row(stds, 0), R.id.total));
        row(stds, 0).findViewById(R.id.card_view).performClick();
        // Tapping the card expands row 0 into a nested list of batches; rows(stds, 1) is called
        // again to lay the outer list out so the nested RecyclerView exists.
        RecyclerView batches = rows((RecyclerView) row(rows(stds, 1), 0).findViewById(R.id.recyclerView), 1);
        row(batches, 0).performClick();
        StudentListActivity list = next(home, StudentListActivity.class);
        RecyclerView students = rows((RecyclerView) list.findViewById(R.id.recyclerView), 1);
        assertEquals("Ravi Rao", text(row(students, 0), R.id.name));
        assertEquals("STD : 8th 8-B", text(row(students, 0), R.id.std));
    }

    @Test
    public void feesListShowsAStudentsFees() throws Exception {
        MainActivityAdmin home = adminHome(null);
        RecyclerView students = filled((RecyclerView) open(home, R.id.list).findViewById(R.id.list_recycler_view));
        assertEquals("GR.No : GR1001", text(row(students, 0), R.id.tvsubtitle));
        row(students, 0).performClick();
        // The tap fetches the fees behind a progress dialog, and the fees dialog only appears once
        // that is done.
        settle();
        AlertDialog fees = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Asha Rao", title(fees));
        assertEquals("Tuition Fees : 24000\nPaid : 18000\nBalance : 6000\n\nDTS Fees : 6000\nPaid : 6000\nBalance : 0",
                shadowOf(fees).getMessage().toString());
    }

    @Test
    public void remarkSentToASearchedStudentShowsOnTheirRemarks() throws Exception {
        MainActivityAdmin home = adminHome(null);
        // The lowercase "ravi" must still match the student.
        RecyclerView found = rows((RecyclerView) searchByName(home, "ravi").findViewById(R.id.students_recycler_view), 1);
        row(found, 0).performClick();
        assertEquals("SUCCESS", title(answer("Bring the science project on Monday.", DialogInterface.BUTTON_POSITIVE)));
        studentHome(null);
        // studentHome wrote child 101; overriding GK_ID to 102 makes the student side load the
        // remarks of the child who was just sent one.
        prefs().edit().putString("GK_ID", "102").commit();
        // Built here instead of through studentHome(menu), because the changed GK_ID has to be in
        // prefs before the activity reads it on creation.
        MainActivity child = Robolectric.buildActivity(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                MainActivity.class).putExtra("Menu", "Remarks")).setup().get();
        RecyclerView remarks = filled((RecyclerView) child.findViewById(R.id.remarks_recycler_view));
        // A new remark is appended, so it is looked for in the last row.
        View last = row(remarks, remarks.getAdapter().getItemCount() - 1);
        assertEquals("Bring the science project on Monday.", text(last, R.id.tvdescription));
    }

    @Test
    public void searchWithNoMatchSaysNoDataFound() throws Exception {
        searchByName(adminHome(null), "Zubin");
        // The search runs behind a progress dialog, so the "No Data Found" dialog is only read
        // once that has closed.
        settle();
        assertEquals("No Data Found", title(ShadowAlertDialog.getLatestAlertDialog()));
    }

    @Test
    public void studentSearchByIdShowsTheStudentsDetails() throws Exception {
        MainActivityAdmin home = adminHome(null);
        // Puts the search screen into R.id.frame directly, with no home tile; filter position 2
        // searches by student ID.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.frame, new AdminSearchStudent()).commit();
        View form = screen(home).getView();
        pick(form, R.id.spfilter, 2);
        pick(form, R.id.spbatch, 0);
        ((EditText) form.findViewById(R.id.value)).setText("STU1003");
        form.findViewById(R.id.btn_submit).performClick();
        RecyclerView found = rows((RecyclerView) screen(home).getView().findViewById(R.id.students_recycler_view), 1);
        assertEquals("Meera Shah", text(row(found, 0), R.id.tvname));
        row(found, 0).performClick();
        settle();
        AlertDialog details = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Meera Shah", title(details));
        // Only the start of the message is checked; the details continue after the standard.
        assertTrue(shadowOf(details).getMessage().toString().startsWith("GR.No : GR1003\nStudent ID : STU1003\nSTD : 10th"));
    }

    @Test
    public void suggestionsListAndAReplyGoesToTheStudent() throws Exception {
        // The "Admin-Suggestion" extra makes the home open the suggestion list straight away.
        MainActivityAdmin home = adminHome("Admin-Suggestion");
        RecyclerView list = filled((RecyclerView) screen(home).getView().findViewById(R.id.list_recycler_view));
        assertEquals("Ravi Rao (8th 8-B)", text(row(list, 0), R.id.tvtitle));
        assertEquals("Library hours", text(row(list, 0), R.id.tvsubtitle));
        row(list, 0).performClick();
        assertEquals("SUCCESS", title(answer("The library will stay open until 6 pm.", DialogInterface.BUTTON_POSITIVE)));
        // The reply is stored as the newest remarks row, addressed to the suggesting child's ID
        // and signed with the admin name from prefs.
        JsonObject reply = server.rows("remarks").get(server.rows("remarks").size() - 1).getAsJsonObject();
        assertEquals("102", reply.get("ID").getAsString());
        assertEquals("The library will stay open until 6 pm.", reply.get("Remarks").getAsString());
        assertEquals("Sunil Mehta", reply.get("UploadedBy").getAsString());
    }

    @Test
    public void classLectureCalendarShowsADaysLectures() throws Exception {
        // Derives the expected list from the server data: the first lecture of batch 51, plus how
        // many batch-51 lectures share its date. For example, three batch-51 lectures with two of
        // them on the first one's date give count 2, the first one included.
        JsonObject lecture = null;
        int count = 0;
        for (JsonElement row : server.rows("lectures")) {
            if (row.getAsJsonObject().get("Batch_ID").getAsString().equals("51")) {
                lecture = lecture == null ? row.getAsJsonObject() : lecture;
                count += row.getAsJsonObject().get("Date").equals(lecture.get("Date")) ? 1 : 0;
            }
        }
        MainActivityAdmin home = adminHome(null);
        View filter = open(home, R.id.lec_shedule);
        pick(filter, R.id.spbatch, 0);
        // Ties the spinner's first batch to the batch the expected count was taken from.
        assertEquals("5-A", ((Spinner) filter.findViewById(R.id.spbatch)).getSelectedItem());
        filter.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // For the class calendar the fragment is found in the activity's support manager, while
        // the faculty calendar below is in the screen's child manager.
        tapDate(home.getSupportFragmentManager(), lecture.get("Date").getAsString());
        RecyclerView lectures = dialogList(home);
        assertEquals(count, lectures.getAdapter().getItemCount());
        assertEquals(lecture.get("Sub_Name").getAsString(), text(row(lectures, 0), R.id.tvlecture));
    }

    @Test
    public void facultyLectureCalendarShowsADaysLectures() throws Exception {
        MainActivityAdmin home = adminHome(null);
        View filter = open(home, R.id.lec_shedule);
        // Position 1 of this spinner switches the filter from a class to a faculty member.
        pick(filter, R.id.spcircularfor, 1);
        pick(filter, R.id.spfaculty, 0);
        filter.findViewById(R.id.btn_submit).performClick();
        tapDate(screen(home).getChildFragmentManager(), "15/01/2025");
        RecyclerView lectures = dialogList(home);
        assertEquals("Science", text(row(lectures, 0), R.id.tvlecture));
        // The expected text has two spaces before "Batch".
        assertEquals("STD : 8th  Batch : 8-B", text(row(lectures, 0), R.id.tvstd));
        assertEquals("15/01 Wed", text(row(lectures, 0), R.id.tvday));
    }

    @Test
    public void approvingALeaveChangesItsStatus() throws Exception {
        MainActivityAdmin home = adminHome("Admin-Faculty Leave");
        RecyclerView list = filled((RecyclerView) screen(home).getView().findViewById(R.id.list_recycler_view));
        assertEquals("Anita Kulkarni", text(row(list, 0), R.id.tvtitle));
        row(list, 0).performClick();
        assertEquals("SUCCESS", title(answer("Granted", DialogInterface.BUTTON_POSITIVE)));
        // The leave under test is the server's first leaves row, and its stored status must
        // change.
        assertEquals("Approved", server.rows("leaves").get(0).getAsJsonObject().get("Status").getAsString());
        // rows() is called with the current count to lay the list out again after it reloads, and
        // the first row must then show the new status.
        assertEquals("Family function\nStatus : Approved", text(row(rows(list, list.getAdapter().getItemCount()), 0),
                R.id.tvdetail));
    }

    @Test
    public void chatMessageSentAppearsInTheConversation() throws Exception {
        MainActivityAdmin home = adminHome("Admin-Chat");
        RecyclerView faculty = filled((RecyclerView) screen(home).getView().findViewById(R.id.list_recycler_view));
        assertEquals("Kiran Desai", text(row(faculty, 0), R.id.tvtitle));
        row(faculty, 0).performClick();
        View chat = screen(home).getView();
        final RecyclerView messages = filled((RecyclerView) chat.findViewById(R.id.chat_recycler_view));
        // The sent message must add exactly one row, which then sits at index before.
        final int before = messages.getAdapter().getItemCount();
        ((EditText) chat.findViewById(R.id.edtmessage)).setText("Please send them to the office.");
        chat.findViewById(R.id.btn_send).performClick();
        waitFor(() -> messages.getAdapter().getItemCount() == before + 1);
        settle();
        View last = row(rows(messages, before + 1), before);
        // A message sent by the admin shows in the right-hand text view, signed with the admin
        // name.
        assertEquals("Please send them to the office.", text(last, R.id.tvmessageright));
        assertEquals("Sunil Mehta", text(last, R.id.tvname));
    }

    @Test
    public void remarkSearchWhoseFiltersCouldNotLoadSaysError() throws Exception {
        // The server is unreachable before the form opens, so its filter spinners never load and
        // the screen reports that with a toast.
        serverDown();
        View form = open(adminHome(null), R.id.review);
        toldSomethingWrong();
        ((EditText) form.findViewById(R.id.value)).setText("Ravi");
        // With the filters never loaded, submitting must show the "Error" toast instead of
        // searching.
        form.findViewById(R.id.btn_submit).performClick();
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void standardsListLeftBeforeItsReplyFailsStaysLeft() throws Exception {
        // The list screen is opened and left with back before its request fails; a null context
        // afterwards shows it was not attached again when the late failure arrived.
        Fragment standards = failingAfter(() -> {
            MainActivityAdmin home = adminHome(null);
            open(home, R.id.student_list);
            Fragment screen = screen(home);
            home.onBackPressed();
            return screen;
        });
        assertNull(standards.getContext());
    }
}
