package info.norvolor.orbitschool.adminfeesreport;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class AdminFeesReportFragment extends Fragment {
}
