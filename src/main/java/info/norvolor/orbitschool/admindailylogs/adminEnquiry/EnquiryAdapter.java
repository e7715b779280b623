/*
 * Binds a list of Enquiry records to RecyclerView cards. onCreateViewHolder inflates the enquiry
 * card layout, EnquiryVH looks up its views once, and onBindViewHolder fills them with labelled
 * text and picks a background drawable from the item's position. filterList swaps the backing list
 * and redraws every row, so the adapter shows whichever list it was given last.
 */
package info.norvolor.orbitschool.admindailylogs.adminEnquiry;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

import java.util.ArrayList;
import java.util.List;

public class EnquiryAdapter extends RecyclerView.Adapter<EnquiryAdapter.EnquiryVH>
{

    Context context;
    List<Enquiry> list;
    static int colorInt = 0;

    public EnquiryAdapter(Context context, List<Enquiry> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public EnquiryVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.enquiry_card, parent, false);
        return new EnquiryVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EnquiryVH holder, int position) {

       Enquiry n = list.get(position);
        holder.name.setText("Name : " + n.getName());
        holder.lFollup.setText("Last Follow Up : " + n.getLastFollowup());
        holder.nFolloup.setText("Next Follow Up : " + n.getNextFollowup());
        holder.rFollup.setText("Remark : " + n.getFollwupRemark());
        holder.status.setText("Status : " + n.getStatus());


        // The checks run from 1 to 5 and each match overwrites the last, so the card ends with the
        // drawable for the largest of 2 to 5 that divides the position, or the first drawable when
        // none does: position 6 gets the third, 7 the first and 0 the fifth. Every position is
        // divisible by 1, so each bind sets a background and a recycled card never keeps an
        // earlier one.
        if(isDivisible(1, position)){
            holder.card.setBackgroundResource(R.drawable.card_bg_enqiry);
        }

        if(isDivisible(2, position)){
            holder.card.setBackgroundResource(R.drawable.card_bg_enqiry2);
        }

        if(isDivisible(3, position)){
            holder.card.setBackgroundResource(R.drawable.card_bg_enqiry3);
        }

        if(isDivisible(4, position)){
            holder.card.setBackgroundResource(R.drawable.card_bg_enqiry4);
        }

        if(isDivisible(5, position)){
            holder.card.setBackgroundResource(R.drawable.card_bg_enqiry5);
        }
    }

    @Override
    public int getItemCount() {
        return this.list.size();
    }



    class EnquiryVH extends RecyclerView.ViewHolder{

        RelativeLayout card;
        TextView name, lFollup, rFollup, nFolloup, status;


        public EnquiryVH(@NonNull View itemView) {
            super(itemView);

            card = itemView.findViewById(R.id.inside);
            name = itemView.findViewById(R.id.name);
            lFollup = itemView.findViewById(R.id.lFollup);
            rFollup = itemView.findViewById(R.id.rFollup);
            nFolloup = itemView.findViewById(R.id.date);
            status = itemView.findViewById(R.id.status);

        }
    }

    public void filterList(ArrayList<Enquiry> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    /**
     * Returns whether pos leaves no remainder when divided by num; callers pass only 1 to 5, so
     * num is never zero.
     */
    boolean isDivisible(int num, int pos){
        if(pos % num == 0){
            return true;
        }
        else
            return false;
    }

}
