/*
 * Robolectric tests of the student's post screens: notices, classwork in the daily tabs,
 * circulars, notes and the thought of the day. Each test opens the student home through AppTest's
 * studentHome, passing either a menu name or null to stay on the home tiles. It then reads row
 * titles from the screen's notice list through posts and title. Expected titles come from the
 * seeded data, except the thought of the day, which the test first works out from the server's tod
 * rows.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.concurrent.Callable;

public class StudentPostsTest extends AppTest {

    /**
     * Reads the tvtitle text of the row bound at position. findViewHolderForAdapterPosition gives
     * null for a row that is not laid out, which would throw here, so the list should come from
     * posts first.
     */
    private static String title(RecyclerView list, int position) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvtitle))
                .getText().toString();
    }

    /**
     * Every post screen here, DailyActivity included, uses the same notice_recycler_view id; count
     * is passed on unchanged to AppTest's rows.
     */
    private static RecyclerView posts(android.app.Activity screen, int count) throws Exception {
        return rows((RecyclerView) screen.findViewById(R.id.notice_recycler_view), count);
    }

    @Test
    public void noticesShowTheChildsClassAndBatchOrAllBatches() throws Exception {
        RecyclerView list = posts(studentHome("Notice"), 2);
        assertEquals("Sports Day", title(list, 0));
        assertEquals("Library Books", title(list, 1));
    }

    @Test
    public void noticeTileShowsNoDataFoundForAChildWithNone() throws Exception {
        MainActivity home = studentHome(null);
        // The child and batch are rewritten after the home is built, so the notice tile l2 loads
        // for this pair, which the test expects to have no notices.
        prefs().edit().putString("Std_ID", "10").putString("Batch_ID", "101").commit();
        home.findViewById(R.id.l2).performClick();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // tvmsg is looked up on every poll because it may not exist until the notice
                // screen is inflated, hence the null check before the visibility test.
                View msg = home.findViewById(R.id.tvmsg);
                return msg != null && msg.getVisibility() == View.VISIBLE;
            }
        });
        assertEquals("No Data Found", ((TextView) home.findViewById(R.id.tvmsg)).getText().toString());
    }

    @Test
    public void dailyOpenedOnClassworkShowsClasswork() throws Exception {
        DailyActivity daily = next(studentHome("Classwork"), DailyActivity.class);
        TabLayout tabs = (TabLayout) daily.findViewById(R.id.tabs);
        assertEquals("Classwork", tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString());
        assertEquals("Science", title(posts(daily, 1), 0));
    }

    @Test
    public void circularsShowThoseForStudentsOnly() throws Exception {
        assertEquals("School closed on Monday", title(posts(studentHome("Emergency"), 1), 0));
    }

    @Test
    public void notesShowTheClassNotes() throws Exception {
        assertEquals("Fractions", title(posts(studentHome("Notes"), 1), 0));
    }

    @Test
    public void thoughtOfTheDayIsTheBranchsLatest() throws Exception {
        String latest = null;
        // Each tod row with B_Code 1 overwrites latest, so the last matching row in the server's
        // order is the expected one. If no row matches, expected stays null and the equals call in
        // the wait throws.
        for (JsonElement row : server.rows("tod")) {
            JsonObject tod = row.getAsJsonObject();
            if (tod.get("B_Code").getAsString().equals("1")) {
                latest = tod.get("Thought").getAsString();
            }
        }
        final String expected = latest;
        // Written before studentHome builds the screen, so the flag is already in place when the
        // home reads it.
        prefs().edit().putString("Guest_Enrolled", "1").commit();
        final MainActivity home = studentHome("TOD");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return expected.equals(((TextView) home.findViewById(R.id.tvtod)).getText().toString());
            }
        });
    }
}
