/*
 * Holds one class as parsed by Gson (its id, name, student count and batches) plus an Expanded
 * flag that only the UI sets. ClassListAdapter reads the name, count and batches to draw a card,
 * and it flips Expanded to open or close that card.
 */
package info.norvolor.orbitschool.studentlist;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StandardListModel {

    public String getTotalStudents() {
        return TotalStudents;
    }

    public void setTotalStudents(String totalStudents) {
        TotalStudents = totalStudents;
    }

    @SerializedName("TotalStudents")
    private String  TotalStudents;
    private String Std_Name;
    /**
     * Gson reads the batches from the JSON key Batches; getBatches and getBatchList return this
     * same list, and both setters replace it.
     */
    @SerializedName("Batches")
    private  List<Batches> Batches;

    public List<info.norvolor.orbitschool.studentlist.Batches> getBatches() {
        return Batches;
    }

    public void setBatches(List<info.norvolor.orbitschool.studentlist.Batches> batches) {
        Batches = batches;
    }

    public String getStd_Id() {
        return Std_Id;
    }

    public void setStd_Id(String std_Id) {
        Std_Id = std_Id;
    }

    /**
     * Std_Id and Std_Name have no annotation, so Gson matches them by field name.
     */
    String Std_Id;
    public String getStd_Name() {
        return Std_Name;
    }

    public void setStd_Name(String std_Name) {
        Std_Name = std_Name;
    }

    /**
     * Same field as getTotalStudents; both pairs read and write TotalStudents.
     */
    public String getTotal_Students() {
        return TotalStudents;
    }

    public void setTotal_Students(String total_Students) {
        TotalStudents = total_Students;
    }

    /**
     * Not part of the JSON; it starts false, so each class first shows collapsed.
     */
    private boolean Expanded = false;

    public List<Batches> getBatchList() {
        return Batches;
    }

    public void setBatchList(List<Batches> batchList) {
        Batches = batchList;
    }

    public boolean isExpanded() {
        return Expanded;
    }

    public void setExpanded(boolean expanded) {
        Expanded = expanded;
    }
}
