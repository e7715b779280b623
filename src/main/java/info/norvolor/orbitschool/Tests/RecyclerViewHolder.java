/*
 * Holds the arrow, title and inner layout of one test card, looked up by id once when the holder
 * is created, so that binding a row does not search the view tree again.
 */
package info.norvolor.orbitschool.Tests;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    ImageView arrow;
    TextView tv1;
    RelativeLayout layout;
    public RecyclerViewHolder(View itemView) {
        super(itemView);

        arrow=(ImageView)itemView.findViewById(R.id.imgarr);
        tv1=(TextView)itemView.findViewById(R.id.tvexam);
        layout=(RelativeLayout)itemView.findViewById(R.id.inside);


    }
}
