// Stand-in for an obfuscated androidx.activity internal (no real class has this name): the parameter type app/bridge/IntentResultContract names.
package androidx.activity;

public abstract class n_2 {
}
