// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): ComponentBase.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    /** Enabled. */
    public boolean mEnabled = true;
    /** Y offset in pixels. */
    public float mYOffset;
    /** Text colour. */
    public int mTextColor = Color.BLACK;
    public float mTextSize = Utils.convertDpToPixel(10f);

    /** Sets the text size in dp. */
    public void a(float size) {
        // No clamping here, unlike MPAndroidChart, which limits text size to 6 to 24 dp.
        mTextSize = Utils.convertDpToPixel(size);
    }
}
