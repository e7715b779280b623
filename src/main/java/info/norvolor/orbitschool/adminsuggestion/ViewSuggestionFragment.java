package info.norvolor.orbitschool.adminsuggestion;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class ViewSuggestionFragment extends Fragment {
}
