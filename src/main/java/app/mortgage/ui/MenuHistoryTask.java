/*
 * Lets history rows be reordered by dragging, keeping the activity's entry list and selection list
 * in step and marking the history unsaved after each move.
 */
package app.mortgage.ui;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.calvalin.android.mortgageloan.Menu_history_activity;

import history.HistoryRepository;

public final class MenuHistoryTask extends ItemTouchHelper.SimpleCallback {


    public final Menu_history_activity activity;

    public MenuHistoryTask(Menu_history_activity menu_history_activity) {
        // 0x33 allows drags up, down, start and end; swipe directions are 0, so swiping is
        // disabled.
        super(0x33, 0);
        this.activity = menu_history_activity;
    }

    /**
     * A dragged row takes its entry and its selection state along; the file is written again.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder from, RecyclerView.ViewHolder to) {
        int i = from.getBindingAdapterPosition(), j = to.getBindingAdapterPosition();
        // Remove then insert: moving index 1 to 3 in A,B,C,D,E gives A,C,D,B,E.
        activity.historyList.add(j, activity.historyList.remove(i));
        activity.selectionStates.add(j, activity.selectionStates.remove(i));
        activity.adapter.notifyItemMoved(i, j);
        HistoryRepository.getInstance().saved = Boolean.FALSE;
        return true;
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
    }
}
