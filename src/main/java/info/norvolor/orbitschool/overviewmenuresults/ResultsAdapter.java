/*
 * Shows each ModelClass of a caller-owned list as a results_list_items row, and opens FullImage
 * when a row's image is tapped. RecyclerView asks for holders through onCreateViewHolder, fills
 * them in onBindViewHolder for each visible position, and bounds those positions with
 * getItemCount. The list must therefore be non-null, and changes to it show only once the
 * RecyclerView is notified.
 */
package info.norvolor.orbitschool.overviewmenuresults;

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

/**
 * Binds ModelClass items as a title plus an image that Picasso loads from item.getImage().
 */
public class ResultsAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {
    LayoutInflater inflater;
    private List<ModelClass> listItems;
    private Context mContext;

    public ResultsAdapter(Context context, List<ModelClass> notificationItemList) {
        // Keeps the caller's list itself, so the activity clearing or appending to it changes what
        // is shown.
        this.listItems = notificationItemList;
        mContext = context;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // With a null root, the layout_ attributes on the item layout's root view are not applied.
        final View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.results_list_items,null);

        RecyclerViewHolder viewHolder = new RecyclerViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        final ModelClass item = listItems.get(position);
        holder.title.setText(item.getTitle());
        // Picasso loads asynchronously and replaces any earlier request on the same ImageView, so
        // a recycled holder shows only its latest image.
        Picasso.with(mContext)
                .load(item.getImage())
                .into(holder.imageView);
        // Set on every bind, replacing the listener of the row's previous item, so a recycled row
        // opens the image it shows now.
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Open the tapped image full screen
                Intent i = new Intent(mContext, FullImage.class);
                // Lets the start succeed even when mContext is not an Activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The receiving activity finds these two values only under exactly these keys.
                i.putExtra("name", item.getTitle());
                i.putExtra("full_image_url", item.getImage());
                mContext.startActivity(i);
            }
        });

    }


    @Override
    public int getItemCount() {
        // Read on each layout pass, so it follows the shared list's current size.
        return listItems.size();
    }
}
