/*
 * Plain holder for one lecture's fields. The screens that parse lecture replies fill it through
 * the setters, and the values are read back through the getters.
 */
package info.norvolor.orbitschool.lecturedaywise;

/**
 * One lecture of a day. Public because adminviewlectures also keeps a list of these.
 * Every field is null until its setter runs.
 */
public class LectureDayItems {

    /**
     * Values are stored as strings just as received, with no parsing. The timetable screen sets
     * only Srno, Lecture, Timing and Faculty, and its Faculty value already carries a "FACULTY: "
     * prefix.
     */
    private String Srno,Lecture,Date,Day,Timing,Remarks,Faculty;

    public String getSrno() {
        return Srno;
    }

    public void setSrno(String srno) {
        Srno = srno;
    }

    public String getLecture() {
        return Lecture;
    }

    public void setLecture(String lecture) {
        Lecture = lecture;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public String getDay() {
        return Day;
    }

    public void setDay(String day) {
        Day = day;
    }

    public String getTiming() {
        return Timing;
    }

    public void setTiming(String timing) {
        Timing = timing;
    }

    public String getRemarks() {
        return Remarks;
    }

    public void setRemarks(String remarks) {
        Remarks = remarks;
    }

    public String getFaculty() {
        return Faculty;
    }

    public void setFaculty(String faculty) {
        Faculty = faculty;
    }
}
