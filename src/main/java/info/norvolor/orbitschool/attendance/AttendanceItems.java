/*
 * Plain holder for one row of the attendance list. The fragments fill it from the reply, and
 * RecyclerAdapter reads it to set the date, status and remark texts.
 */
package info.norvolor.orbitschool.attendance;

/**
 * One day of the attendance list: its date, its status and a remark. Every field is null until its
 * setter runs.
 */
public class AttendanceItems {

    private String Date,Status,Remark;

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

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }
}
