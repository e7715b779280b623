/*
 * Drives a horizontal strip of date cards for the collection report. Each bind splits the Date's
 * text to show its day and month. The card whose Date equals currDate gets the large, dark style
 * and triggers CollectionReportFragment.getDate with that date. A tap moves currDate and the
 * static selectedItem to the tapped card, asks the report for that date, and rebinds the whole
 * strip so the highlight moves.
 */
package info.norvolor.orbitschool.admincollectionreport;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

import java.util.Date;
import java.util.List;

public class DateSlideAdapterCollection extends RecyclerView.Adapter<DateSlideAdapterCollection.DateSliderVH> {
    Context context;
    List<Date> list;
    /**
     * The highlighted date. It changes on every tap and is compared with list entries using
     * Date.equals.
     */
    Date currDate;
    /**
     * This field is static, so all adapter instances share it.
     */
    public static int selectedItem;

    public DateSlideAdapterCollection(Context context, List<Date> list, Date currDate) {
        this.context = context;
        this.list = list;
        this.currDate = currDate;
    }

    @NonNull
    @Override
    public DateSliderVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.date_card, parent, false);
        return new DateSliderVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DateSliderVH holder, int position) {
        Date n = list.get(position);
        // Date.toString has the form "EEE MMM dd HH:mm:ss zzz yyyy". For "Tue Mar 05 10:00:00 IST
        // 2019", index 1 gives "Mar" and index 2 gives "05".
        String[] splitDate = n.toString().split(" ");
        String s = splitDate[0];
        String month = splitDate[1];
        String date = splitDate[2];
        String s1 = splitDate[3];
        holder.date.setText(date);
        holder.month.setText(month);

        //set date card for current date
        if (n.equals(currDate)) {

            // This runs on every bind of the selected card, including rebinds caused by scrolling.
            CollectionReportFragment.getDate(currDate, this.context);
            selectedItem = position;
            // Both branches set every style property: elevation, both paddings, colours, sizes and
            // month padding. This stops a recycled card from keeping the selected look.
            holder.card.setElevation(3f);
            holder.topLay.setPadding(5, 5, 5, 5);
            holder.linLay.setPadding(20, 20, 10, 15);
            holder.month.setPadding(0, 10, 0, 0);
            holder.date.setTextColor(Color.BLACK);
            holder.month.setTextColor(Color.BLACK);
            holder.month.setTextSize(16);
            holder.date.setTextSize(16);
        }
        //set cards for other dates
        else {
            holder.card.setElevation(1f);
            holder.topLay.setPadding(25, 25, 25, 4);
            holder.linLay.setPadding(0, 0, 0, 0);
            holder.date.setTextColor(ContextCompat.getColor(context, R.color.fade_color));
            holder.month.setTextColor(ContextCompat.getColor(context, R.color.fade_color));
            holder.month.setPadding(0, 0, 0, 0);
            holder.month.setTextSize(12);
            holder.date.setTextSize(12);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The click listener is attached once per holder and reads the position only when tapped, so
     * it follows the card through recycling.
     */
    class DateSliderVH extends RecyclerView.ViewHolder {
        TextView date, month;
        CardView card;
        LinearLayout linLay, topLay;

        public DateSliderVH(@NonNull View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.day);
            month = itemView.findViewById(R.id.month);
            card = itemView.findViewById(R.id.card);
            linLay = itemView.findViewById(R.id.lin_lay);
            topLay = itemView.findViewById(R.id.topLayout);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A tap while the strip is rebound has no position yet.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // currDate changes before the rebind, so the equals check in onBindViewHolder
                    // picks the tapped card as the new highlight.
                    currDate = list.get(getAdapterPosition());
                    selectedItem = getAdapterPosition();
                    CollectionReportFragment.getDate(currDate, context);
                    // A full rebind reverts the previously highlighted card and highlights the
                    // newly chosen one.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
