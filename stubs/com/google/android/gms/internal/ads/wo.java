// Stand-in for the Google Mobile Ads SDK's mediation adapter creator (not served under this name).
package com.google.android.gms.internal.ads;

public final class wo implements yo {
}
