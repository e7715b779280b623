package info.norvolor.orbitschool.gallery;

import android.support.v4.app.Fragment;

/**
 * Images shared with the student's class.
 * Placeholder until this screen is written.
 */
public class GalleryFragment extends Fragment {
}
