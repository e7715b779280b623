package info.norvolor.orbitschool.adminclickshare;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class AdminClickShareFragment extends Fragment {
}
