/*
 * Three display modes; any use of ordinal() depends on this declaration order.
 */
package app.config;

public enum ViewMode {
    Default,
    List,
    Detail
}
