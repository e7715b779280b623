// Stand-in for MPAndroidChart (com.github.mikephil.charting, v2 API) written for this project:
// keeps nothing. Only the members FeesFragment calls.
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {

    /**
     * Ignores the values and label MPAndroidChart keeps.
     */
    public PieDataSet(List<Entry> yVals, String label) {
    }

    public void setSliceSpace(float sliceSpace) {
    }

    public void setSelectionShift(float selectionShift) {
    }

    public void setColors(List<Integer> colors) {
    }
}
