/*
 * Exposes the app's default SharedPreferences through a static lazy value, so the file is opened
 * on the first getDefaultSharedPreferences call and then reused.
 */
package app.config;

import android.content.SharedPreferences;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class PreferencesHolder {
    public static final PreferencesHolder INSTANCE = null;
    public static final Lazy defaultPreferences = LazyKt.lazy(DefaultPreferencesProvider.INSTANCE);

    public static final SharedPreferences getDefaultSharedPreferences() {
        Object value = defaultPreferences.getValue();
        return (SharedPreferences) value;
    }
}
