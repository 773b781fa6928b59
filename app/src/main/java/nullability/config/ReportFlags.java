/*
 * Defines a single int constant, NONE, equal to zero.
 */
package nullability.config;

public final class ReportFlags {

    public static final int NONE = 0;
}
