/*
 * Holds the card's views, looked up once per inflated card so the adapter's binds and click
 * handlers need no repeated findViewById calls.
 */
package info.norvolor.orbitschool.branchselection;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    CardView card;
    TextView tv1,tv2,tv4,tv3,tv5;
    ImageView arrow;
    RelativeLayout layout;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        this.tv1 = (TextView) itemView.findViewById(R.id.tvheadid);
        this.tv2 = (TextView) itemView.findViewById(R.id.tvheadname);
        this.tv3 = (TextView) itemView.findViewById(R.id.tvheadaddress);
        // The arrow, card and inner layout are click targets in RecyclerAdapter, alongside tv1 and
        // the item view.
        arrow=(ImageView)itemView.findViewById(R.id.imgarr);

        this.card=(CardView) itemView.findViewById(R.id.card_view);
        this.layout=(RelativeLayout)itemView.findViewById(R.id.inside);
    }
}
