/*
 * Plain bean for one child entry: six string fields, each written by its setter and returned by
 * its getter with no checks.
 */
package info.norvolor.orbitschool.userselection;

/**
 * One child of the signed-in mobile, as GetStudents lists it.
 */
public class UserItems {

    /**
     * UserSelectionActivityNew fills these from Student_Name, ID, Std_Name, Batch_Name, GR_No and
     * Student_Id. optString gives an empty string for a missing key, so once filled they are empty
     * rather than null.
     */
    private String user, id, std, div, grno, student_id;

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStd() {
        return std;
    }

    public void setStd(String std) {
        this.std = std;
    }

    public String getDiv() {
        return div;
    }

    public void setDiv(String div) {
        this.div = div;
    }

    public String getGrno() {
        return grno;
    }

    public void setGrno(String grno) {
        this.grno = grno;
    }

    public String getStudent_id() {
        return student_id;
    }

    public void setStudent_id(String student_id) {
        this.student_id = student_id;
    }
}
