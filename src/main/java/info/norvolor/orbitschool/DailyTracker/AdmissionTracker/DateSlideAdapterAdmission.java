/*
 * Binds a list of days into a horizontal strip of date cards, each showing its month abbreviation
 * and day number. currDate marks the one card drawn highlighted. A tap moves currDate to the
 * tapped day, records its position in the shared selectedItem, asks
 * AdmissionsTrackerFragment.getDate to load that day, and rebinds the whole strip so the highlight
 * follows the tap.
 */
package info.norvolor.orbitschool.DailyTracker.AdmissionTracker;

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

/**
 * The horizontal day picker. The card equal to currDate is drawn raised with larger black text,
 * and every other card is drawn faded.
 */
public class DateSlideAdapterAdmission extends RecyclerView.Adapter<DateSlideAdapterAdmission.DateSliderVH> {
    /**
     * Static, so every instance shares it. It holds the position last highlighted or clicked.
     */
    public static int selectedItem;
    /**
     * Used to inflate cards, to resolve fade_color and to pass on to
     * AdmissionsTrackerFragment.getDate.
     */
    Context context;
    /**
     * The caller's list itself is kept, so its order is the card order and its size is the item
     * count.
     */
    List<Date> list;
    /**
     * Compared with Date.equals, which checks exact milliseconds, so a card is highlighted only
     * when its entry holds the same instant.
     */
    Date currDate;

    public DateSlideAdapterAdmission(Context context, List<Date> list, Date currDate) {
        this.context=context;
        this.list=list;
        this.currDate=currDate;
    }

    @NonNull
    @Override
    public DateSliderVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.date_card, parent, false);
        return new DateSliderVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DateSliderVH holder, int position) {
        Date day = list.get(position);
        // Date.toString starts "EEE MMM dd", so index 1 is the month abbreviation and index 2 is
        // the two-digit day of the month.
        String[] splitDate=day.toString().split(" ");

        // The split is on single spaces, and the month and day come out exactly as Date.toString
        // prints them in the default time zone.
        String month=splitDate[1];
        String date=splitDate[2];

        holder.date.setText(date);
        holder.month.setText(month);
        if(day.equals(currDate)) {
            // The fragment loads the first day and a tap loads its day, so a bind fetches
            // nothing.
            selectedItem=position;
            // Both branches set every styled property, so a recycled card keeps no leftover
            // styling from its last day.
            holder.card.setElevation(3);
            holder.topLay.setPadding(5,5,5,5);
            holder.linLay.setPadding(20,20,10,15);
            holder.month.setPadding(0,10,0,0);
            holder.date.setTextColor(Color.BLACK);
            holder.month.setTextColor(Color.BLACK);
            holder.month.setTextSize(16);
            holder.date.setTextSize(16);

        }
        else{
            // Faded card: elevation 1, 12sp text in fade_color instead of 16sp black, and extra
            // top padding.
            holder.card.setElevation(1);
            holder.topLay.setPadding(25,25,25,4);
            holder.linLay.setPadding(0,0,0,0);
            holder.date.setTextColor(ContextCompat.getColor(context, R.color.fade_color));
            holder.month.setTextColor(ContextCompat.getColor(context, R.color.fade_color));
            holder.month.setPadding(0,0,0,0);
            holder.month.setTextSize(12);
            holder.date.setTextSize(12);
        }
    }

    @Override
    public int getItemCount() {
        // One card per entry in list; an empty list draws an empty strip.
        return list.size();
    }
    /**
     * Inner rather than static, so the click listener can change currDate and call
     * notifyDataSetChanged on this adapter.
     */
    class DateSliderVH extends RecyclerView.ViewHolder{
        TextView date,month;
        CardView card;
        LinearLayout linLay,topLay;
        public DateSliderVH(@NonNull View itemView) {
            super(itemView);
            date=itemView.findViewById(R.id.day);
            month=itemView.findViewById(R.id.month);
            card=itemView.findViewById(R.id.card);
            linLay=itemView.findViewById(R.id.lin_lay);
            topLay=itemView.findViewById(R.id.topLayout);

            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Moving currDate makes the clicked day the one drawn raised after
                    // notifyDataSetChanged.
                    // A tap while the strip is rebound has no position yet.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Taking the entry from list keeps currDate one of the list's own Date
                    // objects, so equals matches it on the next bind.
                    currDate=list.get(getAdapterPosition());
                    selectedItem=getAdapterPosition();

                    // currDate is set before this call and before the rebind, so the day that is
                    // fetched and the card that is highlighted are the same.
                    AdmissionsTrackerFragment.getDate(currDate,context);

                    // Every card is rebound, so the old card now takes the faded branch.
                    notifyDataSetChanged();
                }
            });
        }
    }

}
