package info.norvolor.orbitschool;

import android.support.v4.app.Fragment;

/**
 * Constructed by MainActivity and the old home grid, which never show it: it needs no content.
 */
public class DevelopmentFragment extends Fragment {
}
