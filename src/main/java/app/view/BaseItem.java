/*
 * Abstract holder for one item's display state: its tag, value, amount, error text, flags, saved
 * Bundle, views, launcher, label strings, data source and items. Subclasses must implement bind
 * for a view and a bindings map, while reset does nothing unless overridden.
 */
package app.view;

import android.os.Bundle;
import android.view.View;

import app.source.DataSource;

import java.util.HashMap;
import java.util.List;

public abstract class BaseItem {
    public String tag;
    public Object value;
    public Double amount;
    public String errorText;
    public boolean enabled;
    public boolean visible;
    public boolean selected;
    public Bundle state = new Bundle();
    public View contentView;
    public View anchorView;
    public androidx.activity.result.ActivityResultLauncher launcher;

    public String label;
    public String hint;
    public String unit;
    public String subtitle;

    public DataSource dataSource;
    public List items;

    public BaseItem() {}

    public abstract void bind(View itemView, HashMap bindings);

    public void reset() {
    }
}
