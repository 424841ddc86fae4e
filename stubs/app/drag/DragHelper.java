// Stand-in for AndroidX customview's ViewDragHelper under the name AppLifecycleTask kind 4 uses.
package app.drag;

import androidx.customview.widget.ViewDragHelper;

public final class DragHelper {
    public final ViewDragHelper helper;

    public DragHelper(ViewDragHelper helper) {
        this.helper = helper;
    }

    /** Moves the settling view one step; true while it is still settling. */
    public boolean isSettling() {
        return helper.continueSettling(true);
    }
}
