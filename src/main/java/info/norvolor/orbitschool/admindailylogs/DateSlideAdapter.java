/*
 * Shows a horizontal row of date cards and marks one as selected. onBindViewHolder splits each
 * Date's text into day and month, then styles the card raised and dark when the Date equals
 * currDate and flat and faded otherwise. A tap on a card moves currDate and the static
 * selectedItem to that entry, passes the date to AdminDailyLogsFragmentNew.getDate and rebinds
 * every card, so the old highlight fades and the new one rises. The list is read by position and
 * never modified here.
 */
package info.norvolor.orbitschool.admindailylogs;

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
 * Horizontal strip of dates. The entry equal to currDate is drawn raised, dark and larger; every
 * other entry is flat, faded and smaller.
 */
public class DateSlideAdapter extends RecyclerView.Adapter<DateSlideAdapter.DateSliderVH>{

    Context context;
    /**
     * Read by position on every bind and tap; it must not be null, since getItemCount calls size
     * on it.
     */
    List<Date> list;
    /**
     * Changed by a tap, so the highlight follows the last tapped entry rather than the date given
     * at construction.
     */
    Date currDate;


    public DateSlideAdapter(Context context, List<Date> list, Date currDate)
    {
        this.context = context;
        this.list = list;
        this.currDate = currDate;
    }

    @NonNull
    @Override
    public DateSliderVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to the parent itself.
        View v = LayoutInflater.from(context).inflate(R.layout.date_card, parent, false);
        return new DateSliderVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull DateSliderVH holder, int position) {

        Date n = list.get(position);
        // Date.toString() gives "EEE MMM dd HH:mm:ss zzz yyyy"
        String[] splitDate = n.toString().split(" ");
        // Date.toString always uses English day and month abbreviations, so index 1 is the month
        // name and index 2 the two-digit day of month.
        String s = splitDate[0];
        // The fields come from the default time zone, so a Date near midnight can show the
        // neighbouring day.
        String month = splitDate[1];
        String date = splitDate[2];
        String s1 = splitDate[3];


        holder.date.setText(date);
        holder.month.setText(month);


        // Date.equals compares milliseconds, so only an entry with exactly currDate's instant is
        // highlighted. The same day at another time of day stays faded.
        if(n.equals(currDate))
        {
            // The fragment loads the first day and a tap loads its day, so a bind fetches
            // nothing.

            // selectedItem is static, so it is shared by every instance of this adapter.
            selectedItem = position;
            // Both branches set every style property because holders are recycled. Leaving one out
            // would carry the other state's look to a reused card. Padding values are in pixels.
            holder.card.setElevation(3);
            holder.topLay.setPadding(5,5,5,5);
            holder.linLay.setPadding(20,20, 10,15);
            holder.month.setPadding(0,10,0,0);
            holder.date.setTextColor(Color.BLACK);
            holder.month.setTextColor(Color.BLACK);
            holder.month.setTextSize(16);
            holder.date.setTextSize(16);
        }
        else
        {
            // Cards not equal to currDate land here on the rebind, including the card that was
            // highlighted before the last tap.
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
        return this.list.size();
    }

    /**
     * Written on a bind of the entry equal to currDate and on a tap; it keeps the last such
     * position even after this adapter is replaced.
     */
    public static int selectedItem;


    class DateSliderVH extends RecyclerView.ViewHolder{

        TextView date;
        TextView month;
        CardView card;
        /**
         * The two layouts whose padding onBindViewHolder changes for each state.
         */
        LinearLayout topLay, linLay;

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

                    // The full rebind that follows restyles the previously highlighted card as
                    // faded.
                    // A tap while the strip is rebound has no position yet.
                    if (getAdapterPosition() == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // The entry at the holder's current position becomes currDate, which the
                    // rebind below compares against.
                    currDate = list.get(getAdapterPosition());
                    selectedItem = getAdapterPosition();
                    AdminDailyLogsFragmentNew.getDate(currDate, context);
                    notifyDataSetChanged();
                }
            });

        }


    }

}
