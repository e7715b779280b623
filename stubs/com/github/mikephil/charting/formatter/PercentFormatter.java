// Stand-in for MPAndroidChart (com.github.mikephil.charting, v2 API) written for this project:
// only the constructor FeesFragment calls.
package com.github.mikephil.charting.formatter;

/**
 * Formats nothing; the library's formatter appends a percent sign.
 */
public class PercentFormatter {
}
