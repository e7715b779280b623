package info.norvolor.orbitschool.chatadminlist;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class AdminChatListFragment extends Fragment {
}
