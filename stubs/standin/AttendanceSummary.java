/*
 * Part of the stand-in school server, written for this project: GetAttendanceData, one object per
 * class and batch of the organisation's students (students table, UUID = headid) with the total,
 * the present and absent counts and the absent students of the date (attendance table, Date_On).
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class AttendanceSummary implements SchoolServer.Handler {

    @Override
    public String answer(SchoolServer server, Map<String, String> params) {
        Map<String, JsonObject> classes = new LinkedHashMap<>();
        Map<String, String> names = new HashMap<>();
        for (JsonElement element : server.rows("students")) {
            JsonObject student = element.getAsJsonObject();
            if (!get(student, "UUID").equals(params.get("headid"))) {
                continue;
            }
            names.put(get(student, "ID"), get(student, "Student_Name"));
            String key = get(student, "Std_Id") + "/" + get(student, "Batch_ID");
            if (!classes.containsKey(key)) {
                JsonObject c = new JsonObject();
                c.addProperty("Class_Id", get(student, "Std_Id"));
                c.addProperty("Batch_Id", get(student, "Batch_ID"));
                c.addProperty("ClassName", get(student, "Std_Name"));
                c.addProperty("Batch_Name", get(student, "Batch_Name"));
                c.addProperty("Total_Students", "0");
                c.addProperty("PresentStudents", "0");
                c.addProperty("AbsentStudents", "0");
                c.add("AbsentStudentsList", new JsonArray());
                classes.put(key, c);
            }
            add(classes.get(key), "Total_Students");
        }
        for (JsonElement element : server.rows("attendance")) {
            JsonObject mark = element.getAsJsonObject();
            JsonObject c = classes.get(get(mark, "Std_Id") + "/" + get(mark, "Batch_ID"));
            if (c == null || !get(mark, "Date_On").equals(params.get("date"))) {
                continue;
            }
            if (get(mark, "Status").equals("Absent")) {
                add(c, "AbsentStudents");
                JsonObject absent = new JsonObject();
                absent.addProperty("Name", names.get(get(mark, "ID")));
                absent.addProperty("Status", "Absent");
                absent.addProperty("Remark", get(mark, "Remark"));
                c.getAsJsonArray("AbsentStudentsList").add(absent);
            } else {
                add(c, "PresentStudents");
            }
        }
        JsonArray reply = new JsonArray();
        for (JsonObject c : classes.values()) {
            reply.add(c);
        }
        return reply.toString();
    }

    private static void add(JsonObject c, String count) {
        c.addProperty(count, String.valueOf(c.get(count).getAsInt() + 1));
    }

    private static String get(JsonObject row, String column) {
        JsonElement value = row.get(column);
        return value == null ? "" : value.getAsString();
    }
}
