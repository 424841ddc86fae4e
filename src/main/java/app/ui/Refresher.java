/*
 * Has one abstract method, so a lambda or method reference can implement it.
 */
package app.ui;

/**
 * Work that TimerCancelTask runs once when its timer fires.
 */
public interface Refresher {
    void refresh();
}
