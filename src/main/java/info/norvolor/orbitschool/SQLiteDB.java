/*
 * Wraps one SQLite file holding eight cache tables, whose columns are the String arrays below. The
 * same array creates the table, names the ContentValues keys of the insert and serves as the
 * projection of the query, which keeps the column order consistent. Each list has a delete, an
 * insert and a get, all going through db, which stays null until open runs.
 */
package info.norvolor.orbitschool;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Local cache of the last downloaded lists, read back when there is no connection. Callers open it,
 * run their deletes, inserts or reads, and close it. Every value is text, and every Cursor returns
 * the columns in the order the matching Insert takes them.
 */
public class SQLiteDB {

    private static final String DATABASE_NAME = "OrbitSchool.db";
    /**
     * Raising this makes SQLiteOpenHelper call onUpgrade, which does nothing here, so existing
     * tables would keep their old columns.
     */
    private static final int DATABASE_VERSION = 1;

    /**
     * Each array doubles as the table schema; changing one changes the table only for new
     * installs, because onCreate runs only when the file does not exist yet.
     */
    private static final String[] EXAMS = {"Month_Name"};
    private static final String[] TESTSCHEDULE = {"Date", "Day", "Subject", "Timing", "Duration", "Month",
            "Syllabus", "Total_Marks"};
    private static final String[] FEES = {"Sr_No", "Payment_Date", "Receipt_No", "Type", "Status", "Payment_Mode",
            "Cheque_No", "Bank_Name", "Cheque_Status", "Amt_Received"};
    private static final String[] REMARKS = {"Remarks", "Uploaded_By", "Uploaded_On"};
    private static final String[] ATTENDANCE = {"Date", "Remark", "Status"};
    private static final String[] HOLIDAY = {"Date", "Description"};
    private static final String[] LECTUREDAYWISE = {"Sr_No", "Lecture", "Date_Text", "Lect_Day", "Lect_Timing",
            "Remarks", "Faculty"};
    private static final String[] LECTUREFACULTY = {"Sr_No", "Std", "Batch", "Lecture", "Date_Text", "Lect_Day",
            "Lect_Timing", "Remarks"};

    private final DatabaseHelper helper;
    /**
     * Null until open; close shuts the helper and the database it opened, so open must run again
     * before further use.
     */
    private SQLiteDatabase db;

    public SQLiteDB(Context context) {
        helper = new DatabaseHelper(context);
    }

    public void open() {
        // getWritableDatabase creates the file and runs onCreate on first use.
        db = helper.getWritableDatabase();
    }

    public void close() {
        helper.close();
    }

    public void Exams_Delete() {
        // A null where clause deletes every row of the table.
        db.delete("Exams", null, null);
    }

    public void Exams_Insert(String month) {
        insert("Exams", EXAMS, month);
    }

    public Cursor Exams_Get() {
        return db.query("Exams", EXAMS, null, null, null, null, null);
    }

    public void TestSchedule_Delete(String[] month) {
        // The array holds the selection arguments and needs exactly one value for the single "?":
        // new String[]{m} removes rows whose Month equals m and keeps all others.
        db.delete("TestSchedule", "Month = ?", month);
    }

    public void TestSchedule_Insert(String date, String day, String subject, String timing, String duration,
                                    String month, String syllabus, String totalMarks) {
        // Arguments follow TESTSCHEDULE's order, because insert pairs values with columns by
        // position; month is the sixth value.
        insert("TestSchedule", TESTSCHEDULE, date, day, subject, timing, duration, month, syllabus, totalMarks);
    }

    public Cursor TestSchedule_Get(String[] month) {
        // Uses the same single-value Month filter as TestSchedule_Delete.
        return db.query("TestSchedule", TESTSCHEDULE, "Month = ?", month, null, null, null);
    }

    public void Fees_Delete() {
        db.delete("Fees", null, null);
    }

    public void Fees_Insert(String srno, String date, String receipt, String type, String status, String mode,
                            String chequeNo, String bank, String chequeStatus, String amount) {
        insert("Fees", FEES, srno, date, receipt, type, status, mode, chequeNo, bank, chequeStatus, amount);
    }

    public Cursor Fees_Get() {
        return db.query("Fees", FEES, null, null, null, null, null);
    }

    public void Remarks_Delete() {
        db.delete("Remarks", null, null);
    }

    public void Remarks_Insert(String remarks, String uploadedBy, String uploadedOn) {
        insert("Remarks", REMARKS, remarks, uploadedBy, uploadedOn);
    }

    public Cursor Remarks_Get() {
        return db.query("Remarks", REMARKS, null, null, null, null, null);
    }

    public void Attendance_Delete() {
        db.delete("Attendance", null, null);
    }

    public void Attendance_Insert(String date, String remark, String status) {
        insert("Attendance", ATTENDANCE, date, remark, status);
    }

    public Cursor Attendance_Get() {
        return db.query("Attendance", ATTENDANCE, null, null, null, null, null);
    }

    public void Holiday_Delete() {
        db.delete("Holiday", null, null);
    }

    public void Holiday_Insert(String date, String description) {
        insert("Holiday", HOLIDAY, date, description);
    }

    public Cursor Holiday_Get() {
        return db.query("Holiday", HOLIDAY, null, null, null, null, null);
    }

    public void LectureDaywise_Delete() {
        db.delete("LectureDaywise", null, null);
    }

    public void LectureDaywise_Insert(String srno, String lecture, String date, String day, String timing,
                                      String remarks, String faculty) {
        insert("LectureDaywise", LECTUREDAYWISE, srno, lecture, date, day, timing, remarks, faculty);
    }

    /**
     * One row per cached date (dd/MM/yyyy) in column 0.
     */
    public Cursor LectureDaywise_GetDistinct() {
        // With distinct set to true, each Date_Text comes back once: three lectures on the same
        // date give one row.
        return db.query(true, "LectureDaywise", new String[]{"Date_Text"}, null, null, null, null, null, null);
    }

    public Cursor LectureDaywise_Get(String[] date) {
        // Matches Date_Text exactly as text, so the date must be passed in the same format it was
        // stored in.
        return db.query("LectureDaywise", LECTUREDAYWISE, "Date_Text = ?", date, null, null, null);
    }

    public void LectureFaculty_Delete() {
        db.delete("LectureFaculty", null, null);
    }

    public void LectureFaculty_Insert(String srno, String std, String batch, String lecture, String date, String day,
                                      String timing, String remarks) {
        insert("LectureFaculty", LECTUREFACULTY, srno, std, batch, lecture, date, day, timing, remarks);
    }

    public Cursor LectureFaculty_Get(String[] date) {
        return db.query("LectureFaculty", LECTUREFACULTY, "Date_Text = ?", date, null, null, null);
    }

    /**
     * Pairs columns[i] with values[i] by index; extra values are ignored, and fewer values than
     * columns throw ArrayIndexOutOfBoundsException.
     */
    private void insert(String table, String[] columns, String... values) {
        ContentValues row = new ContentValues();
        for (int i = 0; i < columns.length; i++) {
            row.put(columns[i], values[i]);
        }
        db.insert(table, null, row);
    }

    private static class DatabaseHelper extends SQLiteOpenHelper {

        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs once, on the first open of a new file, and creates all eight tables at that
            // time.
            create(db, "Exams", EXAMS);
            create(db, "TestSchedule", TESTSCHEDULE);
            create(db, "Fees", FEES);
            create(db, "Remarks", REMARKS);
            create(db, "Attendance", ATTENDANCE);
            create(db, "Holiday", HOLIDAY);
            create(db, "LectureDaywise", LECTUREDAYWISE);
            create(db, "LectureFaculty", LECTUREFACULTY);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // Only version 1 exists.
        }

        private void create(SQLiteDatabase db, String table, String[] columns) {
            // From HOLIDAY this builds "CREATE TABLE Holiday (Date TEXT, Description TEXT)", with
            // no key or constraint, so duplicate rows are kept.
            StringBuilder sql = new StringBuilder("CREATE TABLE " + table + " (");
            for (int i = 0; i < columns.length; i++) {
                // The first column gets no separator; each later column is preceded by ", ".
                sql.append(i == 0 ? "" : ", ").append(columns[i]).append(" TEXT");
            }
            db.execSQL(sql.append(")").toString());
        }
    }
}
