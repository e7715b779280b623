/*
 * Provides the shared setup the app's screen tests run on: one school server per JVM, reached
 * through http and https proxy system properties, with TLS trust taken from the server's trust
 * store. Homes for parent, admin and faculty are built by writing the prefs the app reads at start
 * and then creating the activity. waitFor is the polling loop behind every waiting helper, idling
 * the main looper between checks so that background replies reach the UI. Tests may point the
 * proxy at a dead or silent port to cause failures; the @After method always points it back at the
 * server, so each test starts with a working server.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.roomorama.caldroid.CaldroidFragment;
import com.roomorama.caldroid.CaldroidGridAdapter;
import com.roomorama.caldroid.CalendarHelper;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.concurrent.Callable;

import hirondelle.date4j.DateTime;
import standin.SchoolServer;

/**
 * Runs the app's screens against the stand-in school server, which the JVM's proxy settings (http
 * and https) put behind every service host the app names; its certificate is the JVM's trust store.
 */
@RunWith(RobolectricTestRunner.class)
// The stand-in's HTTPS side is the JDK's own server, whose TLS cannot start while Conscrypt is the
// first security provider; with Conscrypt off, the app's https calls run on the JDK's TLS too.
@ConscryptMode(ConscryptMode.Mode.OFF)
public abstract class AppTest {

    /**
     * Static and started once, so every test class in the JVM shares one server and its stored
     * rows; changes made by one test can be seen by later ones.
     */
    protected static SchoolServer server;
    /**
     * Holds the network offline() removed; online() puts it back, and calling offline() twice in a
     * row saves null and loses it.
     */
    private static NetworkInfo network;

    @BeforeClass
    public static void startStandIn() throws Exception {
        if (server == null) {
            // Port 0 lets the operating system choose a free port.
            server = SchoolServer.start(0);
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("https.proxyHost", "127.0.0.1");
            // The JDK reads the trust store properties when it first builds its default SSL
            // context, so they have to be set before any https call.
            System.setProperty("javax.net.ssl.trustStore", SchoolServer.trustStore().toAbsolutePath().toString());
            System.setProperty("javax.net.ssl.trustStorePassword", SchoolServer.TLS_PASSWORD);
            proxyPort(server.port());
        }
    }

    /** From here until the test ends, every request meets a closed port, as when the school's server is down. */
    protected static void serverDown() throws Exception {
        // The socket is closed when the try block ends, leaving a port number with nothing
        // listening on it, so every connection is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            proxyPort(closed.getLocalPort());
        }
    }

    @After
    public void serverUp() {
        // Undoes serverDown() and failingAfter() after every test, so a failing test cannot leave
        // the next one without a server.
        proxyPort(server.port());
    }

    private static void proxyPort(int port) {
        System.setProperty("http.proxyPort", String.valueOf(port));
        System.setProperty("https.proxyPort", String.valueOf(port));
    }

    /** Waits until the screen has said, in a toast, that it could not load. */
    protected static void toldSomethingWrong() throws Exception {
        // Only the latest toast is compared, and it must match the text exactly.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "Somethings Wrong".equals(ShadowToast.getTextOfLatestToast());
            }
        });
    }

    private static ConnectivityManager connectivity() {
        return (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    }

    /** Takes the device's connection away; online() brings it back. */
    protected static void offline() {
        network = connectivity().getActiveNetworkInfo();
        shadowOf(connectivity()).setActiveNetworkInfo(null);
    }

    protected static void online() {
        shadowOf(connectivity()).setActiveNetworkInfo(network);
    }

    /** Pulls the list down as a user would, so that the screen's refresh listener runs. */
    protected static void pull(SwipeRefreshLayout refresh) throws Exception {
        // setRefreshing(true) only shows the spinner and never calls the listener, so the private
        // mListener field is read by reflection and the listener is invoked directly.
        refresh.setRefreshing(true);
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
    }

    protected static SharedPreferences prefs() {
        // The "MyPrefs" file the app reads its session values from.
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }

    /** The student home of child 101 (Asha Rao, class 5, batch 51), with the prefs the child pick writes. */
    protected static MainActivity studentHome(String menu) {
        // commit() writes synchronously, so every value is in place before the activity reads it
        // during creation.
        prefs().edit().putString("Status", "1").putString("Role", "Parent").putString("Username", "9876543210")
                .putString("UID", "1").putString("UserSelection", "1").putString("Student Name", "Asha Rao")
                .putString("Student_Id", "STU1001").putString("SrNo", "101").putString("Head_ID", "1")
                .putString("Head_Name", "Main Branch").putString("Subhead_ID", "1").putString("GK_ID", "101")
                .putString("GK_UID", "1").putString("Std_ID", "5").putString("Std_Name", "5th")
                .putString("Batch_ID", "51").putString("Batch_Name", "5-A").putString("Type", "School").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
        if (menu != null) {
            intent.putExtra("Menu", menu);
        }
        // setup() takes the activity through create, start and resume, so its first screen is
        // already added.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    /** The admin home of branch 1 (Sunil Mehta, A1), with the prefs Verification writes. */
    protected static MainActivityAdmin adminHome(String menu) {
        prefs().edit().putString("Status", "1").putString("Role", "Admin").putString("Username", "9000000001")
                .putString("UID", "1").putString("Org", "Orbit School").putString("UserSelection", "1")
                .putString("ProfileMobile", "9000000001").putString("Admin Name", "Sunil Mehta").putString("BCode", "1")
                .putString("BName", "Main Branch").putString("Type", "Classes").putString("Medium", "")
                .putString("Email", "sunil.mehta@school.example").putString("Designation", "Admin")
                .putString("Branch_Access", "1").putString("Admin_ID", "A1").putString("BranchSelection", "1").commit();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityAdmin.class);
        if (menu != null) {
            intent.putExtra("Menu", menu);
        }
        return Robolectric.buildActivity(MainActivityAdmin.class, intent).setup().get();
    }

    /** The faculty home of branch 1 (Kiran Desai, F1), with the prefs Verification writes. */
    protected static MainActivityFaculty facultyHome() {
        prefs().edit().putString("Status", "1").putString("Role", "Faculty").putString("Username", "9000000003")
                .putString("UID", "1").putString("Org", "Orbit School").putString("UserSelection", "1")
                .putString("ProfileMobile", "9000000003").putString("Faculty Name", "Kiran Desai").putString("BCode", "1")
                .putString("BName", "Main Branch").putString("Type", "Classes").putString("Medium", "English")
                .putString("Email", "kiran.desai@school.example").putString("Qualification", "M.Sc. B.Ed.")
                .putString("Faculty ID", "F1").commit();
        return Robolectric.buildActivity(MainActivityFaculty.class).setup().get();
    }

    protected static DateTime day(String ddMMyyyy) throws Exception {
        // Parses in the JVM's default time zone, as the calendar tap helpers also do.
        return CalendarHelper.convertDateToDateTime(new SimpleDateFormat("dd/MM/yyyy").parse(ddMMyyyy));
    }

    /** Turns the calendar to the day's month and taps the day's cell. */
    protected static void tap(CaldroidFragment calendar, String ddMMyyyy) throws Exception {
        DateTime date = day(ddMMyyyy);
        // The pager holds several month adapters; a page shows the target month if cell 15 falls
        // in that month. A 42-cell grid starts with at most six days of the previous month, so
        // cell 15 is always a day of the month shown.
        calendar.moveToDateTime(date);
        for (int page = 0; page < calendar.getDatePagerAdapters().size(); page++) {
            CaldroidGridAdapter month = calendar.getDatePagerAdapters().get(page);
            List<DateTime> cells = month.getDatetimeList();
            if (cells.get(15).getMonth().equals(date.getMonth()) && cells.get(15).getYear().equals(date.getYear())) {
                GridView grid = calendar.getFragments().get(page).getGridView();
                int position = cells.indexOf(date);
                // The click goes to the listener directly, with the cell's view made by the
                // adapter and the position used as the item id.
                calendar.getDateItemClickListener().onItemClick(grid, month.getView(position, null, grid), position, position);
            }
        }
    }

    /** Lets background tasks and the main looper run until the condition holds. */
    protected static void waitFor(Callable<Boolean> condition) throws Exception {
        // Gives up after 15 seconds; fail() throws an AssertionError that ends the test.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep lets background threads make progress before the condition is
            // checked again.
            Thread.sleep(20);
        }
    }

    /** Waits for the activity that `from` starts, checks its class and brings it up. */
    protected static <T extends Activity> T next(final Activity from, Class<T> expected) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // peek does not consume the intent, so the following getNextStartedActivity()
                // returns the same one.
                return shadowOf(from).peekNextStartedActivity() != null;
            }
        });
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The new activity is built from the started intent, so its extras reach it.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    /** Waits until the list shows `count` rows, and returns it laid out. */
    protected static RecyclerView rows(final RecyclerView list, final int count) throws Exception {
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // The count must match exactly; a list that passes it keeps the wait going until
                // it times out.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count;
            }
        });
        // Measuring and laying out at 480 by 1600 pixels is what makes the list bind view holders;
        // rows beyond that height stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 1600);
        return list;
    }

    /**
     * Runs the steps while the server takes requests but never answers, then closes it, so that every
     * request they started fails only after them, and lets those failures reach the main thread.
     */
    protected static <T> T failingAfter(Callable<T> steps) throws Exception {
        T result;
        // The socket is never accepted on, so connections wait in its backlog with no answer, and
        // requests hang until the socket is closed.
        try (ServerSocket silent = new ServerSocket(0)) {
            proxyPort(silent.getLocalPort());
            result = steps.call();
            // Main-thread work the steps queued runs while the requests are still pending, before
            // the close makes them fail.
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Ten rounds of a 50 ms sleep and an idle give background threads about half a second to
        // post their failures, which are then run on the main thread.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return result;
    }
}
