package info.norvolor.orbitschool.adminfacleaveaction;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class FacultyLeaveAction extends Fragment {
}
