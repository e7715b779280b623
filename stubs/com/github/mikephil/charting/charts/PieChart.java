// Stand-in for MPAndroidChart (com.github.mikephil.charting, v2 API) written for this project:
// a plain View that keeps nothing. Only the members FeesFragment calls.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.view.View;

import com.github.mikephil.charting.data.PieData;

public class PieChart extends View {

    public PieChart(Context context) {
        super(context);
    }

    /**
     * Drops the data, which MPAndroidChart stores and draws.
     */
    public void setData(PieData data) {
    }

    public void highlightValues(Object[] highs) {
    }
}
