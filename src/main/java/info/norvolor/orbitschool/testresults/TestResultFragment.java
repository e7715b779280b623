package info.norvolor.orbitschool.testresults;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Test results of one month, opened from the test month list.
 * Placeholder until this screen is written.
 */
public class TestResultFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Keeps the month name in the arguments bundle.
     */
    public static TestResultFragment newInstance(String param1) {
        TestResultFragment fragment = new TestResultFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
}
