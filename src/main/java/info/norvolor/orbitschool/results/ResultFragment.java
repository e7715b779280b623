package info.norvolor.orbitschool.results;

import android.support.v4.app.Fragment;

/**
 * Exam results of the selected student. The home screens only construct it and never show it;
 * exam.ExamFragment opens userselection.UserFragment for an exam's results.
 */
public class ResultFragment extends Fragment {
}
