// Stand-in for the UMP consent SDK's component holder (not served under this name): one consent manager per application.
package app.consent;

import android.content.Context;

import holders.Holder;

public final class ConsentRegistry {
    private static ConsentRegistry instance;

    public final Context context;
    public final Object managerProvider;

    private ConsentRegistry(Context context) {
        this.context = context;
        managerProvider = new Holder(new ConsentManager(context));
    }

    public static synchronized ConsentRegistry of(Context context) {
        Context application = context.getApplicationContext();
        if (instance == null || instance.context != application) {
            instance = new ConsentRegistry(application);
        }
        return instance;
    }
}
