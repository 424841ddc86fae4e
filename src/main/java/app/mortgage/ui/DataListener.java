/*
 * Callback contract with a single no-argument method, onDataChanged.
 */
package app.mortgage.ui;

public interface DataListener {
    void onDataChanged();
}
