package info.norvolor.orbitschool.notice;

import android.support.v4.app.Fragment;

/**
 * Notices for the selected student.
 * Placeholder until this screen is written.
 */
public class NoticeFragment extends Fragment {
}
