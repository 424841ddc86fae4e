// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Horizontal and vertical alignment, orientation, form (enum ordinal + 1). */
    public int g, h, i, l;
    /** Form size, x and y entry space, form-to-text space. */
    public float m, o, p, q;
    /** Draw inside, word wrap. */
    public boolean j, w;
}
