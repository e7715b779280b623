/*
 * Caches the title TextView and the feature ImageView of one inflated row, looked up once so
 * FeaturesAdapter can set them directly on each bind.
 */
package info.norvolor.orbitschool.overviewfeatures;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolderFeatures extends RecyclerView.ViewHolder {

    TextView title;
    ImageView imageView;
    public RecyclerViewHolderFeatures(View itemView) {
        super(itemView);

        title = (TextView) itemView.findViewById(R.id.tvtitle);
        imageView = (ImageView) itemView.findViewById(R.id.image_features);

    }

}
