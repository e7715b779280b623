package info.norvolor.orbitschool.faclectures;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class LectFacultyFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    public static LectFacultyFragment newInstance(String param1) {
        LectFacultyFragment fragment = new LectFacultyFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
}
