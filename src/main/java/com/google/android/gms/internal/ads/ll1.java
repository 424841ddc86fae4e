/*
 * Keeps one default instance, registered through ui1.n when the class loads and returned by z().
 * v() switches on a 1-based code: 1 returns the byte 1, 3 a ck1 over the default instance, 4 a
 * fresh ll1, 5 an eh built from 19 and null, 6 the default instance, and 7 the shared ti1 parser.
 * Codes 0 and 2, like any code above 7, throw a NullPointerException.
 */
package com.google.android.gms.internal.ads;

public final class ll1 extends ui1 {
    private static volatile yj1 zzb;
    private static final ll1 zza = new ll1();
    private int zzc;
    private kl1 zze;
    private long zzf;
    private String zzd = "";
    private String zzg = "";

    static {
        ui1.n(ll1.class, zza);
    }

    public static ll1 z() {
        return zza;
    }

    @Override
    public final Object v(int i, ui1 ui) {
        if (i == 0) {
            throw null;
        }
        int i1 = i - 1;
        if (i1 == 0) {
            return (byte) 1;
        }
        if (i1 == 2) {
            return new ck1(zza, "", new Object[]{"", "", "", "", ""});
        } else if (i1 == 3) {
            return new ll1();
        } else {
            if (i1 == 4) {
                return new eh(19, null);
            }
            if (i1 == 5) {
                return zza;
            }
            if (i1 != 6) {
                throw null;
            }
            // Double-checked locking: the volatile zzb is read without the lock and again inside
            // it, so concurrent first callers create only one ti1, and every later caller sees it.
            yj1 parser = zzb;
            if (parser == null) {
                synchronized (ll1.class) {
                    parser = zzb;
                    if (parser == null) {
                        parser = new ti1();
                        zzb = parser;
                    }
                }
            }
            return parser;
        }
    }
}
