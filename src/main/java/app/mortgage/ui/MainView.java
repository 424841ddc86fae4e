package app.mortgage.ui;

/**
 * Marks the main screen's activity.
 */
public interface MainView {
}
