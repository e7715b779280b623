package info.norvolor.orbitschool.exam;

import android.os.Bundle;
import android.support.v4.app.Fragment;

/**
 * Exams, for schools whose tests are not monthly; the argument picks what is shown
 * ("Examination", "Results" or "Syllabus").
 * Placeholder until this screen is written.
 */
public class ExamFragment extends Fragment {

    private static final String ARG_PARAM1 = "param1";

    /**
     * Keeps the mode ("Examination", "Results" or "Syllabus") in the arguments bundle.
     */
    public static ExamFragment newInstance(String param1) {
        ExamFragment fragment = new ExamFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        fragment.setArguments(args);
        return fragment;
    }
}
