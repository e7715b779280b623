/*
 * Data for one class-and-batch attendance row: ids, display names, three counts kept as text, the
 * absent students, and an Expanded flag that the adapter flips when the card is tapped. Expanded
 * is the only field given a starting value.
 */
package info.norvolor.orbitschool.admindailylogs.studentAttendenceView;

import java.util.List;

public class StudentAttModel {

    String Batch_Id;
    String Class_Id;
    String ClassName;
    String Batch_Name;
    /**
     * Counts are held as text and shown as given; nothing here checks that present plus absent
     * equals the total.
     */
    String Total_Students;
    String PresentStudents;
    String AbsentStudents;
    /**
     * Stays null until set; the nested adapter calls size() on it, so it must be filled before a
     * card is bound.
     */
    List<AbsentStudent> AbsentStudentsList;
    /**
     * Starts false, so each row appears collapsed; storing it here keeps the open or closed state
     * with the data rather than with a recycled view.
     */
    boolean Expanded = false;

    public String getClass_Id() {
        return Class_Id;
    }

    public void setClass_Id(String class_Id) {
        Class_Id = class_Id;
    }

    public String getBatch_Id() {
        return Batch_Id;
    }

    public void setBatch_Id(String batch_Id) {
        Batch_Id = batch_Id;
    }

    public String getClassName() {
        return ClassName;
    }

    public void setClassName(String className) {
        ClassName = className;
    }

    public String getBatch_Name() {
        return Batch_Name;
    }

    public void setBatch_Name(String batch_Name) {
        Batch_Name = batch_Name;
    }

    public String getTotal_Students() {
        return Total_Students;
    }

    public void setTotal_Students(String total_Students) {
        Total_Students = total_Students;
    }

    public String getPresentStudents() {
        return PresentStudents;
    }

    public void setPresentStudents(String presentStudents) {
        PresentStudents = presentStudents;
    }

    public String getAbsentStudents() {
        return AbsentStudents;
    }

    public void setAbsentStudents(String absentStudents) {
        AbsentStudents = absentStudents;
    }

    public List<AbsentStudent> getAbsentStudentsList() {
        return AbsentStudentsList;
    }

    public void setAbsentStudentsList(List<AbsentStudent> absentStudentsList) {
        AbsentStudentsList = absentStudentsList;
    }

    public boolean isExpanded() {
        return Expanded;
    }

    public void setExpanded(boolean expanded) {
        Expanded = expanded;
    }
}
