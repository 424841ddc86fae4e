// Stand-in for unused app scaffolding types (no source names them elsewhere): the field type app/view/BaseItem names.
package app.source;

public interface DataSource {
}
