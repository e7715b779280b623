/*
 * Supplies a placeholder fragment whose whole content is the fragment_comming_soon layout, with no
 * arguments, data loading or saved state to restore.
 */
package info.norvolor.orbitschool;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Placeholder screen that only inflates its layout and holds no state.
 */
public class ComingSoonFragment extends Fragment {

        /**
         * Kept public and argument-free because Android recreates fragments through this
         * constructor when restoring state.
         */
        public ComingSoonFragment() {
            // Required empty public constructor
        }
        /**
         * False for attachToRoot returns the inflated view unattached, because the fragment
         * manager adds the returned view to container itself.
         */
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                 Bundle savedInstanceState) {
            // Inflate the layout for this fragment
            return inflater.inflate(R.layout.fragment_comming_soon, container, false);
        }

    }
