package info.norvolor.orbitschool.takeattendance;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class TakeAttFragment extends Fragment {
}
