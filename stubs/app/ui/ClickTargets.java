// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the AlertController fields app/ui/ItemClickDispatcher and ClickDispatcher read.
package app.ui;

public class ClickTargets {
    public android.view.View positiveView, negativeView, neutralView;
    public android.os.Message positiveMessage, negativeMessage, neutralMessage;
    public android.os.Handler handler;
    public KeyEventHandler dialog;
}
