// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the AppCompatDelegateImpl fields app/ui/ActionModeCallbackWrapper and BackCallbackHelper use.
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import views.ViewPropertyAnimation;

public class ActivityDelegate {
    public ViewGroup subDecor;
    public Object hideScheduled;
    public Window window;
    public Runnable hideRunnable;
    public View actionModeView;
    public ViewPropertyAnimation fadeAnimator;
    public ActionModeHost actionModeHost;
    public Object actionMode;

    public void onActionModeFinished() {
    }

    public interface ActionModeHost {
        void close();
    }
}
