// Stand-in for an AndroidX appcompat internal under an obfuscated name (no real class has this name): the menu type app/ui/ActionModeCallbackWrapper passes on.
package menu;

public interface MenuModel {
}
