package info.norvolor.orbitschool.adminsearchstudent;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class AdminSearchStudent extends Fragment {
}
