/*
 * Reads a system property once, at class load, into a boolean flag: unset, empty or "off" turn it
 * off, and "on" turns it on.
 */
package app.config;

public final class CoroutineStackRecorderConfig {
    public static final boolean stackRecorderEnabled;

    static {
        String property = System.getProperty("com.melrovio.coroutines.okhttp.stackrecorder");
        boolean enabled;
        if (property == null) {
            enabled = false;
        } else {
            switch (property) {
                case "":
                case "off":
                    enabled = false;
                    break;
                case "on":
                    enabled = true;
                    break;
                // Any other value makes the static initializer throw, so the first use of the
                // class fails with ExceptionInInitializerError instead of quietly falling back to
                // a default.
                default:
                    String message = "System property 'com.melrovio.coroutines.okhttp.stackrecorder' has unrecognized value '"
                            + System.getProperty("com.melrovio.coroutines.okhttp.stackrecorder") + '\'';
                    throw new IllegalStateException(message);
            }
        }
        stackRecorderEnabled = enabled;
    }
}
