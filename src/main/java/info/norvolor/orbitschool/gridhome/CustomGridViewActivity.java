/*
 * Binds three parallel arrays (labels, icon resource IDs and notification counts) to grid cells,
 * one cell per label. getView reads entry i from each array, so all three must list items in the
 * same order, and it shows a count badge only when that count is positive.
 */
package info.norvolor.orbitschool.gridhome;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class CustomGridViewActivity extends BaseAdapter {
    public static final String MyPREFERENCES = "MyPrefs";
    private Context mContext;
    private final String[] gridViewString;
    private final int[] gridViewImageId;
    private final int gridNotificationCount[];

    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    public CustomGridViewActivity(Context context, String[] gridViewString, int[] gridViewImageId, int[] gridNotificationCount) {
        mContext = context;
        this.gridViewImageId = gridViewImageId;
        this.gridViewString = gridViewString;
        this.gridNotificationCount = gridNotificationCount;
        Log.i("COUNT",gridNotificationCount.toString());
    }

    @Override
    public int getCount() {
        // The label array alone sets the cell count. The image and count arrays need at least as
        // many entries, or getView throws ArrayIndexOutOfBoundsException.
        return gridViewString.length;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        View gridViewAndroid;


        // A recycled convertView still holds the previous position's text, icon and badge
        // visibility, so every call below rebinds all three.
        if (convertView == null) {

            LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridViewAndroid = layoutInflater.inflate(R.layout.gridcard, viewGroup, false);
        } else {
            gridViewAndroid = (View) convertView;
        }

        TextView textViewAndroid = (TextView) gridViewAndroid.findViewById(R.id.android_gridview_text);
        textViewAndroid.setText(gridViewString[i]);
        ImageView imageViewAndroid = (ImageView) gridViewAndroid.findViewById(R.id.android_gridview_image);
        imageViewAndroid.setImageResource(gridViewImageId[i]);

        TextView tvcount = (TextView) gridViewAndroid.findViewById(R.id.tvcount);
        tvcount.setText(String.valueOf(gridNotificationCount[i]));
        // The count goes into the TextView and is parsed back out as an int. A count of 3 shows
        // "3" and is VISIBLE, while 0 or a negative value is INVISIBLE, which keeps the badge's
        // layout space in the cell.
        if (Integer.parseInt(tvcount.getText().toString()) > 0) {
            tvcount.setVisibility(View.VISIBLE);
        } else {
            tvcount.setVisibility(View.INVISIBLE);
        }



        return gridViewAndroid;
    }
}
