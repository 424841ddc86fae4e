package app.view;

import app.binding.BindingTarget;

/**
 * Declares conversion of a source object and binding to a BindingTarget.
 */
public interface Converter {
    Object convert(Object source);

    void bind(BindingTarget target);
}
