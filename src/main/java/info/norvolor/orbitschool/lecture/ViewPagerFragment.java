package info.norvolor.orbitschool.lecture;

import android.support.v4.app.Fragment;

/**
 * Lectures for schools whose lectures are not day-wise.
 * Placeholder until this screen is written.
 */
public class ViewPagerFragment extends Fragment {
}
