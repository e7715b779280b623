// Stand-in for MPAndroidChart (com.github.mikephil.charting, v2 API) written for this project:
// writes a slice's share as a percentage with one decimal.
package com.github.mikephil.charting.formatter;

import java.util.Locale;

public class PercentFormatter {

    public String getFormattedValue(float percent) {
        return String.format(Locale.US, "%.1f %%", percent);
    }
}
