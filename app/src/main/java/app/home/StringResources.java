/*
 * A static string lookup through the app-wide context.
 */
package app.home;

import com.melrovio.ua.App;

/**
 * Strings of the app's resources for code that holds no context (cart adapters and actions).
 */
public final class StringResources {

    /**
     * The label names the call this replaced and is not used.
     */
    public static String getString(int id, String label) {
        // Resolved against the application context's configuration; the label argument is not
        // read.
        return App.getAppContext().getString(id);
    }
}
