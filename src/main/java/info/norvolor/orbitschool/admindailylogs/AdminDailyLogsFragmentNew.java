package info.norvolor.orbitschool.admindailylogs;

import android.content.Context;
import android.support.v4.app.Fragment;

import java.util.Date;

/**
 * Daily logs screen, not written yet. Its date strip (DateSildeAdapter) passes the chosen day to
 * getDate, and the Cash, Voucher and Students Attendance lists read it back through
 * getDateForFragment.
 */
public class AdminDailyLogsFragmentNew extends Fragment {

    static Date getDate;

    /**
     * Stores the date picked in the strip for getDateForFragment.
     */
    public static void getDate(Date date, Context context) {
        getDate = date;
    }

    /**
     * Returns null until getDate(Date, Context) has run at least once.
     */
    public static Date getDateForFragment() {
        return getDate;
    }
}
