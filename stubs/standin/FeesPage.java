/*
 * Part of the stand-in school server, written for this project: the child's fees page of the school's
 * web portal, /Fees/<ID>, a plain HTML page of the child's fee summary (feesummary table) and payments
 * (feeslog table).
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FeesPage implements SchoolServer.Handler {

    public String answer(SchoolServer server, Map<String, String> params) {
        String id = params.get("path").substring("/Fees/".length());
        StringBuilder page = new StringBuilder("<html><body><h3>Fees</h3><table border=\"1\">"
                + "<tr><th></th><th>Total</th><th>Paid</th><th>Balance</th></tr>");
        for (JsonObject fees : of(server, "feesummary", id)) {
            page.append(row("Course Fee", fees, "Final_T_Fees", "T_Paid", "T_Bal"))
                    .append(row("Study Material Fee", fees, "Final_D_Fees", "D_Paid", "D_Bal"));
        }
        page.append("</table><h3>Payments</h3><table border=\"1\">"
                + "<tr><th>Date</th><th>Receipt No.</th><th>Type</th><th>Mode</th><th>Amount</th><th>Status</th></tr>");
        for (JsonObject payment : of(server, "feeslog", id)) {
            page.append(row(payment.get("Payment_Date").getAsString(), payment, "Receipt_No_Txt", "Type",
                    "Payment_Mode", "Amt_Recieved", "Status"));
        }
        return page.append("</table></body></html>").toString();
    }

    private static Iterable<JsonObject> of(SchoolServer server, String table, String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : server.rows(table)) {
            if (row.getAsJsonObject().get("ID").getAsString().equals(id)) {
                rows.add(row.getAsJsonObject());
            }
        }
        return rows;
    }

    private static String row(String first, JsonObject values, String... columns) {
        StringBuilder row = new StringBuilder("<tr><td>").append(first).append("</td>");
        for (String column : columns) {
            row.append("<td>").append(values.get(column).getAsString()).append("</td>");
        }
        return row.append("</tr>").toString();
    }
}
