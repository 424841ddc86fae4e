// Stand-in for Play services helpers R8 merged under this name (not served): e() is Tasks.forResult, S() checkNotNull.
package com.google.android.gms.internal.ads;

import tasks.TaskResult;
import tasks.TaskResultImpl;

public final class tv0 {
    public static TaskResult e(Object result) {
        return new TaskResultImpl(result);
    }

    public static Object S(Object reference) {
        if (reference == null) {
            throw new NullPointerException();
        }
        return reference;
    }
}
