/*
 * Extends PresenterCallback with start and stop calls, displaying DisplayData, and attaching to a
 * BindingTarget view.
 */
package app.view;

import app.binding.BindingTarget;
import app.data.DisplayData;

public interface Presenter extends PresenterCallback {
    void onStart();

    public void onStop();
    void display(DisplayData data);

    void attach(BindingTarget view);
}
