/*
 * Three ordered report levels, each with a lowercase description string. isWarn tests for WARN
 * only.
 */
package nullability.config;

public enum ReportLevel {
    IGNORE("ignore"), WARN("warn"), STRICT("strict");

    public final String description;

    ReportLevel(String description) {
        this.description = description;
    }

    public final boolean isWarn() {
        return this == WARN;
    }
}
