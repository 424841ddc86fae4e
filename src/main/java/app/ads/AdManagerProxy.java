/*
 * Ties the kd binder proxy to AdManagerInterface, passing the binder, string and int to kd
 * unchanged.
 */
package app.ads;

import android.os.IBinder;

import com.google.android.gms.internal.ads.kd;

public final class AdManagerProxy extends kd implements AdManagerInterface {
    public AdManagerProxy(IBinder iBinder, String str, int i) {
        super(iBinder, str, i);
    }
}
