package info.norvolor.orbitschool.viewemergencycircular;

import android.support.v4.app.Fragment;

/**
 * Circulars published for students and parents.
 * Placeholder until this screen is written.
 */
public class ViewEmergencyStudentFragment extends Fragment {
}
