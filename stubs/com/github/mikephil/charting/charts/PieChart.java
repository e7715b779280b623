// Stand-in for MPAndroidChart (com.github.mikephil.charting, v2 API) written for this project:
// a plain View that keeps the PieData it is given and draws it as a pie of coloured slices, each
// with its share written by the data's formatter. Only what FeesFragment uses.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;

import java.util.List;

public class PieChart extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private PieData data;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setData(PieData data) {
        this.data = data;
    }

    /** The stand-in draws no highlight, so there is nothing to set or clear. */
    public void highlightValues(Object[] highs) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data == null || data.getDataSet() == null) {
            return;
        }
        List<Entry> entries = data.getDataSet().getYVals();
        List<Integer> colors = data.getDataSet().getColors();
        float total = 0f;
        for (Entry e : entries) {
            total += e.getVal();
        }
        if (total <= 0f) {
            return;
        }
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float textSize = data.getValueTextSize() * getResources().getDisplayMetrics().density;
        float angle = 270f;
        for (int i = 0; i < entries.size(); i++) {
            float share = entries.get(i).getVal() / total;
            float sweep = 360f * share;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(colors.isEmpty() ? 0xFF888888 : colors.get(i % colors.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            if (data.getValueFormatter() != null && sweep > 0f) {
                double mid = Math.toRadians(angle + sweep / 2f);
                paint.setColor(data.getValueTextColor());
                paint.setTextSize(textSize);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(data.getValueFormatter().getFormattedValue(share * 100f),
                        cx + (float) Math.cos(mid) * radius * 0.6f,
                        cy + (float) Math.sin(mid) * radius * 0.6f + textSize / 3f, paint);
            }
            angle += sweep;
        }
    }
}
