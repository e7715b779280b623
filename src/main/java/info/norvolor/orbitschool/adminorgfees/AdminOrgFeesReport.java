package info.norvolor.orbitschool.adminorgfees;

import android.support.v4.app.Fragment;

/**
 * Only ever constructed, never shown: the smallest class its callers need.
 */
public class AdminOrgFeesReport extends Fragment {
}
