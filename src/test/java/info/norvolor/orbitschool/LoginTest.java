/*
 * Covers sign-in end to end: parents enter a mobile on LoginActivity, staff use the intro screen's
 * mobile field and role spinner, and both then verify a one-time code. The code comes from
 * server.otpFor, so each test reads the code that was really issued and enters it. After
 * verifying, the tests follow started activities with next and then check shared preferences,
 * drawer header text or toasts. They also cover refusals (short number, unknown number, wrong
 * code, missing profile), saved login, logout, switching child, the rate button and server
 * failures.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.concurrent.Callable;

import info.norvolor.orbitschool.branchselection.BranchSelectionActivity;
import info.norvolor.orbitschool.intro.IntroActivity;
import info.norvolor.orbitschool.userselection.UserSelectionActivityNew;

public class LoginTest extends AppTest {

    /**
     * idleFor advances the looper clock three seconds, so work that was posted with a delay after
     * the login click also runs.
     */
    private static LoginActivity requestOtp(String mobile) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.username)).setText(mobile);
        login.findViewById(R.id.btn_login).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        return login;
    }

    /**
     * Enters the code the server issued for this mobile and follows the screen that verification
     * starts.
     */
    private static <T extends android.app.Activity> T verify(VerificationActivity verification, String mobile, Class<T> home)
            throws Exception {
        ((EditText) verification.findViewById(R.id.input_otp)).setText(server.otpFor(mobile));
        verification.findViewById(R.id.btn_verify).performClick();
        return next(verification, home);
    }

    private static VerificationActivity staffOtp(String mobile, int role) throws Exception {
        // The intro screen is started with viewpager_position 1; its staff mobile field, role
        // spinner and login button are then used.
        Intent intent = new Intent().putExtra("viewpager_position", 1);
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) intro.findViewById(R.id.intro_mobile)).setText(mobile);
        ((Spinner) intro.findViewById(R.id.intro_role)).setSelection(role);
        intro.findViewById(R.id.intro_staff_login).performClick();
        return next(intro, VerificationActivity.class);
    }

    /**
     * The drawer's header is view 0 of the NavigationView; the name fields are read from there.
     */
    private static String header(android.app.Activity home, int id) {
        NavigationView nav = (NavigationView) home.findViewById(R.id.navigationView);
        return ((TextView) nav.getHeaderView(0).findViewById(id)).getText().toString();
    }

    @Test
    public void launchReachesLogin() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Three seconds of looper time let the splash delay run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        next(splash, LoginActivity.class);
    }

    @Test
    public void parentSignsInPicksChildAndSeesChildHome() throws Exception {
        VerificationActivity verification = next(requestOtp("9876543210"), VerificationActivity.class);
        // A parent's mobile reaches verification with Role "Parent".
        assertEquals("Parent", verification.getIntent().getStringExtra("Role"));
        UserSelectionActivityNew selection = verify(verification, "9876543210", UserSelectionActivityNew.class);
        RecyclerView list = rows((RecyclerView) selection.findViewById(R.id.users_recycler_view), 2);
        // The second child row is the one that stores GK_ID 102.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        MainActivity home = next(selection, MainActivity.class);
        assertEquals("Ravi Rao", header(home, R.id.tvstudent));
        assertEquals("102", prefs().getString("GK_ID", ""));
    }

    @Test
    public void shortMobileIsRefusedAndNothingSent() throws Exception {
        // A five-digit number is refused on the field itself: no code is issued and no screen
        // starts.
        LoginActivity login = requestOtp("98765");
        assertEquals("Enter Valid Mobile No", ((EditText) login.findViewById(R.id.username)).getError().toString());
        assertNull(server.otpFor("98765"));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void unregisteredMobileShowsServerReply() throws Exception {
        final LoginActivity login = requestOtp("9123456789");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Mobile No Not Registered".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void wrongOtpShowsServerReplyAndStays() throws Exception {
        VerificationActivity verification = next(requestOtp("9876500001"), VerificationActivity.class);
        String code = server.otpFor("9876500001");
        ((EditText) verification.findViewById(R.id.input_otp)).setText(code.equals("1111") ? "2222" : "1111");
        verification.findViewById(R.id.btn_verify).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Invalid OTP".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        assertNull(shadowOf(verification).getNextStartedActivity());
        // A wrong code leaves the verification screen open for another try.
        assertTrue(!verification.isFinishing());
    }

    @Test
    public void adminOfOneBranchReachesAdminHome() throws Exception {
        // An admin of a single branch goes straight to the admin home with BCode 1 stored.
        MainActivityAdmin home = verify(staffOtp("9000000001", 0), "9000000001", MainActivityAdmin.class);
        assertEquals("Sunil Mehta", header(home, R.id.tvadminname));
        assertEquals("1", prefs().getString("BCode", ""));
    }

    @Test
    public void adminOfAllBranchesPicksBranch() throws Exception {
        BranchSelectionActivity branches = verify(staffOtp("9000000002", 0), "9000000002", BranchSelectionActivity.class);
        RecyclerView list = rows((RecyclerView) branches.findViewById(R.id.users_recycler_view), 2);
        // An admin of all branches picks from a list; the second row stores BCode 2.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        next(branches, MainActivityAdmin.class);
        assertEquals("2", prefs().getString("BCode", ""));
    }

    @Test
    public void facultyReachesFacultyHome() throws Exception {
        MainActivityFaculty home = verify(staffOtp("9000000003", 1), "9000000003", MainActivityFaculty.class);
        // A faculty sign-in stores the role and UID 1 and fills the drawer header.
        assertEquals("Faculty", prefs().getString("Role", ""));
        assertEquals("1", prefs().getString("UID", ""));
        assertTrue(header(home, R.id.tvadminname).length() > 0);
    }

    @Test
    public void savedLoginReopensRoleHome() throws Exception {
        // Status 1 together with a role makes LoginActivity skip to that role's home.
        prefs().edit().putString("Status", "1").putString("Role", "Faculty").commit();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        next(login, MainActivityFaculty.class);
    }

    @Test
    public void logoutClearsPrefsAndOpensIntro() throws Exception {
        MainActivity home = studentHome(null);
        home.findViewById(R.id.logout).performClick();
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        next(home, IntroActivity.class);
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void switchStudentOpensSelection() throws Exception {
        MainActivity home = studentHome(null);
        home.findViewById(R.id.switch_user).performClick();
        next(home, UserSelectionActivityNew.class);
        // Switching child resets UserSelection to 0 before the selection screen opens.
        assertEquals("0", prefs().getString("UserSelection", ""));
    }

    @Test
    public void rateWithoutAStoreAppSaysSo() throws Exception {
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent
        // nothing can handle, so the rate button falls back to its toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        adminHome(null).findViewById(R.id.rate).performClick();
        assertEquals("No Store App Found", ShadowToast.getTextOfLatestToast());
        studentHome(null).findViewById(R.id.rate).performClick();
        assertEquals("No Store App Found", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void branchesThatCannotLoadSaySo() throws Exception {
        // Builds the branch list with the server down; the user must be told that something went
        // wrong.
        serverDown();
        Robolectric.buildActivity(BranchSelectionActivity.class).setup();
        toldSomethingWrong();
    }

    @Test
    public void sliderFailingAfterATileOpenedLeavesTheTileOpen() throws Exception {
        // The lambda opens the admin review tile, then the student's l14 tile, and the failure
        // comes after that.
        MainActivity student = failingAfter(() -> {
            adminHome(null).findViewById(R.id.review).performClick();
            MainActivity home = studentHome(null);
            home.findViewById(R.id.l14).performClick();
            return home;
        });
        toldSomethingWrong();
        // The tile's form is still on screen even though the slider failed afterwards.
        assertTrue(student.findViewById(R.id.btn_submit) != null);
    }

    @Test
    public void signInsTravelOverHttpsOnly() throws Exception {
        // A port is bound and released again, so nothing listens on it, and it becomes
        // http.proxyPort; the sign-ins below must still succeed.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        VerificationActivity verification = next(requestOtp("9876543210"), VerificationActivity.class);
        verify(verification, "9876543210", UserSelectionActivityNew.class);
        verify(staffOtp("9000000001", 0), "9000000001", MainActivityAdmin.class);
    }

    @Test
    public void adminWithNoProfileForThisSchoolIsToldLoginFailed() throws Exception {
        // 9000000009 is an admin of another school id, so this school's GetUserData has no row for him.
        VerificationActivity verification = staffOtp("9000000009", 0);
        ((EditText) verification.findViewById(R.id.input_otp)).setText(server.otpFor("9000000009"));
        // The code is correct, so the failure comes from the missing profile and not from
        // verification.
        verification.findViewById(R.id.btn_verify).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Login failed".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // The progress dialog is closed and no screen opens.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(verification).getNextStartedActivity());
    }
}
