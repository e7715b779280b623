package info.norvolor.orbitschool.adminnotice;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class AdminNoticeFragment extends Fragment {
}
