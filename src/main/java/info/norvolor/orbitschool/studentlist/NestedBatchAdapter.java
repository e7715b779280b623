/*
 * Lists the batches of one class inside an expanded class card and opens StudentListActivity for
 * the batch that is tapped. The adapter holds the batch list and the id of the class it belongs
 * to. Every tap target (item view, card layout, batch name and student count) starts the same kind
 * of Intent. That Intent carries batch_id from the tapped Batches and standard_id from the class
 * id, and StudentListActivity parses both extras as integers.
 */
package info.norvolor.orbitschool.studentlist;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

import java.util.List;

class NestedBatchAdapter extends RecyclerView.Adapter<NestedBatchAdapter.VHNestedBatch> {

    List<Batches> list;
    Context context;
    /**
     * Class id of the parent card, sent as standard_id with every batch tap.
     */
    String standard;

    public NestedBatchAdapter(List<Batches> list, Context context, String standard) {
        this.standard=standard;
        this.list = list;
        this.context = context;
    }

    @NonNull
    @Override
    public VHNestedBatch onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(context).inflate(R.layout.div_list_layout,viewGroup,false);
        return new VHNestedBatch(v);
    }

    @Override
    public void onBindViewHolder(@NonNull VHNestedBatch vh, int position) {
        Batches n = list.get(position);

        vh.totalStudents.setText("Total Students : "+n.getStudents_InBatch());
        vh.batchName.setText("Batch : "+n.getBatch_Name());
        // Hides the divider under the last batch only; with three batches, position 2 loses its
        // line.
        if (position==list.size()-1){
            vh.line.setVisibility(View.GONE);
        }

        // These listeners capture n from this bind, so the batch sent is the one that was bound to
        // the row.
        vh.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context,StudentListActivity.class);
            intent.putExtra("batch_id",n.getBatch_Id());
            intent.putExtra("standard_id",standard);
            context.startActivity(intent);
        });
        // Replaces the card listener set in the holder constructor, since a view keeps only its
        // latest click listener; both start the same Intent.
        vh.card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,StudentListActivity.class);
                intent.putExtra("batch_id",n.getBatch_Id());
                intent.putExtra("standard_id",standard);
                context.startActivity(intent);
            }
        });
    }



    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one batch row; line is the divider that the last row hides.
     */
    class VHNestedBatch extends RecyclerView.ViewHolder{
        TextView batchName;
        TextView totalStudents;
        View line;

        LinearLayout card;
        /**
         * The name and count listeners set here stay in place, but onBindViewHolder later replaces
         * the one on card.
         */
        public VHNestedBatch(@NonNull View itemView) {
            super(itemView);
            batchName=itemView.findViewById(R.id.batch_name);
            totalStudents=itemView.findViewById(R.id.total);
            line=itemView.findViewById(R.id.line);
            card=itemView.findViewById(R.id.card_view);

            batchName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Batches n = list.get(getAdapterPosition());
                    Intent intent = new Intent(context,StudentListActivity.class);
                    intent.putExtra("batch_id",n.getBatch_Id());
                    intent.putExtra("standard_id",standard);
                    context.startActivity(intent);
                }
            });
            totalStudents.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Batches n = list.get(getAdapterPosition());
                    Intent intent = new Intent(context,StudentListActivity.class);
                    intent.putExtra("batch_id",n.getBatch_Id());
                    intent.putExtra("standard_id",standard);
                    context.startActivity(intent);
                }
            });
            card.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Batches n = list.get(getAdapterPosition());
                    Intent intent = new Intent(context,StudentListActivity.class);
                    intent.putExtra("batch_id",n.getBatch_Id());
                    intent.putExtra("standard_id",standard);
                    context.startActivity(intent);
                }
            });

        }
    }
}
