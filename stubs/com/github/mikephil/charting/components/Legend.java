// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): Legend.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
    /** Horizontal and vertical alignment, orientation, form (enum ordinal + 1). */
    public int mHorizontalAlignment, mVerticalAlignment, mOrientation, mShape;
    /** Form size, x and y entry space, form-to-text space. */
    public float mFormSize, mXEntrySpace, mYEntrySpace, mFormToTextSpace;
    /** Draw inside, word wrap. */
    public boolean mDrawInside, mWordWrapEnabled;
}
