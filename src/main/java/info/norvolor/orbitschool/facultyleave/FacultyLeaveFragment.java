package info.norvolor.orbitschool.facultyleave;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class FacultyLeaveFragment extends Fragment {
}
