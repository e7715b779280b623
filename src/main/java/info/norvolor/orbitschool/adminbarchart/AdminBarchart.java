package info.norvolor.orbitschool.adminbarchart;

import android.support.v4.app.Fragment;

/**
 * Only ever constructed, never shown: the smallest class its callers need.
 */
public class AdminBarchart extends Fragment {
}
