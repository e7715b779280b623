/*
 * Feeds an auto image slider from a list of SliderModel banners. The slider asks getCount for the
 * page count, onCreateViewHolder for a page view and onBindViewHolder to fill it, and
 * SliderAdapterVH keeps the image and caption views between those calls.
 */
package info.norvolor.orbitschool.slider;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.smarteist.autoimageslider.SliderViewAdapter;
import com.squareup.picasso.Picasso;

import info.norvolor.orbitschool.R;

import java.util.List;

/**
 * One slider page per banner: its image loaded by Picasso from the banner's URL and, when the
 * banner has a title, that title as a caption. A null list shows no pages.
 */
public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderAdapterVH> {

    private List<SliderModel> sliderItems;
    private Context mContext;

    public SliderAdapter(List<SliderModel> sliderItems, Context context) {
        this.sliderItems = sliderItems;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return sliderItems == null ? 0 : sliderItems.size();
    }

    @Override
    public SliderAdapterVH onCreateViewHolder(ViewGroup parent) {
        // Inflated against the parent to get its layout params, but not attached, because the
        // slider adds the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.slider_page_start, parent, false);
        return new SliderAdapterVH(view);
    }

    @Override
    public void onBindViewHolder(SliderAdapterVH viewHolder, int position) {
        // Reached only for positions below getCount, so the null-list case never gets here.
        SliderModel item = sliderItems.get(position);

        Picasso.with(mContext).load(item.getImageUrl()).into(viewHolder.imageView);

        // TextUtils.isEmpty treats both null and "" as no title.
        if (TextUtils.isEmpty(item.getTitle())) {
            viewHolder.caption.setVisibility(View.GONE);
        } else {
            viewHolder.caption.setText(item.getTitle());
            // Both branches set visibility, because a reused page view may still carry GONE from a
            // banner that had no title.
            viewHolder.caption.setVisibility(View.VISIBLE);
        }
    }

    static class SliderAdapterVH extends SliderViewAdapter.ViewHolder {

        ImageView imageView;
        TextView caption;

        SliderAdapterVH(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.slider_page_image);
            caption = (TextView) itemView.findViewById(R.id.slider_page_caption);
        }
    }
}
