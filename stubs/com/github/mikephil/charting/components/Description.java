// Stand-in for the MPAndroidChart library (com.github.mikephil.charting, not served by the registry): Description.
package com.github.mikephil.charting.components;

/**
 * Default text is empty here; MPAndroidChart's is "Description Label".
 */
public class Description extends ComponentBase {
    /** Text. */
    public String text = "";
}
