// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the AlertController.AlertParams fields app/ui/ItemClickDispatcher reads.
package app.ui;

import android.content.DialogInterface;

public class DialogParams {
    public DialogInterface.OnClickListener onClickListener;
    public boolean keepOpen;
}
