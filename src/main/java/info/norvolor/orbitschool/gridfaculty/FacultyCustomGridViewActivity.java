/*
 * Builds the cells of a menu grid from a label array and an icon array given by index. The item
 * count is the number of labels, so the icon array needs at least as many entries. Each cell is
 * inflated from admingridcard, or reused when the grid passes back a recycled view. Its frame gets
 * a rounded, dashed-outline background whose fill color depends on the position.
 */
package info.norvolor.orbitschool.gridfaculty;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import info.norvolor.orbitschool.R;

public class FacultyCustomGridViewActivity extends BaseAdapter {
    public static final String MyPREFERENCES = "MyPrefs";
    private Context mContext;
    private final String[] gridViewString;
    /**
     * If this array is shorter than gridViewString, getView throws ArrayIndexOutOfBoundsException
     * for positions past its end.
     */
    private final int[] gridViewImageId;
    private SharedPreferences registrationPreferences;
    private SharedPreferences.Editor registerationPrefsEditor;

    public FacultyCustomGridViewActivity(Context context, String[] gridViewString, int[] gridViewImageId) {
        mContext = context;
        this.gridViewImageId = gridViewImageId;
        this.gridViewString = gridViewString;
    }

    @Override
    public int getCount() {
        return gridViewString.length;
    }

    @Override
    public Object getItem(int i) {
        // There is no item object or stable id, so callers must work from the position alone, as
        // the click handlers do.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {

        View gridViewAndroid = view;
        // A null view means no recycled cell is available, so a new one is inflated; otherwise the
        // old cell is filled again with this position's data.
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) mContext
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            gridViewAndroid = layoutInflater.inflate(R.layout.admingridcard, viewGroup, false);
        }

        TextView androidTxtView = (TextView) gridViewAndroid.findViewById(R.id.android_gridview_text);
        androidTxtView.setText(gridViewString[i]);
        ImageView androidImageView = (ImageView) gridViewAndroid.findViewById(R.id.android_gridview_image);
        androidImageView.setImageResource(gridViewImageId[i]);
        FrameLayout fm = (FrameLayout) gridViewAndroid.findViewById(R.id.android_fm);
        gridViewAndroid.setBackgroundResource(R.drawable.grid_items_border);
        fm.setBackgroundResource(R.drawable.rounded_textview);
        // getCurrent() returns the drawable for the current state when the background is a state
        // list, and the cast assumes rounded_textview resolves to a GradientDrawable.
        GradientDrawable gd = (GradientDrawable) fm.getBackground().getCurrent();

        // The radii are (x, y) pairs for top-left, top-right, bottom-right and bottom-left, so
        // every corner is rounded by 30 px except the bottom-right, which stays square.
        gd.setCornerRadii(new float[]{30, 30, 30, 30, 0, 0, 30, 30});
        // Outline 3 px wide, drawn as 5 px dashes with 6 px gaps.
        gd.setStroke(3, Color.parseColor("#242B32"), 5, 6);
        // Each position from 0 to 11 gets its own fill color, and positions 12 and up share the
        // final color; for example, i = 4 takes the fifth color.
        if (i==0){
            gd.setColor(Color.parseColor("#E318D3"));
        }else if (i==1){
            gd.setColor(Color.parseColor("#FF6600"));
        }else if (i==2){
            gd.setColor(Color.parseColor("#FFC300"));
        }else
        if (i==3){
            gd.setColor(Color.parseColor("#FF5733"));
        }else if (i==4){
            gd.setColor(Color.parseColor("#C70039"));
        }else if (i==5){
            gd.setColor(Color.parseColor("#DF6B16"));
        }else
        if (i==6){
            gd.setColor(Color.parseColor("#0020FF"));
        }else if (i==7){
            gd.setColor(Color.parseColor("#957F19"));
        }else if (i==8){
            gd.setColor(Color.parseColor("#FF7000"));
        }else
        if (i==9){
            gd.setColor(Color.parseColor("#F5F043"));
        }else if (i==10){
            gd.setColor(Color.parseColor("#FF0095"));
        }else if (i==11){
            gd.setColor(Color.parseColor("#E1C51C"));
        }else
         {
            gd.setColor(Color.parseColor("#FF0065"));
        }

        return gridViewAndroid;
    }
}
