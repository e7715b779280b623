/*
 * Caches the views of one chat list row, looked up once by id when the row is created, so a
 * RecyclerView adapter can fill them without searching the view tree again.
 */
package info.norvolor.orbitschool.adminchatdisplay;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    ImageView arrow;
    /**
     * findViewById returns null for an id the inflated layout lacks, so a row may hold only some
     * of these views.
     */
    TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv1 = itemView.findViewById(R.id.tvmessageleft);
        tv2 = itemView.findViewById(R.id.tvtimeleft);
        tv3 = itemView.findViewById(R.id.tvsrno);
        tv4 = itemView.findViewById(R.id.tvname);
        tv5 = itemView.findViewById(R.id.tvrole);
        tv6 = itemView.findViewById(R.id.tvmessageright);
        tv7 = itemView.findViewById(R.id.tvtimeright);
    }
}
