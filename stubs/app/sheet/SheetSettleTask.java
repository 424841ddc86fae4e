// Stand-in for Material's BottomSheetBehavior.StateSettlingTracker (package-private there): what AppLifecycleTask kind 4 reads.
package app.sheet;

public final class SheetSettleTask {
    public boolean pending;
    public Object behavior;
    public int targetState;
}
