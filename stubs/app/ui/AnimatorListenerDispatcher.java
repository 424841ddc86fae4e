// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the animator listener app/ui/ActionModeCallbackWrapper builds.
package app.ui;

public final class AnimatorListenerDispatcher {
    public AnimatorListenerDispatcher(int kind, Object target) {
    }
}
