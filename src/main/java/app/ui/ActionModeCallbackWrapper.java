/*
 * Wraps an action mode callback so its lifecycle events reach the wrapped callback while the
 * activity delegate's views stay in step. Item clicks and menu creation pass straight through.
 * Preparing requests fresh insets on the delegate's sub-decor before forwarding. Destroying
 * forwards first, then tears down the delegate's pending hide, fades out the action mode view,
 * closes the host, clears the mode, re-requests insets and notifies the delegate. All shared state
 * lives in the delegate's public fields.
 */
package app.ui;

import android.view.MenuItem;
import android.view.ViewGroup;

import actionmode.ActionModeCallback;
import actionmode.ActionModeSession;
import callbacks.ActionModeHandler;
import menu.MenuModel;
import views.InsetsSupport;
import views.ViewPropertyAnimation;
import views.ViewSupport;

/*
    Wrapper for ActionMode.Callback that performs common actions when:
     - action mode starts (onPrepareActionMode is called)
     - action mode stops (onDestroyActionMode is called)
*/

public final class ActionModeCallbackWrapper implements ActionModeCallback {

    public final ActivityDelegate delegate;
    public final ActionModeCallback callback;

    public ActionModeCallbackWrapper(ActivityDelegate delegate, ActionModeHandler cb) {
        this.delegate = delegate;
        this.callback = cb;
    }

    @Override
    public boolean onActionItemClicked(ActionModeSession mode, MenuItem item) {
        return callback.onActionItemClicked(mode, item);
    }

    @Override
    public boolean onCreateActionMode(ActionModeSession mode, MenuModel menu) {
        return callback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionModeSession mode, MenuModel menu) {
        ViewGroup subDecor = delegate.subDecor;
        // Insets are dispatched again on the sub-decor before the wrapped callback prepares its
        // menu.
        InsetsSupport.requestApplyInsets(subDecor);
        return callback.onPrepareActionMode(mode, menu);
    }

    @Override
    public void onDestroyActionMode(ActionModeSession mode) {
        callback.onDestroyActionMode(mode);

        if (this.delegate.hideScheduled != null) { // Cancel any scheduled runnable
            this.delegate.window.getDecorView().removeCallbacks(this.delegate.hideRunnable);
        }

        if (this.delegate.actionModeView != null) {
            // An earlier fade is cancelled so two animators never drive the same view's alpha; the
            // new one is kept in fadeAnimator so a later teardown can cancel it in turn.
            if (this.delegate.fadeAnimator != null) this.delegate.fadeAnimator.cancel();

            ViewPropertyAnimation animator = ViewSupport.animate(this.delegate.actionModeView);
            animator.alpha(0f); // fully transparent

            this.delegate.fadeAnimator = animator;

            // The end of the fade is handled by a type 2 listener dispatcher that holds this
            // wrapper.
            animator.setListener(new AnimatorListenerDispatcher(2, this));
        }

        if (this.delegate.actionModeHost != null) {
            this.delegate.actionModeHost.close();
        }
        // The mode reference is cleared before insets are re-requested and the delegate is
        // notified, so both steps see no active mode.
        this.delegate.actionMode = null;

        ViewGroup subDecor = this.delegate.subDecor;
        InsetsSupport.requestApplyInsets(subDecor);

        this.delegate.onActionModeFinished();
    }
}
