// Stand-in for an SDK callback interface (not served under this name) that CallbackAdapter implements.
package callback;

public interface ActionCallback {
}
