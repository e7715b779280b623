/*
 * Holds one cached lecture, with the same eight fields as a LectureFaculty row: serial number,
 * standard, batch, lecture, date, day, timing and remarks. The serial number and the date can be
 * set but have no getter, so only the other six can be read back.
 */
package info.norvolor.orbitschool.faclectures;

/**
 * One cached faculty lecture, filled from a LectureFaculty row.
 */
public class LectureItems {

    private String Srno, Std, Batch, Lecture, Date, Day, Timing, Remarks;

    public void setSrno(String srno) {
        Srno = srno;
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

    public String getLecture() {
        return Lecture;
    }

    public void setLecture(String lecture) {
        Lecture = lecture;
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
}
