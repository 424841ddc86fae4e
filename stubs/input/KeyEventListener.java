// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the KeyEventDispatcher.Component app/ui/KeyEventForwarder implements.
package input;

import android.view.KeyEvent;

public interface KeyEventListener {
    boolean onKeyEvent(KeyEvent event);
}
