/*
 * Feeds Cheque entries to a RecyclerView, one row for each entry, in the same way CashAdapter does
 * for Cash. It inflates the cash_card layout as well, so cheque rows have the same look and labels
 * as cash rows. filterList replaces the backing list and redraws all rows.
 */
package info.norvolor.orbitschool.admindailylogs.admincheque;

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

public class ChequeAdapter extends RecyclerView.Adapter<ChequeAdapter.ChequeVH> {
    Context context;
    List<Cheque> list;
    public ChequeAdapter(Context context, List<Cheque> list){
        this.context = context;
        // Stores the reference, not a copy, so the rows reflect whatever list the caller passed
        // in.
        this.list=list;
    }
    @NonNull
    @Override
    public ChequeVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.cash_card,parent,false);

        return new ChequeVH(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ChequeVH holder, int position) {
        Cheque n = list.get(position);
        holder.name.setText("Student Name : "+n.getName());
        // Standard and batch share one line, and amount and status share the next, each pair
        // joined by two spaces.
        holder.std.setText("STD : "+n.getStd()+"  Batch : "+n.getBatch());
        holder.amount.setText("Amount : "+n.getAmount()+"  Status : "+n.getStatus());
        holder.rec_no.setText("Record No : "+n.getRec_no());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Finds the four text views once when a row is created, so binding only sets text.
     */
    class ChequeVH extends RecyclerView.ViewHolder{
        TextView name,std,amount,rec_no;
        public ChequeVH(@NonNull View itemView) {
            super(itemView);
            name = (TextView)itemView.findViewById(R.id.name);
            std = (TextView)itemView.findViewById(R.id.std);
            amount = (TextView)itemView.findViewById(R.id.amount);
            rec_no = (TextView)itemView.findViewById(R.id.rec_no);
        }
    }
    public void filterList(ArrayList<Cheque> filteredList) {
        // Only the reference changes here. The list passed in becomes the adapter's data until the
        // next call.
        list = filteredList;
        notifyDataSetChanged();
    }
}
