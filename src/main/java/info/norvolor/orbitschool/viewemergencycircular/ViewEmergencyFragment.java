package info.norvolor.orbitschool.viewemergencycircular;

import android.support.v4.app.Fragment;

/**
 * Circulars published for faculty.
 * Placeholder until this screen is written.
 */
public class ViewEmergencyFragment extends Fragment {
}
