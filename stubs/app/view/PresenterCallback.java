// Stand-in for unused app scaffolding types (no source names them elsewhere): the superinterface of app/view/Presenter.
package app.view;

public interface PresenterCallback {
}
