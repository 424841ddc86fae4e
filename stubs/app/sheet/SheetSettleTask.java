// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (package-private there): what AppLifecycleTask
// kind 4 reads, with the behavior's drag helper (a package-private field there) held here.
package app.sheet;

import app.drag.DragHelper;

public final class SheetSettleTask {
    public boolean pending;
    public Object behavior;
    public int targetState;
    public DragHelper dragHelper;

    /** Keeps the state to settle toward. */
    public void settle(int state) {
        targetState = state;
    }
}
