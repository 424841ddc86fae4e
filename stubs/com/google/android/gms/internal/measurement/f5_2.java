// Stand-in for Firebase measurement's configuration content loader (not served under this name): the fields CallbackAdapter reads.
package com.google.android.gms.internal.measurement;

import android.content.ContentResolver;
import android.net.Uri;

public final class f5_2 {
    public static final String[] H = {"key", "value"};
    public ContentResolver z;
    public Uri A;
}
