/*
 * Supplies, on demand, either an activity's ViewModelStore or the application-wide
 * AndroidViewModelFactory, chosen by the kind fixed at construction, so one lambda class can serve
 * as the store or the factory producer in lazy view model lookups.
 */
package app.config;

import android.app.Application;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/** Producer lambda: kind 0 yields the activity's view model store, any other kind the application factory. */
public final class ActivityViewModelSource extends Lambda implements Function0 {
    /**
     * Picks the branch in invoke: 0 returns the store, and every other value returns the factory.
     */
    public final int kind;
    public final ComponentActivity activity;

    public ActivityViewModelSource(ComponentActivity activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                {
                    ViewModelStore store = activity.getViewModelStore();
                    return store;
                }
            default:
                {
                    Application application = activity.getApplication();
                    // An activity that is not yet attached has no application, so no factory can
                    // be built; failing here gives a clear message instead of a later null error.
                    if (application == null) {
                        throw new IllegalArgumentException("ViewModel can be accessed only when Activity is attached");
                    }
                    ViewModelProvider.AndroidViewModelFactory factory = ViewModelProvider.AndroidViewModelFactory.getInstance(application);
                    return factory;
                }
        }
    }
}
