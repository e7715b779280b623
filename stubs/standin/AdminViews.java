/*
 * Part of the stand-in school server, written for this project: the admin's replies that need
 * computing: standards with their batches and counts (GET GetData), the student search (part of a
 * name), the branch's suggestions joined with their students, a faculty member's lectures with day
 * names, a student's fees by GR No, and the chat counts, conversation and read marks.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class AdminViews {

    static String get(JsonObject row, String column) {
        return row.has(column) ? row.get(column).getAsString() : "";
    }

    static JsonObject copy(JsonObject row, String... keys) {
        JsonObject out = new JsonObject();
        for (String key : keys) {
            String[] k = key.split("=", 2);
            out.addProperty(k[0], get(row, k[k.length - 1]));
        }
        return out;
    }

    /** GET GetData?headid=: the organisation's standards, each with its batches and student counts. */
    public static class Standards implements SchoolServer.Handler {
        public String answer(SchoolServer server, Map<String, String> params) {
            Map<String, JsonObject> stds = new LinkedHashMap<>();
            Map<String, JsonObject> batches = new LinkedHashMap<>();
            for (JsonElement e : server.rows("students")) {
                JsonObject s = e.getAsJsonObject();
                if (!get(s, "UUID").equals(params.get("headid"))) {
                    continue;
                }
                JsonObject std = stds.get(get(s, "Std_Id"));
                if (std == null) {
                    std = copy(s, "Std_Id", "Std_Name");
                    std.addProperty("TotalStudents", "0");
                    std.add("Batches", new JsonArray());
                    stds.put(get(s, "Std_Id"), std);
                }
                JsonObject batch = batches.get(get(s, "Batch_ID"));
                if (batch == null) {
                    batch = copy(s, "Batch_Id=Batch_ID", "Batch_Name");
                    batch.addProperty("TotalStudents", "0");
                    std.getAsJsonArray("Batches").add(batch);
                    batches.put(get(s, "Batch_ID"), batch);
                }
                std.addProperty("TotalStudents", String.valueOf(std.get("TotalStudents").getAsInt() + 1));
                batch.addProperty("TotalStudents", String.valueOf(batch.get("TotalStudents").getAsInt() + 1));
            }
            JsonArray out = new JsonArray();
            for (JsonObject std : stds.values()) {
                out.add(std);
            }
            return out.toString();
        }
    }

    /** SearchStudent: the branch's students of a std and batch ("All" for any) whose name holds the value, or with that Student ID. */
    public static class SearchStudent implements SchoolServer.Handler {
        public String answer(SchoolServer server, Map<String, String> params) {
            JsonArray out = new JsonArray();
            String value = params.get("value").toLowerCase(Locale.ROOT);
            for (JsonElement e : server.rows("students")) {
                JsonObject s = e.getAsJsonObject();
                String name = (get(s, "First_Name") + " " + get(s, "Last_Name")).toLowerCase(Locale.ROOT);
                if (get(s, "Head_Id").equals(params.get("B_Code"))
                        && (params.get("Std_ID").equals("All") || get(s, "Std_Id").equals(params.get("Std_ID")))
                        && (params.get("Batch_ID").equals("All") || get(s, "Batch_ID").equals(params.get("Batch_ID")))
                        && (params.get("criteria").equals("Name") ? name.contains(value)
                        : get(s, "Student_Id").equalsIgnoreCase(value))) {
                    out.add(copy(s, "Sr_No=ID", "ID", "Student_Id", "First_Name", "Last_Name", "GR_No", "Roll_No",
                            "Std_Id", "Std_Name", "Batch_ID", "Batch_Name"));
                }
            }
            return out.toString();
        }
    }

    /** Fees: the fee summary (FeesSummary) of the branch's student with that GR No. */
    public static class Fees implements SchoolServer.Handler {
        public String answer(SchoolServer server, Map<String, String> params) {
            for (JsonElement e : server.rows("students")) {
                JsonObject s = e.getAsJsonObject();
                if (get(s, "GR_No").equals(params.get("grno")) && get(s, "Head_Id").equals(params.get("B_Code"))) {
                    return server.answer("FeesSummary", Collections.singletonMap("ID", get(s, "ID")));
                }
            }
            return "[]";
        }
    }

    /** GetSuggestions: the suggestions of the branch's students, with the student's class for a reply. */
    public static class Suggestions implements SchoolServer.Handler {
        public String answer(SchoolServer server, Map<String, String> params) {
            JsonArray out = new JsonArray();
            JsonArray rows = server.rows("suggestions");
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                for (JsonElement e : server.rows("students")) {
                    JsonObject s = e.getAsJsonObject();
                    if (get(s, "ID").equals(get(row, "ID")) && get(s, "Head_Id").equals(params.get("B_Code"))) {
                        JsonObject item = copy(s, "ID", "Student_Id", "Name=Student_Name", "Std_Id", "Std_Name",
                                "Batch_ID", "Batch_Name");
                        item.addProperty("Sr_No", row.has("Sr_No") ? get(row, "Sr_No") : String.valueOf(i + 1));
                        item.addProperty("Subject", get(row, "Subject"));
                        item.addProperty("Suggestion", get(row, "Suggestion"));
                        out.add(item);
                    }
                }
            }
            return out.toString();
        }
    }

    /** FacultyLectures: the lectures of one faculty member in the branch, with the day name of each date. */
    public static class FacultyLectures implements SchoolServer.Handler {
        public String answer(SchoolServer server, Map<String, String> params) {
            JsonArray out = new JsonArray();
            JsonArray rows = server.rows("lectures");
            for (int i = 0; i < rows.size(); i++) {
                JsonObject row = rows.get(i).getAsJsonObject();
                if (get(row, "Fac_ID").equals(params.get("Facid")) && get(row, "B_Code").equals(params.get("B_Code"))) {
                    JsonObject item = copy(row, "Std", "Batch", "Lecture=Sub_Name", "Date_Text=Date", "Remarks");
                    item.addProperty("Sr_No", String.valueOf(i + 1));
                    item.addProperty("Lect_Timing", get(row, "From_Time") + " - " + get(row, "To_Time"));
                    try {
                        item.addProperty("Lect_Day", new SimpleDateFormat("EEEE", Locale.ENGLISH)
                                .format(new SimpleDateFormat("dd/MM/yyyy").parse(get(row, "Date"))));
                    } catch (ParseException ex) {
                        throw new IllegalArgumentException(ex);
                    }
                    out.add(item);
                }
            }
            return out.toString();
        }
    }

    /** MsgCount: how many unread messages each sender has for ID. */
    public static class MsgCount implements SchoolServer.Handler {
        public String answer(SchoolServer server, Map<String, String> params) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            for (JsonElement e : server.rows("chats")) {
                JsonObject m = e.getAsJsonObject();
                if (get(m, "Reciever_ID").equals(params.get("ID")) && get(m, "Status").equals("Unread")) {
                    counts.merge(get(m, "Sender_ID"), 1, Integer::sum);
                }
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, Integer> c : counts.entrySet()) {
                JsonObject item = new JsonObject();
                item.addProperty("Sender_ID", c.getKey());
                item.addProperty("Count", String.valueOf(c.getValue()));
                out.add(item);
            }
            return out.toString();
        }
    }

    /** FacultyChats: the messages between FAC_ID and ADMIN_ID, either way, in the order sent. */
    public static class FacultyChats implements SchoolServer.Handler {
        public String answer(SchoolServer server, Map<String, String> params) {
            JsonArray out = new JsonArray();
            String fac = params.get("FAC_ID");
            String admin = params.get("ADMIN_ID");
            for (JsonElement e : server.rows("chats")) {
                JsonObject m = e.getAsJsonObject();
                if (get(m, "Sender_ID").equals(fac) && get(m, "Reciever_ID").equals(admin)
                        || get(m, "Sender_ID").equals(admin) && get(m, "Reciever_ID").equals(fac)) {
                    out.add(copy(m, "Sr_No", "Sender_Role", "Sender_ID", "Sender_Name", "Message", "Sent_On"));
                }
            }
            return out.toString();
        }
    }

    /** MarkMsgAsRead: the messages sent by ID are read. */
    public static class MarkMsgAsRead implements SchoolServer.Handler {
        public String answer(SchoolServer server, Map<String, String> params) {
            for (JsonElement e : server.rows("chats")) {
                if (get(e.getAsJsonObject(), "Sender_ID").equals(params.get("ID"))) {
                    e.getAsJsonObject().addProperty("Status", "Read");
                }
            }
            return "\"Success\"";
        }
    }
}
