/*
 * Plain holder for one test attendance entry: each setter only stores its string and each getter
 * returns it unchanged, so nothing is checked or parsed and an unset field reads null.
 */
package info.norvolor.orbitschool.testattendance;

/**
 * One test the student was marked for: its date, subject and "Present" or "Absent".
 */
public class TestAttendanceItems {

    private String Date,Subject,Status;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
