/*
 * Binds the shared list of FeesItems to fee payment rows. Each bind sets the row's text with
 * labels, marks paid and unpaid rows with an icon and a background colour, shows cheque details
 * only for cheque payments, and plays a scale-in animation. The adapter keeps the caller's list
 * rather than a copy, so the fragment can append rows and call notifyDataSetChanged.
 */
package info.norvolor.orbitschool.fees;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;

import info.norvolor.orbitschool.R;

import java.util.List;

public class RecyclerAdapter extends RecyclerView.Adapter<RecyclerViewHolder>{

    private List<FeesItems> FeesItemsItemList;
    private Context mContext;
    LayoutInflater inflater;
    String jsonStr;

    private int lastPosition = -1;

    public RecyclerAdapter(Context context, List<FeesItems> notificationItemList)
    {
        // Stores the caller's reference, so later changes the fragment makes to the list are seen
        // here.
        this.FeesItemsItemList=notificationItemList;
        this.mContext=context;
    }
    Context context;
    @Override
    public RecyclerViewHolder onCreateViewHolder(final ViewGroup parent, int i)
    {

        // from is a static method, so calling it through the inflater field works even though the
        // field is never assigned.
        View v=inflater.from(parent.getContext()).inflate(R.layout.feespayment_layout, null);
        RecyclerViewHolder viewHolder=new RecyclerViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerViewHolder holder, final int position) {

        FeesItems item = FeesItemsItemList.get(position);
        holder.tv1.setText(item.getSrno());
        holder.tv2.setText(item.getDate());

        holder.receipt_no.setText("Receipt No. " + item.getReceipt_no());
        holder.type_book_tution.setText(item.getType_book_tution());
        holder.amt_received.setText("Rs. "+ item.getAmt_received());

        holder.status_by.setText("By "+ item.getStatus_by());
        holder.cheque_no.setText(" ( "+ item.getCheque_no() + " ) ") ;
        holder.bank_name.setText( item.getBank_name());
        holder.cheque_status.setText("- ( "+ item.getCheque_status() +" ) ");
        holder.status.setText(item.getStatus());




        // These checks compare text already set on the views. That is why the mode check must
        // match "By Cheque", since "By " was prepended above. A recycled row first loses the
        // icon and colour of the payment it showed before.
        holder.paid.setImageDrawable(null);
        holder.color_change.setBackgroundColor(Color.TRANSPARENT);
        // "Paid" gets the paid icon and the #fc8983 background; "Unpaid" gets only the background.
        // Any other status keeps the cleared state set just above: transparent and no icon.
        if(holder.status.getText().toString().equals("Paid")) {
            Drawable myDrawable = mContext.getResources().getDrawable(R.drawable.paid_icon);
            holder.paid.setImageDrawable(myDrawable);
            holder.color_change.setBackgroundColor(Color.parseColor("#fc8983"));


        }

        if(holder.status.getText().toString().equals("Unpaid")) {
            holder.color_change.setBackgroundColor(Color.parseColor("#fc8983"));
        }

        if(holder.status.getText().toString().equals("Paid")) {

        }

        // Overwrites the type text set above. "Book" becomes the study material label, and any
        // other value, including an empty one, becomes the course fee label.
        if(holder.type_book_tution.getText().toString().equals("Book")) {

            holder.type_book_tution.setText("Study Material Fee -");
        }
        else
        {
            holder.type_book_tution.setText("Course Fee -");
        }

        // A Payment_Mode of "Cheque" becomes "By Cheque" and shows the cheque fields; "Cash" hides
        // them. Both branches set visibility because recycled rows keep their previous state.
        if(holder.status_by.getText().toString().equals("By Cheque"))
        {
            holder.cheque_status.setVisibility(View.VISIBLE);
            holder.cheque_no.setVisibility(View.VISIBLE);
            holder.bank_name.setVisibility(View.VISIBLE);
        }
        else
        {
            holder.cheque_status.setVisibility(View.GONE);
            holder.cheque_no.setVisibility(View.GONE);
            holder.bank_name.setVisibility(View.GONE);
        }
        Log.i("SETTING ANIMATION","SETTING ANIMATION");
        // The animation runs on every bind, including rebinds after notifyDataSetChanged and rows
        // scrolled back into view.
        setScaleAnimation(holder.itemView);


    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return (null != FeesItemsItemList ? FeesItemsItemList.size() : 0);
    }


    private void setAnimation(View viewToAnimate, int position)
    {
        // If the bound view wasn't previously displayed on screen, it's animated
        if (position > lastPosition)
        {
            Animation animation = AnimationUtils.loadAnimation(mContext, (position > lastPosition) ? R.anim.up_from_bottom : R.anim.down_from_top);
            viewToAnimate.startAnimation(animation);
            lastPosition = position;
        }
    }

    /**
     * 1000 ms, also used as the length of the scale animation.
     */
    private static final int FADE_DURATION = 1000; // in milliseconds


    private void setFadeAnimation(View view)
    {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }
    private void setScaleAnimation(View view) {
        // Grows the row from zero to full size in both directions about its own centre (pivot 0.5
        // of its width and height).
        ScaleAnimation anim = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(FADE_DURATION);
        view.startAnimation(anim);
    }



}
