/*
 * Holds one batch of a class: its id, name and student count, all as strings, with the count
 * reachable through two getter and setter pairs that share one field.
 */
package info.norvolor.orbitschool.studentlist;

import com.google.gson.annotations.SerializedName;

class Batches {


    String Batch_Id;
    String Batch_Name;

    public String getBatch_Id() {
        return Batch_Id;
    }

    public void setBatch_Id(String batch_Id) {
        Batch_Id = batch_Id;
    }

    public String getTotalStudents() {
        return TotalStudents;
    }

    public void setTotalStudents(String totalStudents) {
        TotalStudents = totalStudents;
    }

    /**
     * Gson fills this from the JSON key TotalStudents, while the two unannotated fields above are
     * matched by their field names.
     */
    @SerializedName("TotalStudents")
    String TotalStudents;

    /**
     * Sets the name and count only, leaving Batch_Id null until setBatch_Id is called.
     */
    public Batches(String batch_Name, String students_InBatch) {
        Batch_Name = batch_Name;
        TotalStudents = students_InBatch;
    }

    public String getBatch_Name() {
        return Batch_Name;
    }

    public void setBatch_Name(String batch_Name) {
        Batch_Name = batch_Name;
    }

    public String getStudents_InBatch() {
        return TotalStudents;
    }

    public void setStudents_InBatch(String students_InBatch) {
        TotalStudents = students_InBatch;
    }
}
