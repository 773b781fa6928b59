/*
 * Builds a fresh String array describing a ReportConfig each time it is invoked as a no-argument
 * Kotlin function. The config is held by reference, so every invoke reflects its levels at that
 * moment.
 */
package nullability.config;

import java.util.ArrayList;
import java.util.Map;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Lazy description of a ReportConfig: the global level, then "under-migration:" with the
 * migration level when there is one, then "@" + annotation + ":" + level for each specific level.
 */
public final class AddressingLazyState extends Lambda implements Function0 {
    public final ReportConfig config;

    public AddressingLazyState(ReportConfig config) {
        // Arity 0 matches Function0.
        super(0);
        this.config = config;
    }

    @Override
    public Object invoke() {
        ArrayList<String> result = new ArrayList<>();
        result.add(config.globalLevel.description);
        ReportLevel migrationLevel = config.migrationLevel;
        if (migrationLevel != null) {
            result.add("under-migration:" + migrationLevel.description);
        }
        // Entries follow the map's own iteration order. Example: global description g, no
        // migration level and one entry A with description i give [g, @A:i].
        for (Map.Entry<String, ReportLevel> entry : config.specificLevels.entrySet()) {
            result.add("@" + entry.getKey() + ":" + entry.getValue().description);
        }
        return result.toArray(new String[0]);
    }
}
