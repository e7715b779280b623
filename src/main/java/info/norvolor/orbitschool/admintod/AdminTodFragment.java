package info.norvolor.orbitschool.admintod;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class AdminTodFragment extends Fragment {
}
