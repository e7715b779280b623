/*
 * Plain holder for one attendance row: a date string and the status text built for it, both null
 * until set.
 */
package info.norvolor.orbitschool.facultyattendance;

/**
 * One day of a faculty member's attendance.
 */
public class AttendanceItems {

    private String Date, Status;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
