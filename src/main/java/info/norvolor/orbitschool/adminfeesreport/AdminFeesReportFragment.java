package info.norvolor.orbitschool.adminfeesreport;

import android.support.v4.app.Fragment;

/**
 * Only ever constructed, never shown: the smallest class its callers need.
 */
public class AdminFeesReportFragment extends Fragment {
}
