/*
 * Caches the views of one student list row: eight text views, an arrow image, the card and two
 * relative layouts. Each is looked up once when the holder is made, so binding code can fill a
 * recycled row without calling findViewById again.
 */
package info.norvolor.orbitschool.adminremarks;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7,tv8;
    ImageView arrow;
    CardView card;
    RelativeLayout layout,inside;

    /**
     * The casts assume the inflated row layout uses these ids with these view types; a different
     * type under an id throws ClassCastException here.
     */
    public RecyclerViewHolder(View itemView) {
        super(itemView);

        tv1=(TextView)itemView.findViewById(R.id.tvname);
        tv2=(TextView)itemView.findViewById(R.id.tvstudentid);
        tv3=(TextView)itemView.findViewById(R.id.tvid);
        tv4=(TextView)itemView.findViewById(R.id.tvstandardid);
        tv5=(TextView)itemView.findViewById(R.id.tvstd);
        tv6=(TextView)itemView.findViewById(R.id.tvbatchid);
        tv7=(TextView)itemView.findViewById(R.id.tvbatch);
        tv8=(TextView)itemView.findViewById(R.id.tvonlyid);
        arrow=(ImageView)itemView.findViewById(R.id.imgarr);

        card = (CardView) itemView.findViewById(R.id.card_view);

        layout=(RelativeLayout)itemView.findViewById(R.id.layout);
        inside=(RelativeLayout)itemView.findViewById(R.id.inside);
    }
}
