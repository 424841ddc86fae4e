// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the wrapped callback type app/ui/ActionModeCallbackWrapper takes.
package callbacks;

import actionmode.ActionModeCallback;

public interface ActionModeHandler extends ActionModeCallback {
}
