/*
 * Reuses NoticeFragment's listing and changes only where the list comes from. load reads UID,
 * BCode, Type and Medium from the shared preferences and calls ServiceSetAdmin's ViewCircularNew
 * request with the fixed audience "Teacher".
 */
package info.norvolor.orbitschool.viewemergencycircular;

import android.content.Context;
import android.content.SharedPreferences;

import info.norvolor.orbitschool.notice.NoticeFragment;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;
import info.norvolor.orbitschool.webservice.ServiceSetPara;

/**
 * Circulars published for faculty in the branch (ViewCircularNew), listed as the notices are.
 * EmerCircularNewFragment sends its "Faculty" choice as Circular_For "Teacher", so that is the
 * value asked for here.
 */
public class ViewEmergencyFragment extends NoticeFragment {

    public ViewEmergencyFragment() {
        // Same title and counter key as the student variant.
        super("Circulars", "Emergencycount");
    }

    @Override
    protected String load(ServiceSetPara serv) {
        SharedPreferences registrationPreferences = getActivity().getSharedPreferences(MyPREFERENCES, Context.MODE_PRIVATE);
        // The ServiceSetPara handed in is not used; a fresh ServiceSetAdmin makes the call.
        // Missing preferences go out as empty strings, and the three trailing empty strings are
        // sent as they are.
        return new ServiceSetAdmin().JSONGETEMERGENCYNEW(registrationPreferences.getString("UID", ""),
                registrationPreferences.getString("BCode", ""), registrationPreferences.getString("Type", ""), "Teacher",
                registrationPreferences.getString("Medium", ""), "", "", "", "ViewCircularNew");
    }
}
