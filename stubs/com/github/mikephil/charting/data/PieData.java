// Stand-in for MPAndroidChart (com.github.mikephil.charting, v2 API) written for this project:
// keeps nothing. Only the members FeesFragment calls.
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.formatter.PercentFormatter;

import java.util.List;

public class PieData {

    /**
     * Ignores the labels and data set that MPAndroidChart keeps.
     */
    public PieData(List<String> xVals, PieDataSet dataSet) {
    }

    public void setValueFormatter(PercentFormatter valueFormatter) {
    }

    public void setValueTextSize(float valueTextSize) {
    }

    public void setValueTextColor(int valueTextColor) {
    }
}
