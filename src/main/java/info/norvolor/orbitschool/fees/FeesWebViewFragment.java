package info.norvolor.orbitschool.fees;

import android.support.v4.app.Fragment;

/**
 * Fees page opened from the student home.
 * Placeholder until this screen is written.
 */
public class FeesWebViewFragment extends Fragment {
}
