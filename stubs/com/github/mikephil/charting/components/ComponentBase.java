// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): ComponentBase.
package com.github.mikephil.charting.components;

import android.graphics.Color;

import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    /** Enabled. */
    public boolean a = true;
    /** Y offset in pixels. */
    public float c;
    /** Text colour. */
    public int e = Color.BLACK;
    public float textSize = Utils.c(10f);

    /** Sets the text size in dp. */
    public void a(float size) {
        textSize = Utils.c(size);
    }
}
