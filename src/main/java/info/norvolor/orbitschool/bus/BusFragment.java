package info.norvolor.orbitschool.bus;

import android.support.v4.app.Fragment;

/**
 * Bus routes, shown for the "Bus Route" notification.
 * Placeholder until this screen is written.
 */
public class BusFragment extends Fragment {
}
