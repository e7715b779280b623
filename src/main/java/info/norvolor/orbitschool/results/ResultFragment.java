package info.norvolor.orbitschool.results;

import android.support.v4.app.Fragment;

/**
 * Exam results of the selected student.
 * Placeholder until this screen is written.
 */
public class ResultFragment extends Fragment {
}
