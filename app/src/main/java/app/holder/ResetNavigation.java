/*
 * A stateless navigation command; it has no overrides, so instances compare by identity.
 */
package app.holder;

public final class ResetNavigation implements NavCommand {}
