/*
 * Returns the color for colorRes through ContextCompat; an unknown id throws
 * Resources.NotFoundException.
 */
package resources;

import android.content.Context;

import androidx.core.content.ContextCompat;

// The name the keypad's click handler calls ContextCompat.getColor by.
public final class ColorResolver {
    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }
}
