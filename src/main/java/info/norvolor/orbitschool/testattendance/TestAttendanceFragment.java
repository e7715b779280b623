package info.norvolor.orbitschool.testattendance;

import android.support.v4.app.Fragment;

/**
 * Test attendance of the selected student.
 * Placeholder until this screen is written.
 */
public class TestAttendanceFragment extends Fragment {
}
