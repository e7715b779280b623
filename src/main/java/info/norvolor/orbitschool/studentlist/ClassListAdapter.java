/*
 * Shows a list of classes as cards, and each card expands on tap into a nested list of its
 * batches. Each StandardListModel carries its own expanded flag. A tap on the item view, the class
 * label, the inner layout or the card flips that flag and calls notifyItemChanged, so
 * onBindViewHolder runs again for that row. That rebind shows or hides the nested RecyclerView and
 * switches the background colour. Each bind builds a fresh NestedBatchAdapter from the class's
 * batches and hands it the class id, which batch taps pass on to StudentListActivity.
 */
package info.norvolor.orbitschool.studentlist;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

import java.util.ArrayList;
import java.util.List;

public class ClassListAdapter extends RecyclerView.Adapter<ClassListAdapter.VHClassList> {

    /**
     * Current rows; filterList replaces this list, so positions always refer to whichever list was
     * set last.
     */
    List<StandardListModel> list;
    Context context;
    public static List<Integer>countList= new ArrayList<>();
    public ClassListAdapter(List<StandardListModel> list, Context context) {
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public VHClassList onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.student_card_layout,viewGroup,false);
        return new VHClassList(v);
    }

    @Override

    public void onBindViewHolder(@NonNull VHClassList vh, int i) {
        StandardListModel n = list.get(i);
        // Read once per bind: the nested list's visibility and the colour below follow this value
        // until the row is bound again.
        boolean isExpanded = n.isExpanded();
        vh.std.setText("Class : "+n.getStd_Name());
        vh.total.setText("Total Students : "+n.getTotal_Students());

         // Flipping the flag alone changes nothing on screen; notifyItemChanged makes this method
         // run again for the row with the new value.
         vh.itemView.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 StandardListModel expanded = list.get(i);
                 expanded.setExpanded(!expanded.isExpanded());
                 notifyItemChanged(i);
             }
         });

        vh.std.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                StandardListModel expanded = list.get(i);
                expanded.setExpanded(!expanded.isExpanded());
                notifyItemChanged(i);
            }
        });

        List<Batches> nestedList = n.getBatchList();
        // GONE rather than INVISIBLE, so a collapsed card takes no space for its batches.
        vh.recyclerView.setVisibility(isExpanded?View.VISIBLE:View.GONE);
        // Runs on every bind, expanded or not, so each bind sets a new nested adapter and layout
        // manager even on hidden rows.
        setNestedRecycle(vh.recyclerView,nestedList,n.getStd_Id());

        if (isExpanded==true){
            // Lilac marks an expanded card and white a collapsed one; both branches set a colour
            // because a reused holder may still show the previous row's colour.
            vh.linearLayout.setBackgroundColor(Color.parseColor("#E3CFF5"));
            countList.add(1);
        }
        else {
            vh.linearLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            if (countList.size() > 1) {
                countList.remove(1);
            }
        }


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Uses the given list directly and redraws all rows; the expanded flags live in the models, so
     * a class stays open across filtering.
     */
    public void filterList(ArrayList<StandardListModel> filteredList) {
        list = filteredList;
        notifyDataSetChanged();
    }

    class VHClassList extends RecyclerView.ViewHolder{
        TextView std;
        TextView total;
        RelativeLayout linearLayout;
        RecyclerView recyclerView;
        CardView cardView;
        ImageView arrDown,arrUp;
        /**
         * Listeners set here look the row up by getAdapterPosition() at tap time, whereas the ones
         * set during binding use the position they were bound with.
         */
        public VHClassList(@NonNull View itemView) {
            super(itemView);
            std=itemView.findViewById(R.id.std);
            total=itemView.findViewById(R.id.total);
            linearLayout=itemView.findViewById(R.id.inside);
            recyclerView=itemView.findViewById(R.id.recyclerView);
            cardView=itemView.findViewById(R.id.card_view);
            arrDown=itemView.findViewById(R.id.arr_down);
            arrUp=itemView.findViewById(R.id.arr_up);

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StandardListModel expanded = list.get(getAdapterPosition());
                    expanded.setExpanded(!expanded.isExpanded());
                    notifyItemChanged(getAdapterPosition());
                }
            });
            cardView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    StandardListModel expanded = list.get(getAdapterPosition());
                    expanded.setExpanded(!expanded.isExpanded());
                    notifyItemChanged(getAdapterPosition());
                }
            });
        }
    }

    /**
     * Fills one card's inner list: a new NestedBatchAdapter over the batches, with standard as the
     * class id, and a vertical LinearLayoutManager.
     */
    private void setNestedRecycle(RecyclerView recycle, List<Batches> list, String standard){
        double rows= (Math.ceil(this.list.size()/3.0));
        Log.d("asdf", String.valueOf(rows));
        recycle.setAdapter(new NestedBatchAdapter(list,context,standard));
        recycle.setLayoutManager(new LinearLayoutManager(context));
    }




}
