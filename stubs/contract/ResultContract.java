// Stand-in for androidx.activity's ActivityResultContract under its obfuscated shape (no real class has this name): only what app/bridge/IntentResultContract overrides.
package contract;

import android.content.Intent;

import androidx.activity.n_2;

public abstract class ResultContract {
    public abstract Intent createIntent(n_2 context, Object input);

    public abstract Object createResult(int resultCode, Intent data);
}
