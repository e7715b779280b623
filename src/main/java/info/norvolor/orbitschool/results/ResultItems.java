/*
 * Holds the marks as strings exactly as supplied, so RecyclerAdapter prints them with no number
 * formatting; a null mark appears as the text "null" after its label.
 */
package info.norvolor.orbitschool.results;

/**
 * Marks of one subject in an exam result. Every field is null until its setter runs.
 */
public class ResultItems {

    private String Subject,Marksobtained,Totalmarks;

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getMarksobtained() {
        return Marksobtained;
    }

    public void setMarksobtained(String marksobtained) {
        Marksobtained = marksobtained;
    }

    public String getTotalmarks() {
        return Totalmarks;
    }

    public void setTotalmarks(String totalmarks) {
        Totalmarks = totalmarks;
    }
}
