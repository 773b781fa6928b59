package app.types;

import storage.LockBasedStorageManager;

public final class DefaultBuiltIns extends BuiltIns {
    public static final DefaultBuiltIns defaultInstance = new DefaultBuiltIns(false, 1);

    /**
     * Bit 1 of flags forces initialize to true, so the shared instance always creates its
     * built-ins module.
     */
    public DefaultBuiltIns(boolean initialize, int flags) {
        super(new LockBasedStorageManager("DefaultBuiltIns"));
        if ((flags & 1) != 0) {
            initialize = true;
        }
        if (initialize) {
            createBuiltInsModule(false);
        }
    }
}
