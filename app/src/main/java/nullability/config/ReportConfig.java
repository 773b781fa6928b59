/*
 * Holds nullability report levels: a global level, a migration level, per-name levels, a jspecify
 * level and an all-errors flag. It derives two flags from these and wraps lazily computed state.
 * Its constructor takes a bitmask that swaps some arguments for their defaults, and it runs that
 * step before the null check.
 */
package nullability.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.MapsKt;

import java.util.Map;

public final class ReportConfig {

    /**
     * Configuration with the global and migration levels set to IGNORE.
     */
    public static final ReportConfig DEFAULT;

    static
    {
        // Each config here passes defaults = 24 (8 | 0x10), so reportAllErrors becomes true even
        // though false is passed, and the null jspecify level becomes WARN.
        final ReportLevel Warn = ReportLevel.WARN;
        final Map emptyMap = MapsKt.emptyMap();
        new ReportConfig(Warn, null, emptyMap, false, null, 24);
        final ReportLevel Ignore = ReportLevel.IGNORE;
        // DEFAULT shares the same empty map as the other two configs.
        DEFAULT = new ReportConfig(Ignore, Ignore, emptyMap, false, null, 24);
        final ReportLevel Strict = ReportLevel.STRICT;
        new ReportConfig(Strict, Strict, emptyMap, false, null, 24);
    }

    public final ReportLevel globalLevel;
    public final ReportLevel migrationLevel;
    public final Map<String, ReportLevel> specificLevels;
    public final boolean reportAllErrors;
    public final ReportLevel jspecifyLevel;
    public final Lazy lazyState;
    /**
     * True when both the global and the migration level are IGNORE.
     */
    public final boolean isIgnoreAll;
    public final boolean reportsEnabled;

    public ReportConfig(ReportLevel globalLevel, ReportLevel migrationLevel, Map specificLevels, boolean reportAllErrors, ReportLevel jspecifyLevel, int defaults) {
        // Set bits in "defaults" mark arguments that take their default value.
        if ((defaults & 8) != 0) {
            // Bit 8 overrides whatever value the caller passed.
            reportAllErrors = true;
        }
        if ((defaults & 0x10) != 0) {
            // This replacement comes before the null check, so a caller may pass null when bit
            // 0x10 is set.
            jspecifyLevel = ReportLevel.WARN;
        }
        Intrinsics.checkNotNullParameter(jspecifyLevel, "jspecifyReportLevel");
        this.globalLevel = globalLevel;
        this.migrationLevel = migrationLevel;
        this.specificLevels = specificLevels;
        this.reportAllErrors = reportAllErrors;
        this.jspecifyLevel = jspecifyLevel;
        // The state is built on first access to its value and gets this config, so every field
        // above must be assigned first.
        this.lazyState = LazyKt.lazy(new AddressingLazyState(this));
        final ReportLevel ignore = ReportLevel.IGNORE;
        this.isIgnoreAll = globalLevel == ignore && migrationLevel == ignore;
        // True when everything is ignored, or when the jspecify level alone is IGNORE.
        this.reportsEnabled = this.isIgnoreAll || this.jspecifyLevel == ignore;
    }
}
