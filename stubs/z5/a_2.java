// Stand-in for the Google Mobile Ads SDK's FullScreenContentCallback (not served under this name):
// y() = showed, A() = dismissed, z() = clicked.
package z5;

public abstract class a_2 {
    public a_2(int kind) {
    }

    public void y() {
    }

    public void z() {
    }

    public void A() {
    }
}
