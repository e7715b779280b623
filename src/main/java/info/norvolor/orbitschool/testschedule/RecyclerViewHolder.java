/*
 * Looks up the seven text views and the coloured container of one test-schedule card once, when
 * the holder is created. RecyclerAdapter's onBindViewHolder can then fill them on every bind
 * without searching the view tree again.
 */
package info.norvolor.orbitschool.testschedule;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

//view holder class
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;//holds the textviews of the card
    LinearLayout linear_change_color;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvdate);
        tv2 = (TextView) itemView.findViewById(R.id.tvday);
        tv3 = (TextView) itemView.findViewById(R.id.tvsubject);
        tv4 = (TextView) itemView.findViewById(R.id.tvtiming);
        tv5 = (TextView) itemView.findViewById(R.id.tvduration);
        tv6 = (TextView) itemView.findViewById(R.id.tvtotalmarks);
        tv7 = (TextView) itemView.findViewById(R.id.tvsyllabus);

        // RecyclerAdapter sets this container's background from the day shown in tv2.
        linear_change_color = (LinearLayout) itemView.findViewById(R.id.linear_change_color);
    }
}
