// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the ActionMode.Callback app/ui/ActionModeCallbackWrapper implements.
package actionmode;

import android.view.MenuItem;

import menu.MenuModel;

public interface ActionModeCallback {
    boolean onActionItemClicked(ActionModeSession mode, MenuItem item);

    boolean onCreateActionMode(ActionModeSession mode, MenuModel menu);

    boolean onPrepareActionMode(ActionModeSession mode, MenuModel menu);

    void onDestroyActionMode(ActionModeSession mode);
}
