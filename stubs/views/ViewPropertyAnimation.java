// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the ViewPropertyAnimatorCompat app/ui/ActionModeCallbackWrapper drives.
package views;

public class ViewPropertyAnimation {
    /**
     * No-ops here; ViewPropertyAnimatorCompat animates the view.
     */
    public ViewPropertyAnimation alpha(float value) {
        return this;
    }

    public ViewPropertyAnimation setListener(Object listener) {
        return this;
    }

    public void cancel() {
    }
}
