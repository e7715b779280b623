/*
 * Plugs the BioAttendance call into FacultyAttendance by overriding three hooks. load fetches the
 * current month's records for FAC_ID, counts returns an empty JSON array without any service call,
 * and status turns each record into its row text.
 */
package info.norvolor.orbitschool.facbiometric;

import info.norvolor.orbitschool.facultyattendance.FacultyAttendance;
import info.norvolor.orbitschool.webservice.ServiceSetAdmin;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The signed-in faculty member's biometric attendance for the current month (BioAttendance): each
 * day's status with the times the device recorded, in the faculty attendance list.
 */
public class BiometricAttendFragment extends FacultyAttendance {

    @Override
    protected String load(ServiceSetAdmin serv) {
        // Calendar.MONTH counts from zero, so one is added: March is 2 and is sent as "3".
        Calendar cal = Calendar.getInstance();
        return serv.JSONGETBIOATTENDANCE(FAC_ID, String.valueOf(cal.get(Calendar.MONTH) + 1),
                String.valueOf(cal.get(Calendar.YEAR)), "BioAttendance");
    }

    @Override
    protected String counts(ServiceSetAdmin serv) {
        return "[]";
    }

    @Override
    protected String status(JSONObject obj) throws JSONException {
        // For example, Status "P", In_Time "09:02" and Out_Time "17:10" give "Status : P", then
        // "In : 09:02   Out : 17:10" on a second line. A missing field throws JSONException to the
        // caller.
        return "Status : " + obj.getString("Status") + "\nIn : " + obj.getString("In_Time") + "   Out : " + obj.getString("Out_Time");
    }
}
