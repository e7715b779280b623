// Stand-in for MPAndroidChart (com.github.mikephil.charting, v2 API) written for this project:
// one chart value and the index of its x label. Only what FeesFragment and the stand-in PieChart use.
package com.github.mikephil.charting.data;

public class Entry {

    private final float val;
    private final int xIndex;

    public Entry(float val, int xIndex) {
        this.val = val;
        this.xIndex = xIndex;
    }

    public float getVal() {
        return val;
    }

    public int getXIndex() {
        return xIndex;
    }
}
