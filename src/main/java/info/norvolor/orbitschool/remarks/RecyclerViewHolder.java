/*
 * Holds the description, poster and upload-date views of one remark card, looked up once by id so
 * that binding can set text without searching again.
 */
package info.norvolor.orbitschool.remarks;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class RecyclerViewHolder extends RecyclerView.ViewHolder {
    TextView tv2,tv3,tv4,tv5;

    public RecyclerViewHolder(View itemView) {
        super(itemView);
        tv2 = (TextView) itemView.findViewById(R.id.tvdescription);
        tv3 = (TextView) itemView.findViewById(R.id.tvposted);
        tv4 = (TextView) itemView.findViewById(R.id.tvuploaded);

    }
}
