// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the OnContextAvailableListener app/ui/SavedStateRegistrar implements.
package callback;

public interface OnSavedStateCallback {
    void registerSavedState();
}
