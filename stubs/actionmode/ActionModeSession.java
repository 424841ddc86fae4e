// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the ActionMode type app/ui/ActionModeCallbackWrapper passes on.
package actionmode;

public abstract class ActionModeSession {
}
