package info.norvolor.orbitschool.fac_branck_selection;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class FacultyBranchSelectionFragment extends Fragment {
}
