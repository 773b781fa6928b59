package app.holder;

/**
 * Leaves the current screen; at the root of a container the activity handles Back.
 */
public final class Back implements NavCommand {}
