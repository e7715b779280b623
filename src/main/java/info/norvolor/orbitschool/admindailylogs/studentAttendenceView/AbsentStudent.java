/*
 * Holds one student's name, status and remark as read-only strings; renaming a field would stop
 * Gson from filling it from its key.
 */
package info.norvolor.orbitschool.admindailylogs.studentAttendenceView;

/**
 * One student of StudentAttModel.AbsentStudentsList. Gson fills the fields from the keys of the same
 * names.
 */
public class AbsentStudent {
    String Name;
    String Status;
    String Remark;

    public String getName() {
        return Name;
    }

    public String getStatus() {
        return Status;
    }

    public String getRemark() {
        return Remark;
    }
}
