/*
 * Keeps one set of session strings on the Application object, reachable from any component by
 * casting getApplicationContext() to this type. Each field has a plain getter and setter with no
 * checks or defaults. Every getter returns null until its setter has run, and values last only as
 * long as the process.
 */
package info.norvolor.orbitschool;

import android.app.Application;

/**
 * As an Application subclass, one instance serves the whole process, so a value set by one
 * activity is seen by all. Nothing is saved, so after the process is killed every field is null
 * again.
 */
public class GlobalClass extends Application {
        /**
         * Stored exactly as passed to the setter, with no trimming or null check.
         */
        private String Orgname;
        private String Type;
        private String Bcode;
        private String Bname;
        private String Medium;
        private String Student;
        /**
         * This in-memory Role is separate from the Role that LoginActivity reads and writes in the
         * MyPrefs SharedPreferences, so the two can differ.
         */
        private String Role;
        private String Std;
        private String Div;
        private String Batch;
        private String Rollno;
        private String Grno;
        private String UID;

        public String getUID() {
            return UID;
        }

        public void setUID(String UID) {
            this.UID = UID;
        }

        public String getOrgname() {
            return Orgname;
        }

        public void setOrgname(String orgname) {
            Orgname = orgname;
        }

        public String getType() {
            return Type;
        }

        public void setType(String type) {
            Type = type;
        }


        public String getBcode() {
            return Bcode;
        }

        public void setBcode(String bcode) {
            Bcode = bcode;
        }

        public String getBname() {
            return Bname;
        }

        public void setBname(String bname) {
            Bname = bname;
        }

        public String getMedium() {
            return Medium;
        }

        public void setMedium(String medium) {
            Medium = medium;
        }

        public String getStudent() {
            return Student;
        }

        public void setStudent(String student) {
            Student = student;
        }

        public String getRole() {
            return Role;
        }

        public void setRole(String role) {
            Role = role;
        }

        public String getStd() {
            return Std;
        }

        public void setStd(String std) {
            Std = std;
        }

        public String getDiv() {
            return Div;
        }

        public void setDiv(String div) {
            Div = div;
        }

        public String getBatch() {
            return Batch;
        }

        public void setBatch(String batch) {
            Batch = batch;
        }

        public String getRollno() {
            return Rollno;
        }

        public void setRollno(String rollno) {
            Rollno = rollno;
        }

        public String getGrno() {
            return Grno;
        }

        public void setGrno(String grno) {
            Grno = grno;
        }
}
