/*
 * Holds one admission record as eleven string fields, each with a getter and setter. No
 * constructor is declared, so a new instance starts with every field null until it is set.
 * AdmissionAdapter treats a null address, SMS phone or parent field as absent and hides that line,
 * so leaving a field unset is how a record marks it missing.
 */
package info.norvolor.orbitschool.admindailylogs.adminadmissions;

public class Admissions {

    String Address;
    String Mobile_For_SMS;
    String Father_Name;
    String Father_Mobile;
    String Mother_Name;
    String Mother_Mobile;
    String Name;

    public String getAddress() {
        return Address;
    }

    public void setAddress(String address) {
        Address = address;
    }

    public String getMobile_For_SMS() {
        return Mobile_For_SMS;
    }

    public void setMobile_For_SMS(String mobile_For_SMS) {
        Mobile_For_SMS = mobile_For_SMS;
    }

    public String getFather_Name() {
        return Father_Name;
    }

    public void setFather_Name(String father_Name) {
        Father_Name = father_Name;
    }

    public String getFather_Mobile() {
        return Father_Mobile;
    }

    public void setFather_Mobile(String father_Mobile) {
        Father_Mobile = father_Mobile;
    }

    public String getMother_Name() {
        return Mother_Name;
    }

    public void setMother_Name(String mother_Name) {
        Mother_Name = mother_Name;
    }

    public String getMother_Mobile() {
        return Mother_Mobile;
    }

    public void setMother_Mobile(String mother_Mobile) {
        Mother_Mobile = mother_Mobile;
    }

    public String getName() {
        return Name;
    }

    public void setName(String name) {
        Name = name;
    }

    public String getStd() {
        return Std;
    }

    public void setStd(String std) {
        Std = std;
    }

    public String getBatch() {
        return Batch;
    }

    public void setBatch(String batch) {
        Batch = batch;
    }

    public String getStudentId() {
        return StudentId;
    }

    public void setStudentId(String studentId) {
        StudentId = studentId;
    }

    public String getMobile() {
        return Mobile;
    }

    public void setMobile(String mobile) {
        Mobile = mobile;
    }

    /**
     * Std and Batch are joined on the card's standard line; StudentId and Mobile are not read by
     * AdmissionAdapter, whose phone line uses Mobile_For_SMS instead.
     */
    String Std;
    String Batch;
    String StudentId;
    String Mobile;
}
