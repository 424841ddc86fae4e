// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): LineChart.
// Draws one polyline per data set in its colour and the x-axis labels; styling is kept, not rendered.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends Chart<LineData> {
    public final XAxis xAxis = new XAxis();
    public final YAxis axisLeft = new YAxis();
    public final YAxis axisRight = new YAxis();

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) return;
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = 0, maxY = 0;
        for (LineDataSet set : data.mDataSets)
            for (Entry e : set.entries) {
                minX = Math.min(minX, e.x);
                maxX = Math.max(maxX, e.x);
                minY = Math.min(minY, e.y);
                maxY = Math.max(maxY, e.y);
            }
        if (minX > maxX) return;
        float w = getWidth(), h = getHeight() - xAxis.mTextSize * 1.5f;
        float sx = w / Math.max(maxX - minX, 1f), sy = h / Math.max(maxY - minY, 1f);
        paint.setStrokeWidth(2f);
        for (LineDataSet set : data.mDataSets) {
            Path path = new Path();
            for (int j = 0; j < set.entries.size(); j++) {
                Entry e = set.entries.get(j);
                float px = (e.x - minX) * sx, py = h - (e.y - minY) * sy;
                if (j == 0) path.moveTo(px, py);
                else path.lineTo(px, py);
            }
            paint.setStyle(Paint.Style.STROKE);
            // Colours the whole line with the set's first colour, where MPAndroidChart colours
            // each segment when a set has several.
            paint.setColor(set.mColors.get(0));
            canvas.drawPath(path, paint);
        }
        if (xAxis.mAxisValueFormatter == null) return;
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(xAxis.mTextColor);
        paint.setTextSize(xAxis.mTextSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // Puts five labels at fixed fractions of the width, where MPAndroidChart spaces them by
        // the axis label count.
        for (float f = 0.1f; f < 1f; f += 0.2f)
            canvas.drawText(xAxis.mAxisValueFormatter.getFormattedValue(minX + (maxX - minX) * f), w * f, getHeight(), paint);
    }
}
