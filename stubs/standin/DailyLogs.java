/*
 * Part of the stand-in school server, written for this project: the daily logs of a branch
 * (GetDashboardList and GetDashboardCount) from the "dailylogs" table. Each row holds Head_Id, List
 * (the list's type: Cash, Cheque, Voucher, Admission, Enquiry, Bill, Collection), Day (days from
 * today, so sample rows stay on the app's strip of days) and the keys its model reads.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Map;

public class DailyLogs implements SchoolServer.Handler {

    private static final String[] COUNTED = {"Enquiry", "Admission", "Cash", "Cheque", "Voucher", "Bill"};

    /** With a "type": that list's rows of the branch and date; without: one object of the day's counts. */
    @Override
    public String answer(SchoolServer server, Map<String, String> params) {
        String type = params.get("type");
        JsonArray reply = new JsonArray();
        JsonObject counts = new JsonObject();
        for (String counted : COUNTED) {
            counts.addProperty(counted, "0");
        }
        int cashAmount = 0;
        for (JsonElement element : server.rows("dailylogs")) {
            JsonObject row = element.getAsJsonObject();
            Calendar day = Calendar.getInstance();
            day.add(Calendar.DATE, row.get("Day").getAsInt());
            String list = row.get("List").getAsString();
            if (!row.get("Head_Id").getAsString().equals(params.get("headid"))
                    || !new SimpleDateFormat("dd/MM/yyyy").format(day.getTime()).equals(params.get("date"))) {
                continue;
            }
            if (type != null) {
                if (list.equals(type)) {
                    JsonObject out = row.deepCopy();
                    out.remove("Head_Id");
                    out.remove("List");
                    out.remove("Day");
                    reply.add(out);
                }
            } else if (counts.has(list)) {
                counts.addProperty(list, String.valueOf(counts.get(list).getAsInt() + 1));
                if (list.equals("Cash")) {
                    cashAmount += row.get("Amount").getAsInt();
                }
            }
        }
        if (type == null) {
            counts.addProperty("CashAmount", String.valueOf(cashAmount));
            reply.add(counts);
        }
        return reply.toString();
    }
}
