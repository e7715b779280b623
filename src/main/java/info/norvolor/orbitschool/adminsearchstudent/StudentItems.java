/*
 * Plain holder for one search row: Name and Stdid fill the row, and Srno is sent on tap to fetch
 * details.
 */
package info.norvolor.orbitschool.adminsearchstudent;

/**
 * One student found by AdminSearchResult. Stdid holds the whole label, e.g. "Student ID : 17".
 */
public class StudentItems {

    /**
     * Each field stays null until its setter is called.
     */
    private String Srno, Name, Stdid;

    public String getSrno() {
        return Srno;
    }

    public void setSrno(String srno) {
        Srno = srno;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStdid() {
        return Stdid;
    }

    public void setStdid(String stdid) {
        Stdid = stdid;
    }
}
