package info.norvolor.orbitschool.facultyattendance;

import android.support.v4.app.Fragment;

/**
 * Screen not written yet: the smallest class its callers need.
 */
public class FacultyAttendance extends Fragment {
}
