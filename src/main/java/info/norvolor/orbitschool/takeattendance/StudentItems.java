/*
 * Starts as present with an empty remark. A student nobody touched is sent as Present, and the
 * remark box binds to "" rather than null; ID and Name stay null until set.
 */
package info.norvolor.orbitschool.takeattendance;

/**
 * One student of the batch: present unless marked absent, with the remark for an absence.
 */
public class StudentItems {

    private String ID, Name, Remark = "";
    private boolean Absent;

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String remark) {
        Remark = remark;
    }

    public boolean isAbsent() {
        return Absent;
    }

    public void setAbsent(boolean absent) {
        Absent = absent;
    }
}
