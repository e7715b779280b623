/*
 * Part of the stand-in school server, written for this project: the student's Homework, Classwork and
 * Assignment operations, each the "Daily rows" selection of the daily table for one UploadType
 * (InsertDaily stores "HW" and "CW"; "AS" for assignments).
 */
package standin;

import java.util.HashMap;
import java.util.Map;

public class Daily implements SchoolServer.Handler {

    private final String type;

    Daily(String type) {
        this.type = type;
    }

    public String answer(SchoolServer server, Map<String, String> params) {
        Map<String, String> typed = new HashMap<>(params);
        typed.put("UploadType", type);
        return server.answer("Daily rows", typed);
    }

    public static class Homework extends Daily {
        public Homework() {
            super("HW");
        }
    }

    public static class Classwork extends Daily {
        public Classwork() {
            super("CW");
        }
    }

    public static class Assignment extends Daily {
        public Assignment() {
            super("AS");
        }
    }
}
