package info.norvolor.orbitschool.emergencycircular;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class EmergencyCircularFragment extends Fragment {
}
