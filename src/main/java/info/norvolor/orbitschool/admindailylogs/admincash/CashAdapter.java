/*
 * Feeds Cash entries to a RecyclerView, one cash_card row for each entry. The RecyclerView asks
 * getItemCount for the size, creates rows through onCreateViewHolder and fills them in
 * onBindViewHolder. filterList swaps in a new backing list and asks for a full redraw.
 */
package info.norvolor.orbitschool.admindailylogs.admincash;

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

public class CashAdapter extends RecyclerView.Adapter<CashAdapter.AdmissionVH> {
    Context context;
    List<Cash> list;
    public CashAdapter(Context context,List<Cash> list){
        this.context = context;
        // Keeps the caller's list reference, so the first rows shown come from the same list
        // object the fragment holds.
        this.list = list;
    }
    @NonNull
    @Override
    public AdmissionVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.cash_card,parent,false);

        return new AdmissionVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AdmissionVH holder, int position) {
        Cash n = list.get(position);
        holder.name.setText("Student Name : "+n.getName());
        // Two fields share this row and the next, joined by two spaces.
        holder.std.setText("STD : "+n.getStd()+"  Batch : "+n.getBatch());
        holder.amount.setText("Amount : "+n.getAmount()+"  Status : "+n.getStatus());
        holder.rec_no.setText("Record No : "+n.getRec_no());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Looks up the four text views once per inflated row, so rebinding a recycled row does no
     * further lookups.
     */
    class AdmissionVH extends RecyclerView.ViewHolder{
        TextView name,std,amount,rec_no;
        public AdmissionVH(@NonNull View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.name);
            std = (TextView)itemView.findViewById(R.id.std);
            amount = (TextView)itemView.findViewById(R.id.amount);
            rec_no = (TextView)itemView.findViewById(R.id.rec_no);
        }
    }
    public void filterList(ArrayList<Cash> filteredList) {
        list = filteredList;
        // The new list may differ in size and order, so every row is rebound instead of single
        // items.
        notifyDataSetChanged();
    }

}
