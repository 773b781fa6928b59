/*
 * Built-ins backed by a lock-based storage manager, with a shared instance built eagerly.
 */
package app.types;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;
import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager;

public final class DefaultBuiltIns extends KotlinBuiltIns {
    public static final DefaultBuiltIns defaultInstance = new DefaultBuiltIns(false, 1);

    public DefaultBuiltIns(boolean initialize, int flags) {
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        // Bit 1 of flags forces initialization, so defaultInstance creates its built-ins module
        // even though it passes false.
        if ((flags & 1) != 0) {
            initialize = true;
        }
        if (initialize) {
            createBuiltInsModule(false);
        }
    }
}
