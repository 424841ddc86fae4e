// Stand-in for the Google Mobile Ads SDK's full-screen callback binder (not served under this name).
package app.ads;

public final class CallbackBinder {
    public final z5.a_2 listener;

    public CallbackBinder(z5.a_2 listener) {
        this.listener = listener;
    }
}
