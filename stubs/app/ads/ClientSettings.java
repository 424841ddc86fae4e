// Stand-in for a Google Mobile Ads SDK internal (not served under this name): the flag reader app/ads/AdHelper calls.
package app.ads;

public final class ClientSettings {
    public static ClientSettings instance;
    public Flags flags;

    public interface Flags {
        Object a(Object flag);
    }
}
