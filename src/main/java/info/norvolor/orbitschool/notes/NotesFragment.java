package info.norvolor.orbitschool.notes;

import android.support.v4.app.Fragment;

/**
 * Notes published for the student's class.
 * Placeholder until this screen is written.
 */
public class NotesFragment extends Fragment {
}
