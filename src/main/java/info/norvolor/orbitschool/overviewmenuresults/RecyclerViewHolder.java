/*
 * Looks up the two views once per holder, so binding a recycled row only sets text and an image,
 * without searching the layout again.
 */
package info.norvolor.orbitschool.overviewmenuresults;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

/**
 * Caches the title and image views of one results_list_items row, as RecyclerViewHolderFeatures
 * does for a features row.
 */
public class RecyclerViewHolder extends RecyclerView.ViewHolder {

    /**
     * Both fields are package-private so ResultsAdapter, in the same package, sets them directly
     * when binding.
     */
    TextView title;
    ImageView imageView;

    public RecyclerViewHolder(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.tvtitle);
        imageView = (ImageView) itemView.findViewById(R.id.image_features);
    }
}
