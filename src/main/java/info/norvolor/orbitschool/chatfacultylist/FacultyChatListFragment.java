package info.norvolor.orbitschool.chatfacultylist;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class FacultyChatListFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    public static FacultyChatListFragment newInstance(String param1) {
        FacultyChatListFragment fragment = new FacultyChatListFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
}
