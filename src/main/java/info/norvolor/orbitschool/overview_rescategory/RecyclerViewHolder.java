/*
 * Holds one category row's arrow image, title TextView and surrounding layout. They are looked up
 * once when the holder is created, so RecyclerAdapter can bind them again without repeated
 * findViewById calls.
 */
package info.norvolor.orbitschool.overview_rescategory;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    // Views of one category row
    ImageView arrow;
    TextView tv1;
    RelativeLayout layout;
    public RecyclerViewHolder(View itemView) {
        super(itemView);

        arrow= (ImageView) itemView.findViewById(R.id.imgarr);
        tv1=(TextView) itemView.findViewById(R.id.tvexam);
        layout=(RelativeLayout) itemView.findViewById(R.id.inside);
    }
}
