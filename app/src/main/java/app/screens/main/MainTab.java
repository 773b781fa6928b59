/*
 * The four main-screen tabs; MainObserver kind 0 selects the emitted one.
 */
package app.screens.main;

public enum MainTab {
    CATEGORIES,
    CART,
    FAVORITES,
    PROFILE;

}
