package app.ui;

import android.view.KeyEvent;

import input.KeyEventListener;

public final class KeyEventForwarder implements KeyEventListener {
    public final KeyEventHandler handler;

    public KeyEventForwarder(KeyEventHandler handler) {
        this.handler = handler;
    }

    @Override
    public final boolean onKeyEvent(KeyEvent event) {
        // The handler's return value alone decides whether the event counts as consumed.
        return handler.handleKeyEvent(event);
    }
}
