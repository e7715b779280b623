package info.norvolor.orbitschool.adminorgfees;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class AdminOrgFeesReport extends Fragment {
}
