package info.norvolor.orbitschool.meal;

import android.support.v4.app.Fragment;

/**
 * Meal calendar, shown for the "Meal Calendar" notification.
 * Placeholder until this screen is written.
 */
public class MealFragment extends Fragment {
}
