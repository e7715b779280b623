/*
 * Shows feature entries as rows, each a title and an image loaded from a URL, and opens a
 * full-screen image screen when an image is tapped. Rows are inflated into
 * RecyclerViewHolderFeatures, whose cached views onBindViewHolder fills from the entry at that
 * position; the list is held by reference, so its current size is the row count.
 */
package info.norvolor.orbitschool.overviewfeatures;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;

import info.norvolor.orbitschool.FullImage;
import info.norvolor.orbitschool.R;

import java.util.List;

public class FeaturesAdapter extends RecyclerView.Adapter<RecyclerViewHolderFeatures>{

	    private List<ModelClass_Our_Features> listItems;
	    private Context mContext;
	    LayoutInflater inflater;
	    public FeaturesAdapter( Context context,List<ModelClass_Our_Features> notificationItemList) {
	        this.listItems = notificationItemList;
	        this.mContext = context;
	    }

	    @Override
	    public RecyclerViewHolderFeatures onCreateViewHolder(ViewGroup parent, int viewType) {
	        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.features_list_items, null);
	        RecyclerViewHolderFeatures viewHolder = new RecyclerViewHolderFeatures(view);
	        return viewHolder;


	    }

	    @Override
	    public void onBindViewHolder(RecyclerViewHolderFeatures holder, final int position) {
	    	// Final so the click listener below captures the entry bound at this position.
	    	final ModelClass_Our_Features item=listItems.get(position);

	        holder.title.setText(item.getTitle());

	        // Picasso fetches and decodes the image off the main thread and sets it on the view
	        // when ready.
	        Picasso.with(mContext).load(item.getImage()).into(holder.imageView);

	        holder.imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent i = new Intent(mContext, FullImage.class);
                    // Starting an activity from a non-Activity Context requires
                    // FLAG_ACTIVITY_NEW_TASK; with it, the adapter works with any Context it is
                    // given.
                    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.putExtra("name",item.getTitle());
                    i.putExtra("full_image_url",item.getImage());
                    mContext.startActivity(i);
                }
            });

	    }

	    @Override
	    public int getItemCount() {
	        return listItems.size();
	    }

	}
