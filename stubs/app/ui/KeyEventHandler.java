// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the AppCompatDialog members app/ui/KeyEventForwarder and ItemClickDispatcher call.
package app.ui;

import android.content.Context;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatDialog;

public class KeyEventHandler extends AppCompatDialog {
    public KeyEventHandler(Context context) {
        super(context);
    }

    public boolean handleKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    public void closeDialog() {
        dismiss();
    }
}
