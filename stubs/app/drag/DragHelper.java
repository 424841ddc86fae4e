// Stand-in for AndroidX customview's ViewDragHelper under the name AppLifecycleTask kind 4 uses.
package app.drag;

import androidx.customview.widget.ViewDragHelper;

public final class DragHelper {
    public ViewDragHelper helper;

    /** Moves the settling view one step; true while it is still settling. */
    public boolean isSettling() {
        return helper.continueSettling(true);
    }
}
