// Stand-in for unused app scaffolding types (no source names them elsewhere): the parameter type app/view/Converter and Presenter name.
package app.binding;

public interface BindingTarget {
}
