// Stand-in for the Google Mobile Ads SDK's AdRequest.Builder (not served under this name).
package q3;

public final class f_2 {
}
