/*
 * Three-way result of comparing two values: first larger, second larger, or equal.
 */
package app.config;

public enum ComparisonResult {
    FIRST_BIGGER,
    SECOND_BIGGER,
    BOTH_EQUAL
}
