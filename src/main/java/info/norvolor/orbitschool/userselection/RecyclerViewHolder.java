/*
 * Finds the views of one users card once per holder, so RecyclerAdapter can set text and click
 * listeners on its fields directly without searching the layout again.
 */
package info.norvolor.orbitschool.userselection;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder  {

    /**
     * tv2's text is read back on click as the ID sent in the request, so what it shows must be the
     * item ID.
     */
    TextView tv1,tv2,tv3,tv4,tv5,student_id;
    ImageView arrow;
    CardView card;
    LinearLayout layout;


    public RecyclerViewHolder(View itemView) {
        super(itemView);

        tv1 = (TextView)itemView.findViewById(R.id.tvuser);
        tv2 = (TextView)itemView.findViewById(R.id.tvid);
        tv3 = (TextView)itemView.findViewById(R.id.tvclass);
        tv4 = (TextView)itemView.findViewById(R.id.tvdiv);
        tv5 = (TextView)itemView.findViewById(R.id.tvgrrno);
        student_id = (TextView)itemView.findViewById(R.id.student_id);


        // The arrow, card and inner layout are found only so the adapter can attach the same click
        // handler to them.
        arrow = (ImageView) itemView.findViewById(R.id.imgarr);
        card = (CardView)itemView.findViewById(R.id.card_view);
        layout = (LinearLayout)itemView.findViewById(R.id.inside);

    }
}
