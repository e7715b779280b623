package info.norvolor.orbitschool.attendance;

import android.support.v4.app.Fragment;

/**
 * Biometric attendance of the selected student.
 * Placeholder until this screen is written.
 */
public class BiometricAttendFragment extends Fragment {
}
