package ui;

/**
 * Marks the history screen; the description dialog's buttons cast their activity to it.
 */
public interface HistoryListener {
}
