/*
 * A Kotlin zero-argument function object that opens the app's SharedPreferences file named
 * "preferences" in private mode (0) each time it is invoked.
 */
package app.config;

import com.melrovio.ua.App;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultPreferencesProvider extends Lambda implements Function0 {
    public static final DefaultPreferencesProvider INSTANCE = new DefaultPreferencesProvider();

    public DefaultPreferencesProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        return App.getAppContext().getSharedPreferences("preferences", 0);
    }
}
