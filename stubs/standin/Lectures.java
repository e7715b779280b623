/*
 * Part of the stand-in school server, written for this project: the student's lecture readers over the
 * lectures table that InsertLectureNew fills (Date dd/MM/yyyy, From_Time, To_Time, Sub_Name, Fac_Name,
 * Remarks), through the "Lecture rows" selection of one class. LectureDaywise gives each lecture with
 * its serial number, the full English day name of its date and its timing; Lecture (the fixed
 * timetable) gives the class's week: each day, subject, timing and faculty once, Monday first.
 */
package standin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class Lectures implements SchoolServer.Handler {

    public String answer(SchoolServer server, Map<String, String> params) {
        JsonArray reply = new JsonArray();
        for (JsonObject lecture : lectures(server, params)) {
            lecture.addProperty("Sr_No", String.valueOf(reply.size() + 1));
            lecture.addProperty("Remarks", "");
            reply.add(lecture);
        }
        return reply.toString();
    }

    /** The class's lectures (Head_Id, Std_Id, Batch_Id) with their day (Lect_Day) and timing (Lect_Timing). */
    static List<JsonObject> lectures(SchoolServer server, Map<String, String> params) {
        List<JsonObject> lectures = new ArrayList<>();
        for (JsonElement row : new Gson().fromJson(server.answer("Lecture rows", params), JsonArray.class)) {
            JsonObject lecture = row.getAsJsonObject();
            DayOfWeek day = LocalDate.parse(lecture.get("Date_Text").getAsString(),
                    DateTimeFormatter.ofPattern("dd/MM/yyyy")).getDayOfWeek();
            lecture.addProperty("Lect_Day", day.getDisplayName(TextStyle.FULL, Locale.US));
            lecture.addProperty("Lect_Timing", lecture.remove("From_Time").getAsString() + " - "
                    + lecture.remove("To_Time").getAsString());
            lectures.add(lecture);
        }
        return lectures;
    }

    public static class Fixed implements SchoolServer.Handler {

        public String answer(SchoolServer server, Map<String, String> params) {
            Map<String, String> ofClass = new HashMap<>();
            ofClass.put("Head_Id", params.get("B_Code"));
            ofClass.put("Std_Id", params.get("Std"));
            ofClass.put("Batch_Id", params.get("Batch"));
            Map<String, JsonObject> week = new LinkedHashMap<>();
            for (JsonObject lecture : lectures(server, ofClass)) {
                JsonObject entry = new JsonObject();
                for (String key : new String[]{"Lect_Day", "Lecture", "Lect_Timing", "Faculty_Name"}) {
                    entry.add(key, lecture.get(key));
                }
                week.put(entry.toString(), entry);
            }
            List<JsonObject> days = new ArrayList<>(week.values());
            days.sort(Comparator.comparing(entry ->
                    DayOfWeek.valueOf(entry.get("Lect_Day").getAsString().toUpperCase(Locale.US))));
            JsonArray reply = new JsonArray();
            days.forEach(reply::add);
            return reply.toString();
        }
    }
}
