/*
 * Plain holder for one suggestion. ViewSuggestionFragment fills it from a GetSuggestions object,
 * and RecyclerAdapter both shows it and sends its values back with a reply.
 */
package info.norvolor.orbitschool.adminsuggestion;

/**
 * One student's suggestion, with the student's class for the reply.
 */
public class SuggestionItems {

    /**
     * Filled through optString, so each field is a string and "" when its key is missing. Srno
     * comes from "Sr_No". Std and Batch come from "Std_Name" and "Batch_Name", and their ids from
     * "Std_Id" and "Batch_ID".
     */
    private String Srno, ID, Student_ID, Name, Std_ID, Std, Batch_ID, Batch, Subject, Suggestion;

    public String getSrno() {
        return Srno;
    }

    public void setSrno(String srno) {
        Srno = srno;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getStudent_ID() {
        return Student_ID;
    }

    public void setStudent_ID(String student_ID) {
        Student_ID = student_ID;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStd_ID() {
        return Std_ID;
    }

    public void setStd_ID(String std_ID) {
        Std_ID = std_ID;
    }

    public String getStd() {
        return Std;
    }

    public void setStd(String std) {
        Std = std;
    }

    public String getBatch_ID() {
        return Batch_ID;
    }

    public void setBatch_ID(String batch_ID) {
        Batch_ID = batch_ID;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getSuggestion() {
        return Suggestion;
    }

    public void setSuggestion(String suggestion) {
        Suggestion = suggestion;
    }
}
