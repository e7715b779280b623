package info.norvolor.orbitschool.attendance;

import android.support.v4.app.Fragment;

/**
 * Attendance for schools that use neither biometric nor day-wise attendance.
 * Placeholder until this screen is written.
 */
public class AttendanceFragment extends Fragment {
}
