/*
 * Three suggestion kinds; their ordinals follow declaration order, starting at 0.
 */
package app.suggest;

public enum SuggestType {
    POPULAR,
    RECENT_SEARCH,
    SUGGESTION
}
