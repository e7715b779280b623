package info.norvolor.orbitschool.adminbarchart;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class AdminBarchart extends Fragment {
}
