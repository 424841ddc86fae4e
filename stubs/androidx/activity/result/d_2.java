// Stand-in for an obfuscated androidx.activity internal (no real class has this name): the field type app/view/BaseItem names.
package androidx.activity.result;

public abstract class d_2 {
}
