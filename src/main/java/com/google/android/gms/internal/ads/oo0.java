/*
 * Writes the optional Integer b into target.a of the y40 passed to i(), with a choosing the
 * variant.
 */
package com.google.android.gms.internal.ads;

public final class oo0 implements fr0 {

    public final int a;

    public final Integer b;

    public oo0(Integer b, int a) {
        this.a = a;
        this.b = b;
    }

    @Override
    public final void b(Object obj) {
    }

    @Override
    public final void i(Object obj) {
        // Mode 0 writes b unchanged, and any other mode caps it at 20: b = 35 writes 35 under mode
        // 0 and 20 otherwise. A null b writes nothing in either mode.
        switch (this.a) {
            case 0: {
                y40 target = (y40) obj;
                if (this.b != null) {
                    target.a.putInt("", this.b);
                }
                return;
            }
            default: {
                y40 target = (y40) obj;
                if (this.b != null) {
                    target.a.putInt("", Math.min(this.b.intValue(), 20));
                }
                return;
            }
        }
    }
}
