/*
 * Declares an empty sealed class with no members; being sealed, it cannot be instantiated
 * directly.
 */
package app.base

sealed class AbstractDefaultsBase
