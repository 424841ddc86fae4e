// Stand-in for the Google Mobile Ads SDK's LoadAdError (not served under this name).
package q3;

public class m_2 {
}
