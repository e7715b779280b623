package info.norvolor.orbitschool;

import android.support.v4.app.Fragment;

/**
 * School overview with the thought of the day, shown for the "TOD" notification.
 * Placeholder until this screen is written.
 */
public class OverviewFragment extends Fragment {
}
