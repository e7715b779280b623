/*
 * Holds one faculty leave request as plain strings filled by FacultyLeaveAction from the
 * FacultyLeaveList reply.
 */
package info.norvolor.orbitschool.adminfacleaveaction;

/**
 * One faculty leave request.
 */
public class LeaveItems {

    /**
     * Srno and Fac_ID identify the request when it is approved or rejected; Status is overwritten
     * with the new state once that call succeeds.
     */
    private String Srno, Fac_ID, Name, From, To, Reason, Status;

    public String getSrno() {
        return Srno;
    }

    public void setSrno(String srno) {
        Srno = srno;
    }

    public String getFac_ID() {
        return Fac_ID;
    }

    public void setFac_ID(String fac_ID) {
        Fac_ID = fac_ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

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
