/*
 * Plain bean for one row of a test schedule: seven string fields, each written only by its setter
 * and returned unchanged by its getter. No value is parsed or checked, so Duration and Totalmarks
 * stay text in whatever form the caller gave.
 */
package info.norvolor.orbitschool.testschedule;

/**
 * One row of a month's test schedule. Every field is null until its setter runs.
 */
public class TestscheduleItems {

    /**
     * Fields are capitalised and declared together; the accessors use their own spelling, so
     * Totalmarks is reached through getTotalmarks and setTotalmarks.
     */
    private String Date,Day,Subject,Timing,Duration,Totalmarks,Syllabus;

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

    public String getSubject() {
        return Subject;
    }

    public void setSubject(String subject) {
        Subject = subject;
    }

    public String getTiming() {
        return Timing;
    }

    public void setTiming(String timing) {
        Timing = timing;
    }

    public String getDuration() {
        return Duration;
    }

    public void setDuration(String duration) {
        Duration = duration;
    }

    public String getTotalmarks() {
        return Totalmarks;
    }

    public void setTotalmarks(String totalmarks) {
        Totalmarks = totalmarks;
    }

    public String getSyllabus() {
        return Syllabus;
    }

    public void setSyllabus(String syllabus) {
        Syllabus = syllabus;
    }
}
