package info.norvolor.orbitschool;

import android.support.v4.app.Fragment;

/**
 * Help and contact page, opened from the student, admin and faculty homes.
 * Placeholder until this screen is written.
 */
public class SupportFragment extends Fragment {
}
