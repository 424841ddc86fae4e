// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served under this name).
package aderrors;

public class AdError {
}
