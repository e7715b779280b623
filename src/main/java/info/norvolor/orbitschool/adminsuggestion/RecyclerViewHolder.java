/*
 * Finds the row's three TextViews once per inflated row, so each bind only sets text.
 */
package info.norvolor.orbitschool.adminsuggestion;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * The views of one suggestion row: student and class, subject, suggestion.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    /**
     * Title, subtitle and detail views; the adapter fills them with student and class, subject,
     * and suggestion text.
     */
    TextView tv1, tv2, tv3;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = (TextView) itemView.findViewById(R.id.tvtitle);
        tv2 = (TextView) itemView.findViewById(R.id.tvsubtitle);
        tv3 = (TextView) itemView.findViewById(R.id.tvdetail);
    }
}
