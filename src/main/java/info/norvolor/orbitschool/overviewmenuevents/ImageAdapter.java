/*
 * Binds a list of ImageModel items to rows that show a name and a picture loaded by Picasso.
 * Tapping a picture starts FullImage with that item's name and URL. The holder caches the two
 * views. Each bind sets fresh text, a new image request and a new click listener, so a recycled
 * row shows and opens only its current item.
 */
package info.norvolor.orbitschool.overviewmenuevents;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import info.norvolor.orbitschool.FullImage;
import info.norvolor.orbitschool.R;

import java.util.ArrayList;

/**
 * Shows each event picture with its name in a features_list_items row; tapping the picture opens
 * FullImage. The list is kept by reference.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.MyViewHolder> {

    private Context mContext;
    private ArrayList<ImageModel> data;

    public ImageAdapter(Context context, ArrayList<ImageModel> data) {
        this.mContext = context;
        this.data = data;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so RecyclerView gives the row default layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.features_list_items, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final so that the click listener captures this item, not whatever the holder shows after
        // it is recycled.
        final ImageModel item = data.get(position);
        holder.title.setText(item.getName());
        // Picasso loads the image asynchronously and fills the view when it arrives.
        Picasso.with(mContext).load(item.getUrl()).into(holder.imageView);
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, FullImage.class);
                // The caller passes the application context, which can start an activity only
                // in a new task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // FullImage receives the caption and address under the "name" and "full_image_url"
                // extras.
                i.putExtra("name", item.getName());
                i.putExtra("full_image_url", item.getUrl());
                mContext.startActivity(i);
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView imageView;

        MyViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tvtitle);
            imageView = (ImageView) itemView.findViewById(R.id.image_features);
        }
    }
}
