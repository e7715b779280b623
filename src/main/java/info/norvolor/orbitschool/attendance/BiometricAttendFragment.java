/*
 * Reuses AttendanceFragment's loading and list, and swaps only the request and the mapping from a
 * reply element to a row.
 */
package info.norvolor.orbitschool.attendance;

import info.norvolor.orbitschool.webservice.ServiceSetPara;

import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Biometric attendance of the selected child for the current month: each day's status with the
 * times the device recorded, in the standard attendance list.
 */
public class BiometricAttendFragment extends AttendanceFragment {

    @Override
    String load() {
        // Calendar counts months from 0, so in March cal gives 2 and "3" is sent.
        Calendar cal = Calendar.getInstance();
        return new ServiceSetPara().JSONGETBIOATTENDANCE(GK_ID, String.valueOf(cal.get(Calendar.MONTH) + 1),
                String.valueOf(cal.get(Calendar.YEAR)), "BioAttendance");
    }

    @Override
    AttendanceItems item(JSONObject obj) throws JSONException {
        AttendanceItems day = new AttendanceItems();
        day.setDate(obj.getString("Date_On"));
        day.setStatus(obj.getString("Status"));
        // Both times are joined into the remark slot, e.g. "In: 09:10   Out: 14:30"; a missing
        // time key throws and stops the parent's loop.
        day.setRemark("In: " + obj.getString("In_Time") + "   Out: " + obj.getString("Out_Time"));
        return day;
    }
}
