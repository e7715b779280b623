/*
 * Holds one student as returned by the student list call: names, parents' names and mobiles,
 * address, SMS number, class and batch names, and numeric class and batch ids. StudentListActivity
 * keeps students by the two ids and searches the text fields. StudentListAdapter prints the text
 * fields and hides the lines whose values are null.
 */
package info.norvolor.orbitschool.studentlist;

public class StudentListModel {
    public String getFather_Mobile() {
        return Father_Mobile;
    }

    public void setFather_Mobile(String father_Mobile) {
        Father_Mobile = father_Mobile;
    }

    public String getMother_Mobile() {
        return Mother_Mobile;
    }

    public void setMother_Mobile(String mother_Mobile) {
        Mother_Mobile = mother_Mobile;
    }

    /**
     * May be null; StudentListAdapter checks each of these before choosing how to show the father,
     * mother and address lines.
     */
    String Father_Mobile;
    String Mother_Mobile;
    String Address;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    /**
     * Leaves Father_Mobile, Mother_Mobile and Address null; the mobile argument becomes
     * Mobile_For_SMS.
     */
    public StudentListModel(String first_Name, String mother_Name, String father_Name, String last_Name, String std_Name, String batch_Name, String mobile, int std_id, int batch_id) {
        First_Name = first_Name;
        Mother_Name = mother_Name;
        Father_Name = father_Name;
        Last_Name = last_Name;
        Std_Name = std_Name;
        Batch_Name = batch_Name;
        Mobile_For_SMS = mobile;
        Std_Id=std_id;
        Batch_ID=batch_id;
    }

    public int getStd_Id() {
        return Std_Id;
    }

    public void setStd_Id(int std_Id) {
        Std_Id = std_Id;
    }

    /**
     * Compared with the parsed standard_id extra to pick the students of the chosen class.
     */
    int Std_Id;

    public int getBatch_ID() {
        return Batch_ID;
    }

    public void setBatch_ID(int batch_ID) {
        Batch_ID = batch_ID;
    }

    /**
     * Compared with the parsed batch_id extra; a student must match this and Std_Id to be listed.
     */
    int Batch_ID;

    public String getMother_Name() {
        return Mother_Name;
    }

    public void setMother_Name(String mother_Name) {
        Mother_Name = mother_Name;
    }

    public String getFather_Name() {
        return Father_Name;
    }

    public void setFather_Name(String father_Name) {
        Father_Name = father_Name;
    }

    public String getMobile_For_SMS() {
        return Mobile_For_SMS;
    }

    public void setMobile_For_SMS(String mobile_For_SMS) {
        Mobile_For_SMS = mobile_For_SMS;
    }

    /**
     * First_Name and Last_Name are joined with a space for both display and search.
     */
    String First_Name;
    String Mother_Name;
    String Father_Name;
    String Last_Name;
    String Std_Name;
    String Batch_Name;
    /**
     * Shown as Phone and searched by the filter; a null value hides the line and skips the check.
     */
    String Mobile_For_SMS;

    public String getFirst_Name() {
        return First_Name;
    }

    public void setFirst_Name(String first_Name) {
        First_Name = first_Name;
    }

    public String getLast_Name() {
        return Last_Name;
    }

    public void setLast_Name(String last_Name) {
        Last_Name = last_Name;
    }

    public String getStd_Name() {
        return Std_Name;
    }

    public void setStd_Name(String std_Name) {
        Std_Name = std_Name;
    }

    public String getBatch_Name() {
        return Batch_Name;
    }

    public void setBatch_Name(String batch_Name) {
        Batch_Name = batch_Name;
    }
}
