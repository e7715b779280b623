// Stand-in for MPAndroidChart (com.github.mikephil.charting, v2 API) written for this project:
// one chart value. Only the constructor FeesFragment calls.
package com.github.mikephil.charting.data;

public class Entry {

    /**
     * Ignores both values, which MPAndroidChart's Entry keeps.
     */
    public Entry(float val, int xIndex) {
    }
}
