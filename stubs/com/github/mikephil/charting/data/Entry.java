// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): Entry.
package com.github.mikephil.charting.data;

/**
 * x and y cannot change here, unlike MPAndroidChart's Entry, which has setters for both.
 */
public class Entry {
    public final float x, y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
