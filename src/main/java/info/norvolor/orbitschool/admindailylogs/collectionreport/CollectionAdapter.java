/*
 * Fills a RecyclerView with one collection_card per Collection, writing labelled lines for name,
 * receipt number, type with month, class with division, and paid amount. The date line on every
 * card comes from the single date handed to the constructor, not from each record. filterList
 * swaps in a new backing list and redraws all rows.
 */
package info.norvolor.orbitschool.admindailylogs.collectionreport;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

import java.util.ArrayList;
import java.util.List;

public class CollectionAdapter extends RecyclerView.Adapter<CollectionAdapter.CollectionVH>{

    Context context;
    List<Collection> list;
    String date;

    /**
     * The list is kept by reference, and the date given here is the same one printed on every row.
     */
    public CollectionAdapter(Context context, List<Collection> list,String date) {
        this.context = context;
        this.list = list;
        this.date=date;
    }

    @NonNull
    @Override
    public CollectionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the returned view itself; attaching
        // here as well would fail when it does.
        View v = LayoutInflater.from(context).inflate(R.layout.collection_card , parent, false);
        return new CollectionVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull CollectionVH holder, int position) {
    final Collection n = list.get(position);

         holder.name.setText("Name : "+n.getName());
         holder.lFollup.setText("Receipt No : "+n.getReceipt_No());
          // Uses the adapter-wide date, so all cards show the same value whatever each record's
          // own Date holds.
          holder.dateView.setText("Date : "+date);

        holder.nFolloup.setText("Type : "+n.getType()+" ("+n.getMonth()+")");
        holder.rFollup.setText("STD : "+n.getStd_Name()+" & Div :"+n.getBatch_Name());

        // A float concatenates with its decimal part, e.g. a paid amount of 1500 prints as
        // "Rs.1500.0/-".
        holder.v_num.setText("Rs."+n.getPaid_Amt()+"/-");

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Replaces the reference rather than editing the old list, so the caller's full list stays
     * intact for later searches; notifyDataSetChanged makes every visible row rebind from the new
     * list.
     */
    public void filterList(ArrayList<Collection> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    class CollectionVH extends RecyclerView.ViewHolder{


        TextView name,lFollup,nFolloup,rFollup,v_num,dateView;

        public CollectionVH(@NonNull View itemView) {
            super(itemView);

            name = (TextView) itemView.findViewById(R.id.name);
            lFollup = (TextView) itemView.findViewById(R.id.lFollup);
            // The type-and-month line is bound to the view with id date, while the shared date
            // text goes to date_.
            nFolloup = (TextView) itemView.findViewById(R.id.date);
            rFollup = (TextView) itemView.findViewById(R.id.rFollup);
            v_num = (TextView) itemView.findViewById(R.id.vnum);
            dateView =(TextView)itemView.findViewById(R.id.date_);

        }
    }
}
