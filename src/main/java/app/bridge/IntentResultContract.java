package app.bridge;

import android.content.Intent;

import androidx.activity.n_2;
import androidx.activity.result.ActivityResult;

import check.Preconditions;

import contract.ResultContract;

/**
 * Launches the caller's intent unchanged and wraps the result code and data.
 */
public final class IntentResultContract extends ResultContract {
    /**
     * Returns the given intent unchanged.
     *
     * @param context Context passed by the caller.
     * @param input   Intent to launch.
     */
    @Override
    public final Intent createIntent(n_2 context, Object input) {
        // A non-Intent input throws ClassCastException before the null checks.
        Intent intent = (Intent) input;
        Preconditions.checkNotNull(context, "context");
        Preconditions.checkNotNull(intent, "input");
        return intent;
    }

    @Override
    public final Object createResult(int resultCode, Intent data) {
        return new ActivityResult(resultCode, data);
    }
}
