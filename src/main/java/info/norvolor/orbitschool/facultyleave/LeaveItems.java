/*
 * Plain holder for one leave request as the service returns it: the from and to dates, the reason
 * and the status. All are strings kept as received and null until set; the leave adapter joins
 * them into two display lines.
 */
package info.norvolor.orbitschool.facultyleave;

/**
 * One leave request of the faculty member, with the status the admin gave it.
 */
public class LeaveItems {

    private String From, To, Reason, Status;

    public String getFrom() {
        return From;
    }

    public void setFrom(String from) {
        From = from;
    }

    public String getTo() {
        return To;
    }

    public void setTo(String to) {
        To = to;
    }

    public String getReason() {
        return Reason;
    }

    public void setReason(String reason) {
        Reason = reason;
    }

    public String getStatus() {
        return Status;
    }

    public void setStatus(String status) {
        Status = status;
    }
}
