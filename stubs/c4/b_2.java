// Stand-in for the Google Mobile Ads SDK's RewardedAdLoadCallback (not served under this name): p = loaded, o = failed.
package c4;

public abstract class b_2 {
    public abstract void p(Object loadedAd);

    public abstract void o(q3.m_2 error);
}
