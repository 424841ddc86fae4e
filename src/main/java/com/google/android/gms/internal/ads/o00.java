/*
 * Each j() call builds and returns a new TransformPair from xn(15) and xn().
 */
package com.google.android.gms.internal.ads;

import transform.TransformPair;

public final class o00 implements mn1 {
    public final g4_2 a;

    public o00(g4_2 a) {
        this.a = a;
    }

    public static TransformPair a() {
        return new TransformPair(new xn(15), new xn());
    }

    @Override
    public final Object j() {
        return a();
    }
}
