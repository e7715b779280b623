/*
 * Plain holder for one test month's name, written with setExam and read with getExam.
 */
package info.norvolor.orbitschool.Tests;

/**
 * One test month. Exam holds the month name; it is null until setExam runs.
 */
public class TestsItems {

    private String Exam;

    public String getExam() {
        return Exam;
    }

    public void setExam(String exam) {
        Exam = exam;
    }
}
