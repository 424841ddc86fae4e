/*
 * Adapts a KeyEventHandler to KeyEventDispatcher.Component, routing superDispatchKeyEvent to
 * handleKeyEvent and returning its boolean result unchanged.
 */
package app.ui;

import android.view.KeyEvent;

import androidx.core.view.KeyEventDispatcher;

public final class KeyEventForwarder implements KeyEventDispatcher.Component {
    public final KeyEventHandler handler;

    public KeyEventForwarder(KeyEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean superDispatchKeyEvent(KeyEvent event) {
        return handler.handleKeyEvent(event);
    }
}
