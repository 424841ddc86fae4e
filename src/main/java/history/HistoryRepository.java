/*
 * An eagerly created singleton. insert is for a new entry from the user and marks the store
 * unsaved; add is for reading the file back and leaves saved and the limit alone.
 */
package history;

import java.util.ArrayList;

import app.mortgage.ui.HistoryEntry;

/**
 * The one store of saved calculations: entries in list order, and saved is true while
 * tmpHistory.txt holds them as they are.
 */
public final class HistoryRepository {
    public static final int LIMIT = 100;
    private static final HistoryRepository instance = new HistoryRepository();

    public final ArrayList<HistoryEntry> entries = new ArrayList<>();
    public boolean saved;

    public static HistoryRepository getInstance() {
        return instance;
    }

    /**
     * Appends a new entry: 0 = added, 1 = added into the last free place, 2 = the history is
     * full and nothing was added.
     */
    public int insert(HistoryEntry entry) {
        // Example: with 99 entries insert adds and returns 1; with 100 it returns 2 and the list
        // is unchanged.
        if (entries.size() >= LIMIT)
            return 2;
        entries.add(entry);
        saved = false;
        return entries.size() == LIMIT ? 1 : 0;
    }

    /**
     * The file holds the entries last to first, so each record read goes to the front.
     */
    public void add(HistoryEntry entry) {
        entries.add(0, entry);
    }
}
