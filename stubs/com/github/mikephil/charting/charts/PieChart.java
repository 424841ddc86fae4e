// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): PieChart.
// Draws one slice per entry in the data set's colours, with the formatted values; styling is kept, not rendered.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.listener.OnChartGestureListener;

/**
 * Setters only store values in public fields; unlike MPAndroidChart, the hole, transparent circle,
 * entry labels, extra offsets, rotation and highlighting never change what is drawn or how touches
 * act.
 */
public class PieChart extends Chart<PieData> {
    public final ChartAnimator mAnimator = new ChartAnimator(animation -> invalidate());
    /** Highlighted values. */
    public Object[] mIndicesToHighlight;
    public OnChartGestureListener gestureListener;
    public boolean usePercentValues, rotationEnabled, highlightPerTapEnabled, drawEntryLabels, drawHoleEnabled;
    public float extraLeft, extraTop, extraRight, extraBottom, frictionCoef, rotationAngle, entryLabelTextSize;
    public float holeRadius, transparentCircleRadius;
    public int entryLabelColor, transparentCircleColor, transparentCircleAlpha, holeColor;
    public Typeface entryLabelTypeface;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnChartGestureListener(OnChartGestureListener l) { gestureListener = l; }
    public void setUsePercentValues(boolean b) { usePercentValues = b; }
    public void setExtraLeftOffset(float f) { extraLeft = f; }
    public void setExtraTopOffset(float f) { extraTop = f; }
    public void setExtraRightOffset(float f) { extraRight = f; }
    public void setExtraBottomOffset(float f) { extraBottom = f; }
    public void setDragDecelerationFrictionCoef(float f) { frictionCoef = f; }
    public void setRotationAngle(float f) { rotationAngle = f; }
    public void setRotationEnabled(boolean b) { rotationEnabled = b; }
    public void setHighlightPerTapEnabled(boolean b) { highlightPerTapEnabled = b; }
    public void setDrawEntryLabels(boolean b) { drawEntryLabels = b; }
    public void setEntryLabelColor(int c) { entryLabelColor = c; }
    public void setEntryLabelTypeface(Typeface t) { entryLabelTypeface = t; }
    public void setEntryLabelTextSize(float f) { entryLabelTextSize = f; }
    public void setDrawHoleEnabled(boolean b) { drawHoleEnabled = b; }
    public void setHoleRadius(float f) { holeRadius = f; }
    public void setTransparentCircleRadius(float f) { transparentCircleRadius = f; }
    public void setTransparentCircleColor(int c) { transparentCircleColor = c; }
    public void setTransparentCircleAlpha(int a) { transparentCircleAlpha = a; }
    public void setHoleColor(int c) { holeColor = c; }
    public void setLastHighlighted(Object[] highs) { mIndicesToHighlight = highs; }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Any finger lift counts as a single tap here; MPAndroidChart's touch listener reports
        // taps from a gesture detector and also rotates and highlights.
        if (event.getAction() == MotionEvent.ACTION_UP && gestureListener != null)
            gestureListener.onChartSingleTapped(event);
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null || data.mDataSets.isEmpty()) return;
        PieDataSet set = data.mDataSets.get(0);
        float total = 0;
        for (int j = 0; j < set.entries.size(); j++) total += set.entries.get(j).y;
        float r = Math.min(getWidth(), getHeight()) / 2f, cx = getWidth() / 2f, cy = getHeight() / 2f;
        RectF oval = new RectF(cx - r, cy - r, cx + r, cy + r);
        float angle = rotationAngle;
        for (int j = 0; j < set.entries.size(); j++) {
            float value = set.entries.get(j).y, sweep = 360f * value / total * mAnimator.phaseY;
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(set.mColors.get(j % set.mColors.size()));
            canvas.drawArc(oval, angle, sweep, true, paint);
            // With no formatter set no values are drawn, whereas MPAndroidChart falls back to its
            // default formatter.
            if (set.mDrawValues && set.mValueFormatter != null) {
                double mid = Math.toRadians(angle + sweep / 2);
                paint.setColor(set.mValueColors.get(0));
                paint.setTextSize(set.mValueTextSize);
                canvas.drawText(set.mValueFormatter.getFormattedValue(usePercentValues ? value / total * 100f : value),
                        cx + (float) Math.cos(mid) * r / 2, cy + (float) Math.sin(mid) * r / 2, paint);
            }
            angle += sweep;
        }
    }
}
