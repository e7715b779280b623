package info.norvolor.orbitschool;

import android.support.v4.app.Fragment;

/**
 * Student screen kept by the old home grid.
 * Placeholder until this screen is written.
 */
public class DevelopmentFragment extends Fragment {
}
