// Stand-in for the Google Mobile Ads SDK's AdRequest (not served under this name).
package q3;

public final class g_2 {
    public g_2(f_2 builder) {
    }
}
