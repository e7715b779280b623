/*
 * Lays out a list of days as a horizontal strip of date cards for the voucher tracker, each card
 * showing a month abbreviation and day number. The card equal to currDate is drawn raised and
 * dark, and all the others are faded. A tap moves currDate to that day, stores its position in the
 * shared selectedItem, and passes the day with this context to VouchersTrackerFragment.getDate. A
 * full rebind then moves the highlight.
 */
package info.norvolor.orbitschool.DailyTracker.VouchersTracker;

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
 * Horizontal strip of date cards. The card whose Date equals currDate gets the selected look, and
 * its date is passed to VouchersTrackerFragment.getDate.
 */
public class DateSlideAdapterVoucher extends RecyclerView.Adapter<DateSlideAdapterVoucher.DateSliderVH> {

    /**
     * Used to inflate cards and resolve fade_color, and also passed to
     * VouchersTrackerFragment.getDate on a tap.
     */
    Context context;
    /**
     * The caller's list is used directly; its order sets the card order and its size the item
     * count.
     */
    List<Date> list;
    /**
     * A card is highlighted only when its Date is equal to this one to the millisecond.
     */
    Date currDate;
    /**
     * This is static, so every instance of this adapter shares it. It holds the index of the last
     * selected card that was bound or clicked.
     */
    public static int selectedItem;

    /**
     * References are stored without copying, so the list the caller passes is the one the strip
     * reads.
     */
    public DateSlideAdapterVoucher(Context context, List<Date> list, Date currDate) {
        this.context = context;
        this.list = list;
        this.currDate = currDate;
    }

    @NonNull
    @Override
    public DateSliderVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView places each card in the strip itself.
        View v= LayoutInflater.from(context).inflate(R.layout.date_card,parent,false);
        return new DateSliderVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DateSliderVH holder, int position) {

        Date n = list.get(position);
       // Date.toString() has the fixed form "EEE MMM dd HH:mm:ss zzz yyyy". Index 1 is the month
       // abbreviation and index 2 is the two-digit day of month.
       String[] splitDate = n.toString().split(" ");
       String s= splitDate[0];
        // Only the month and day tokens are shown; the weekday, time, zone and year stay off the
        // card.
        String month = splitDate[1];
        String date = splitDate[2];
        String s1= splitDate[3];
        holder.date.setText(date);
        holder.month.setText(month);
        // Date.equals compares milliseconds, so only the entry with the same instant as currDate
        // matches.
        if(n.equals(currDate)){

            // The fragment loads the first day and a tap loads its day, so a bind fetches
            // nothing.
            selectedItem=position;
            // Both branches set the same elevation, padding, colour and size properties, so a
            // recycled card shows only the state chosen for its current day.
            holder.card.setElevation(3);
            holder.topLay.setPadding(5,5, 5, 5);
            holder.linLay.setPadding(20,20,10,15);
            holder.month.setPadding(0,10,0,0);

            holder.date.setTextColor(Color.BLACK);
            holder.month.setTextColor(Color.BLACK);
            holder.month.setTextSize(16);
            holder.date.setTextSize(16);

        }else{
            // Unselected cards sit at elevation 1 with 12sp faded text and a larger top padding
            // than the selected card's.
            holder.card.setElevation(1);
            holder.topLay.setPadding(25,25,25, 4);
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
        // One card per day in list; with an empty list the strip shows nothing and no tap can
        // occur.
        return list.size();
    }

    /**
     * Declared as an inner class so the click listener can write currDate and call
     * notifyDataSetChanged on the owning adapter.
     */
    class DateSliderVH extends RecyclerView.ViewHolder{
        TextView date;
        TextView month;
        CardView card;
        LinearLayout linLay;
        LinearLayout topLay;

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
                    // The list's own Date object is stored so that equals matches this card on
                    // rebind.
                    // A tap while the strip is rebound has no position yet.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    currDate=list.get(getAdapterPosition());
                    // Updated right away, so it holds the tapped index before the rebind sets it
                    // again.
                    selectedItem=getAdapterPosition();
                    // currDate has already moved, so the day that is loaded matches the card the
                    // rebind highlights.
                    VouchersTrackerFragment.getDate(currDate,context);
                    // Rebinding everything lets the previously selected card lose its highlight.
                    notifyDataSetChanged();
                }
            });
        }
    }
}
