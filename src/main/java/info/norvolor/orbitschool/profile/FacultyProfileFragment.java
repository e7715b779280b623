/*
 * Shows the signed-in faculty member's profile by reading stored values from the "MyPrefs" shared
 * preferences into text views of its own layout. onCreateView does everything in order: it
 * inflates the layout, finds the views, opens the preferences, takes a connectivity reading,
 * copies the strings into fields and sets the texts. It follows the same steps as the admin
 * profile screen but uses a different layout and reads the "Faculty Name" and "Faculty ID" keys.
 * The views are filled only once, when the fragment's view is created.
 */
package info.norvolor.orbitschool.profile;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.R;
import info.norvolor.orbitschool.network.ConnectionDetector;

public class FacultyProfileFragment extends Fragment {

    // the fragment initialization parameters, e.g. ARG_ITEM_NUMBER
    private static final String ARG_PARAM1 = "param1";

    /*
        Connection Detector
     */
    ConnectionDetector cd;
    /**
     * Holds the connectivity reading taken in onCreateView, and false before that.
     */
    Boolean isInternetPresent = false;

    /*
        Shared Preferences
     */
    private SharedPreferences registrationPreferences;
    // SharedPreferences.Editor to write data into Shared Preference
    private SharedPreferences.Editor registerationPrefsEditor;

    // Name of Shared Preferences
    public static final String MyPREFERENCES = "MyPrefs";

    /*
        TextView
     */
    TextView TVEmail,TVSID,TVGrno,TVStudentname,TVClass,TVDiv,TVMobile;
    String UID,B_Code,Type,Admin_name,Admin_ID,B_Name,Email,Mobile;

    String Org_name,Medium,jsonStrmedium;
    String lecttype;
    private String mParam1;

    /**
     * Android needs this public no-argument constructor to recreate the fragment after, for
     * example, a rotation.
     */
    public FacultyProfileFragment() {
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The returned view is attached by the fragment manager, so attachToRoot is false.
        View v = inflater.inflate(R.layout.fragment_profile_faculty, container, false);

        /*
            TextView
         */
        TVClass= (TextView) v.findViewById(R.id.tvstdclass);
        TVDiv= (TextView) v.findViewById(R.id.tvstddiv);
        TVMobile= (TextView) v.findViewById(R.id.phone);
        TVEmail= (TextView) v.findViewById(R.id.email);
        TVGrno= (TextView) v.findViewById(R.id.tvstdgrno);

        // Shared Preferences holding the stored profile data
        registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES,
                Context.MODE_PRIVATE);

        // Get editor to edit in shared Preference
        registerationPrefsEditor = registrationPreferences.edit();
        /*
            Connection Detector
         */
        cd = new ConnectionDetector(getActivity());
        isInternetPresent = cd.isConnectingToInternet();

        UID = registrationPreferences.getString("UID","");
        B_Code = registrationPreferences.getString("BCode","");
        Type = registrationPreferences.getString("Type","");
        B_Name = registrationPreferences.getString("BName","");
        // The faculty values go into fields named Admin_name and Admin_ID, so the setText calls
        // below read the faculty name from Admin_name.
        Admin_name = registrationPreferences.getString("Faculty Name","");
        Admin_ID = registrationPreferences.getString("Faculty ID","");
        Email = registrationPreferences.getString("Email","");
        Mobile = registrationPreferences.getString("ProfileMobile","");
        lecttype = getActivity().getResources().getString(R.string.lect_type);

        /*
            SETTING VALUES
         */
        TVClass.setText(Admin_name);
        // The views were found above and are non-null from here on, provided the layout has these
        // ids.
        TVDiv.setText(B_Name);
        TVMobile.setText(Mobile);
        TVEmail.setText(Email);

        return v;
    }


}
