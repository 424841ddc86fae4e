// Stand-in for unused app scaffolding types (no source names them elsewhere): the parameter type app/view/Presenter names.
package app.data;

public interface DisplayData {
}
