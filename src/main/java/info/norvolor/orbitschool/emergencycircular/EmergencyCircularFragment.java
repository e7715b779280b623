package info.norvolor.orbitschool.emergencycircular;

import android.support.v4.app.Fragment;

/**
 * The older circular screen: its callers only construct it (EmerCircularNewFragment is the one
 * shown), so it has no view of its own.
 */
public class EmergencyCircularFragment extends Fragment {
}
