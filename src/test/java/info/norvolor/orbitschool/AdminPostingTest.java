/*
 * Robolectric tests that fill in the admin and faculty posting forms, submit them, and then open
 * the student home of child 102 to check that the post shows there. The helpers store that child's
 * login, lay views out so lists bind and spinners report their choice, and pick spinner entries
 * once loading is over. They also drive date and time pickers, press submit and return the result
 * dialog as "title: message". class8 depends on the order of its picks: the first batch entry
 * proves the form's first batch list has arrived before the standard and then the batch are
 * changed. Each form gives its entries at its own positions, so the tests pass positions along
 * with the expected text.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import com.roomorama.caldroid.CaldroidFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import hirondelle.date4j.DateTime;

/** The admin's (and faculty's) posting forms; every post goes to child 102 (class 8, batch 82). */
public class AdminPostingTest extends AppTest {

    /** The student home of child 102 (Ravi Rao, class 8, batch 82). */
    private static MainActivity child102(String menu) {
        // Every key the student home reads is written before the activity is built. commit stores
        // them at once, so setup sees them.
        prefs().edit().putString("Status", "1").putString("Role", "Parent").putString("Username", "9876543210")
                .putString("UID", "1").putString("UserSelection", "1").putString("Student Name", "Ravi Rao")
                .putString("Student_Id", "STU1002").putString("SrNo", "102").putString("Head_ID", "1")
                .putString("Head_Name", "Main Branch").putString("Subhead_ID", "1").putString("GK_ID", "102")
                .putString("GK_UID", "1").putString("Std_ID", "8").putString("Std_Name", "8th")
                .putString("Batch_ID", "82").putString("Batch_Name", "8-B").putString("Type", "School")
                .putString("Guest_Enrolled", "1").commit();
        // The Menu extra names the section the home opens on; null opens it plainly.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Menu", menu);
        // setup drives the activity through create, start and resume.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** Lays the view out as a frame would, so that a list binds its rows and a spinner reports its choice. */
    private static View laidOut(View root) {
        // Exact 480 by 1600 specs give every view a real size, which a list needs before it binds
        // rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 1600);
        shadowOf(Looper.getMainLooper()).idle();
        return root;
    }

    /** Waits until the form's load is over and the spinner offers the entry at the position, and picks it. */
    private static void pick(Activity screen, int id, int position, String entry) throws Exception {
        Spinner spinner = (Spinner) screen.findViewById(id);
        waitFor(() -> {
            try {
                // The latest dialog is the form's progress dialog. The pick waits until that
                // dialog has closed and the expected text is at the position.
                return !ShadowDialog.getLatestDialog().isShowing() && entry.equals(spinner.getItemAtPosition(position));
            } catch (IndexOutOfBoundsException e) {
                // getItemAtPosition throws while the adapter is still shorter than the position,
                // which counts as not ready yet.
                return false; // some forms fill the list on their background thread
            }
        });
        // Robolectric otherwise tells the listener at once and then again at the next layout.
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
        spinner.setSelection(position);
        // Cleared right away so that only this selection uses the real spinner behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
        // Laying the spinner out delivers the selection to the form's listener.
        laidOut(spinner);
    }

    private static MainActivityAdmin tile(int id) {
        MainActivityAdmin home = adminHome(null);
        home.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    /** Sets the form's class to 8th / 8-B, once the batch list of the first choice (entry `first` at `at`) came. */
    private static MainActivityAdmin class8(MainActivityAdmin home, int at, String first, int std, int batch) throws Exception {
        pick(home, R.id.spbatch, at, first);
        pick(home, R.id.spstd, std, "8th");
        pick(home, R.id.spbatch, batch, "8-B");
        return home;
    }

    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    /** Taps the row that opens a date or time picker and returns the picker. */
    private static AlertDialog picker(Activity screen, int id) {
        screen.findViewById(id).performClick();
        // The cast assumes the tapped row opened a date or time picker as the latest dialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void accept(AlertDialog picker) {
        // Only the positive button passes the picked value to the form.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void date(Activity screen, int year, int month, int day) {
        DatePickerDialog date = (DatePickerDialog) picker(screen, R.id.date_linear);
        // DatePicker months count from 0, so date(home, 2031, 0, 26) picks the day later checked
        // as "26/01/2031".
        date.updateDate(year, month, day);
        accept(date);
    }

    /** Taps the submit button and returns the result dialog as "TITLE: message". */
    private static String publish(Activity screen) throws Exception {
        screen.findViewById(R.id.btn_submit).performClick();
        // Submitting first shows a progress dialog. The wait passes it and stops at the result
        // dialog that follows.
        waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Dismissing it matters in loops: otherwise the next publish's wait would see this
        // still-showing result and return early.
        dialog.dismiss();
        return shadowOf(dialog).getTitle() + ": " + shadowOf(dialog).getMessage();
    }

    /** Waits until the screen shows the text. */
    private static void shows(Activity screen, String text) throws Exception {
        waitFor(() -> {
            ArrayList<View> found = new ArrayList<>();
            // The decor view is laid out again on each try so that rows bound by a late reply are
            // searched too.
            laidOut(screen.getWindow().getDecorView()).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    /** Opens a calendar tile of child 102 and waits until the day (dd/MM/yyyy) is marked in the colour. */
    private static void marked(int tile, String day, int colour) throws Exception {
        MainActivity home = child102(null);
        home.findViewById(tile).performClick();
        DateTime date = day(day);
        // The colour resource is resolved to the int the calendar's ColorDrawable holds.
        int expected = RuntimeEnvironment.getApplication().getResources().getColor(colour);
        waitFor(() -> {
            CaldroidFragment calendar = (CaldroidFragment) home.getSupportFragmentManager().findFragmentById(R.id.calendar1);
            // The calendar fragment may not be attached yet, in which case nothing is marked so
            // far and the wait goes on.
            Drawable shown = calendar == null ? null : calendar.getBackgroundForDateTimeMap().get(date);
            return shown != null && ((ColorDrawable) shown).getColor() == expected;
        });
    }

    @Test
    public void homeworkReachesTheChildsHomework() throws Exception {
        // In this form "5-A" is at batch position 1 at first, and "8th" and "8-B" are both at
        // position 1.
        MainActivityAdmin home = class8(tile(R.id.cwhw), 1, "5-A", 1, 1);
        date(home, 2031, 0, 20);
        type(home, R.id.descriptions, "Solve exercise 4.2 on page 58");
        assertEquals("SUCCESS: Home Work Submited Sucessfully", publish(home));
        // The child's Homework section leads on to DailyActivity, where the posted text must
        // appear.
        shows(next(child102("Homework"), DailyActivity.class), "Solve exercise 4.2 on page 58");
    }

    @Test
    public void shortDescriptionShowsItsErrorAndSendsNothing() throws Exception {
        MainActivityAdmin home = tile(R.id.cwhw);
        int sent = server.rows("daily").size();
        // Nine characters, one short of the ten the error message asks for.
        type(home, R.id.descriptions, "Too short");
        home.findViewById(R.id.btn_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        EditText description = (EditText) home.findViewById(R.id.descriptions);
        assertEquals("Enter Description More than 10 Characters", description.getError().toString());
        // An unchanged row count on the server shows that the rejected form sent nothing.
        assertEquals(sent, server.rows("daily").size());
    }

    @Test
    public void holidayReachesTheChildsCalendar() throws Exception {
        // In this form the first batch list has "10-A" at position 3, and "8th" sits at standard
        // position 2.
        MainActivityAdmin home = class8(tile(R.id.l3), 3, "10-A", 2, 1);
        date(home, 2031, 0, 26);
        type(home, R.id.holidaydesc, "Founders Day");
        assertEquals("SUCCESS: Holiday Published Sucessfully", publish(home));
        // A holiday should mark its day in the child's calendar with the half_black colour.
        marked(R.id.l7, "26/01/2031", R.color.half_black);
    }

    @Test
    public void holidayPostedTwiceForTheSameDayIsRefused() throws Exception {
        MainActivityAdmin home = class8(tile(R.id.l3), 3, "10-A", 2, 1);
        for (String result : new String[] {"SUCCESS: Holiday Published Sucessfully",
                "WARNING: Holiday For This Date Is Already Added For Specified Std/Batch"}) {
            // The same date and class are posted twice; the server accepts the first and refuses
            // the second with a warning.
            date(home, 2030, 7, 15);
            type(home, R.id.holidaydesc, "Independence Day");
            assertEquals(result, publish(home));
        }
    }

    @Test
    public void lectureReachesTheChildsLectureCalendar() throws Exception {
        // This form lists "5-A" first and "8-B" at position 0 once "8th" is picked.
        MainActivityAdmin home = class8(tile(R.id.l4), 0, "5-A", 1, 0);
        pick(home, R.id.spfaculty, 0, "Kiran Desai");
        date(home, 2031, 0, 20);
        TimePickerDialog from = (TimePickerDialog) picker(home, R.id.linear_from);
        // The lecture runs from 9:30 to 10:15, each time taken from its own picker.
        from.updateTime(9, 30);
        accept(from);
        TimePickerDialog to = (TimePickerDialog) picker(home, R.id.linear_to);
        to.updateTime(10, 15);
        accept(to);
        type(home, R.id.lectremarks, "Chapter 3");
        assertEquals("SUCCESS: Lecture Scheduled Sucessfully", publish(home));
        // A lecture on a later date should be marked with the futurelect colour.
        marked(R.id.l6, "20/01/2031", R.color.futurelect);
    }

    @Test
    public void circularsPostedOneAfterAnotherBothReachTheChild() throws Exception {
        MainActivityAdmin home = class8(tile(R.id.l2), 3, "10-A", 2, 1);
        // Two circulars in a row on the same open form; both must be accepted and both must reach
        // the child.
        for (String title : new String[] {"Annual Day rehearsal", "Science fair entries"}) {
            type(home, R.id.noticetitle, title);
            type(home, R.id.noticedescription, "In the school hall after the last period.");
            assertEquals("SUCCESS: Circular Published Sucessfully", publish(home));
        }
        MainActivity child = child102("Emergency");
        shows(child, "Annual Day rehearsal");
        shows(child, "Science fair entries");
    }

    @Test
    public void studentCircularAfterAFacultyOneReachesThePickedClass() throws Exception {
        MainActivityAdmin home = class8(tile(R.id.l2), 3, "10-A", 2, 1);
        // Each send gives the audience spinner position, the entry expected there, and the
        // circular's title.
        String[][] sends = {{"1", "Faculty", "Staff photo on Friday"}, {"0", "Students/Parents", "Bring your art folders"}};
        for (String[] send : sends) {
            pick(home, R.id.spcircularfor, Integer.parseInt(send[0]), send[1]);
            type(home, R.id.noticetitle, send[2]);
            type(home, R.id.noticedescription, "In the school hall after the last period.");
            assertEquals("SUCCESS: Circular Published Sucessfully", publish(home));
        }
        // Only the student circular's title is looked for on the child's side.
        shows(child102("Emergency"), "Bring your art folders");
    }

    @Test
    public void noticeFromTheDrawerReachesTheChild() throws Exception {
        MainActivityAdmin home = adminHome(null);
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.notice, 0);
        shadowOf(Looper.getMainLooper()).idle();
        // class8 works on the already-open home here, since no tile is tapped.
        class8(home, 3, "10-A", 2, 1);
        type(home, R.id.noticetitle, "Parent teacher meeting");
        type(home, R.id.noticedescription, "On Saturday at ten in the morning.");
        assertEquals("SUCCESS: Notice Published Successfully", publish(home));
        shows(child102("Notice"), "Parent teacher meeting");
    }

    @Test
    public void facultyThoughtOfTheDayReachesTheChild() throws Exception {
        MainActivityFaculty home = facultyHome();
        ((NavigationView) home.findViewById(R.id.navigationView)).getMenu().performIdentifierAction(R.id.fac_tod, 0);
        shadowOf(Looper.getMainLooper()).idle();
        type(home, R.id.thought, "Knowledge grows when it is shared.");
        assertEquals("SUCCESS: Thought Published Successfully", publish(home));
        shows(child102("TOD"), "Knowledge grows when it is shared.");
    }

    @Test
    public void sharedImageReachesTheChildsGallery() throws Exception {
        MainActivityAdmin home = class8(tile(R.id.l13), 3, "10-A", 2, 1);
        type(home, R.id.noticetitle, "Sports day photos");
        home.findViewById(R.id.btn_pick).performClick();
        // The pick button must start a content chooser for a result; the test answers that request
        // itself.
        Intent chooser = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, chooser.getAction());
        File photo = File.createTempFile("photo", ".png");
        // A small PNG written to a temp file stands in as the picked image.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream(photo));
        // The result is delivered with a file Uri, as a chooser would return it.
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        assertEquals("SUCCESS: Image Shared Successfully", publish(home));
        shows(child102("Gallery"), "Sports day photos");
    }

    @Test
    public void postingFormsThatCannotLoadCloseTheirDialogAndSaySo() throws Exception {
        // With the server down, each form's first load fails.
        serverDown();
        for (int form : new int[] {R.id.cwhw, R.id.l3, R.id.l4, R.id.l2}) {
            // Toasts are cleared per form, so the check below only sees this form's message.
            ShadowToast.reset();
            tile(form);
            toldSomethingWrong();
            // A failed load must still close the progress dialog, not leave it spinning.
            waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        }
    }
}
