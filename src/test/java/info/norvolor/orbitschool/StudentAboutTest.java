/*
 * Exercises the student-side content screens and the about-school grid. The same helper waits for
 * rows in R.id.meal_recycler_view, which these list layouts share, and reads each row's
 * R.id.tvtitle. Guest enrolment decides what the about tile opens: with Guest_Enrolled set it
 * opens the grid, and without it a guest form whose submission stores a new appusers row. The last
 * test opens screens offline, pulls to refresh, goes online and pulls again to see each list fill.
 */
package info.norvolor.orbitschool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonElement;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import info.norvolor.orbitschool.ayeshapromo.AyeshaCoursesActivity;
import info.norvolor.orbitschool.guestusers.UserDetailsActivity;
import info.norvolor.orbitschool.overview_fragment.Social;
import info.norvolor.orbitschool.overview_rescategory.ResCategoryActivity;
import info.norvolor.orbitschool.overviewabout.MenuAboutActivity;
import info.norvolor.orbitschool.overviewfeatures.MenuFeaturesActivity;
import info.norvolor.orbitschool.overviewmenucontact.MenuContactActivity;
import info.norvolor.orbitschool.overviewmenuevents.MenuEvents;
import info.norvolor.orbitschool.overviewmenunotes.MenuNotesActivity;
import info.norvolor.orbitschool.overviewmenuresults.ResultsActivity;

public class StudentAboutTest extends AppTest {

    private static void tap(Activity home, int tile) {
        // Idles the looper so the tile's fragment or activity is attached before lookups.
        home.findViewById(tile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The list of the screen (activity_notes / activity_features) once it shows `count` rows. */
    private static RecyclerView list(Activity screen, int count) throws Exception {
        // rows waits until the list holds `count` rows, so the holders used below exist.
        return rows((RecyclerView) screen.findViewById(R.id.meal_recycler_view), count);
    }

    private static String title(RecyclerView list, int position) {
        // The holder is null for a position not yet laid out; callers first wait through list.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tvtitle))
                .getText().toString();
    }

    @Test
    public void galleryShowsClassImagesAndTapOpensFullImage() throws Exception {
        MainActivity home = studentHome(null);
        // Tile l10 shows the gallery; its first row is the sports day image.
        tap(home, R.id.l10);
        RecyclerView list = list(home, 2);
        assertEquals("Sports Day", title(list, 0));
        // Tapping the image starts FullImage with its title and full_image_url extra.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.image_features).performClick();
        FullImage image = next(home, FullImage.class);
        assertEquals("Sports Day", image.getTitle().toString());
        assertEquals("http://app.school.example/SharedImage/sports-day.png", image.getIntent().getStringExtra("full_image_url"));
    }

    @Test
    public void busRouteShowsBranchRoutes() throws Exception {
        assertEquals("Route 1: Park Road", title(list(studentHome("Bus Route"), 1), 0));
    }

    @Test
    public void mealCalendarShowsMonths() throws Exception {
        assertEquals("July", title(list(studentHome("Meal Calendar"), 2), 1));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void eachAboutSchoolCellOpensItsScreen() throws Exception {
        // With Guest_Enrolled 1 the about tile opens the grid; without it the tile opens the guest
        // form, as the guest test shows.
        prefs().edit().putString("Guest_Enrolled", "1").commit();
        MainActivity home = studentHome(null);
        tap(home, R.id.about);
        GridView grid = (GridView) home.findViewById(R.id.gridview);
        Class<?>[] screens = {MenuAboutActivity.class, MenuFeaturesActivity.class, AyeshaCoursesActivity.class,
                MenuNotesActivity.class, MenuEvents.class, ResCategoryActivity.class, Social.class, MenuContactActivity.class};
        // Cell count must equal the array, so each position maps to its expected screen in order.
        assertEquals(screens.length, grid.getAdapter().getCount());
        for (int i = 0; i < screens.length; i++) {
            // No child view is passed; position and id are both i.
            grid.performItemClick(null, i, i);
            next(home, (Class<? extends Activity>) screens[i]);
        }
    }

    @Test
    public void featuresShowPublishedFeatures() throws Exception {
        MenuFeaturesActivity features = Robolectric.buildActivity(MenuFeaturesActivity.class).setup().get();
        assertEquals("Science Labs", title(list(features, 2), 1));
    }

    @Test
    public void eventsShowPublishedEvents() throws Exception {
        MenuEvents events = Robolectric.buildActivity(MenuEvents.class).setup().get();
        assertEquals("Annual Day", title(list(events, 3), 0));
    }

    @Test
    public void notesShowPublishedNotes() throws Exception {
        MenuNotesActivity notes = Robolectric.buildActivity(MenuNotesActivity.class).setup().get();
        assertEquals("Uniform List", title(list(notes, 2), 1));
    }

    @Test
    public void resultCategoryOpensItsResults() throws Exception {
        ResCategoryActivity categories = Robolectric.buildActivity(ResCategoryActivity.class).setup().get();
        RecyclerView list = list(categories, 2);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tvexam).performClick();
        ResultsActivity results = next(categories, ResultsActivity.class);
        assertEquals("Maths Olympiad", title(list(results, 1), 0));
    }

    /**
     * Last name and location are fixed; only the first name and mobile vary between tests.
     */
    private static UserDetailsActivity fill(UserDetailsActivity form, String first, String mobile) {
        ((EditText) form.findViewById(R.id.tvfname)).setText(first);
        ((EditText) form.findViewById(R.id.tvlname)).setText("Kapoor");
        ((EditText) form.findViewById(R.id.tvlocation)).setText("Pune");
        ((EditText) form.findViewById(R.id.tvmobile)).setText(mobile);
        form.findViewById(R.id.btn_submit).performClick();
        return form;
    }

    @Test
    public void guestSentFromAboutSchoolIsStored() throws Exception {
        MainActivity home = studentHome(null);
        tap(home, R.id.about);
        UserDetailsActivity form = next(home, UserDetailsActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        // Consumes any intent the form started on opening, so next(form, ...) later sees the one
        // the submission started.
        shadowOf(form).getNextStartedActivity(); // Dexter's permission screen, when it asks
        fill(form, "Neha", "9123400001");
        next(form, MainActivity.class);
        assertEquals("1", prefs().getString("Guest_Enrolled", ""));
        // The newest appusers row holds the guest just sent.
        JsonElement guest = server.rows("appusers").get(server.rows("appusers").size() - 1);
        assertEquals("Neha", guest.getAsJsonObject().get("F_Name").getAsString());
        assertEquals("9123400001", guest.getAsJsonObject().get("Mobile").getAsString());
    }

    @Test
    public void shortFirstNameShowsItsError() throws Exception {
        // A two-letter first name is refused with a field error and an "Error" toast.
        UserDetailsActivity form = fill(Robolectric.buildActivity(UserDetailsActivity.class).setup().get(), "Al", "9123400002");
        assertEquals("Enter Valid First Name", ((EditText) form.findViewById(R.id.tvfname)).getError().toString());
        assertEquals("Error", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void screensOpenedOfflineLoadOnRefreshOnceOnline() throws Exception {
        Class<?>[] screens = {MenuEvents.class, MenuFeaturesActivity.class, ResCategoryActivity.class};
        // Row counts expected for each screen, in the same order as the screens array.
        int[] counts = {3, 2, 2};
        for (int i = 0; i < screens.length; i++) {
            offline();
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class)).setup().get();
            SwipeRefreshLayout refresh = (SwipeRefreshLayout) screen.findViewById(R.id.refresh_layout_meal);
            // A pull while offline must end the refreshing state without loading.
            pull(refresh);
            assertFalse(refresh.isRefreshing());
            online();
            // The second pull, once online, must fill the list to the expected count.
            pull(refresh);
            list(screen, counts[i]);
        }
    }
}
