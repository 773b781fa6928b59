/*
 * Builds a view model for ViewModelProvider from one stored argument. The constructor sets kind
 * and param together, and create casts param back to the type that kind implies before passing it
 * to the matching view model's constructor.
 */
package app.about;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import app.checkout.Country;
import app.tracking.Tracker;
import app.startup.AnalyticsViewModel;

/**
 * One factory class serves two view models. The kind fixed by the chosen constructor decides which
 * one is built.
 */
public final class ViewModelFactory extends ViewModelProvider.NewInstanceFactory {
    // 0 builds a CountryViewModel, 1 an AnalyticsViewModel
    public final int kind;
    /**
     * Holds a Country when kind is 0 and a Tracker when kind is 1, and create relies on this
     * pairing for its cast.
     */
    public final Object param;

    public ViewModelFactory(Country country) {
        super();
        kind = 0;
        Intrinsics.checkNotNullParameter(country, "country");
        param = country;
    }

    public ViewModelFactory(Tracker analytics) {
        super();
        kind = 1;
        Intrinsics.checkNotNullParameter(analytics, "analytics");
        param = analytics;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return (T) new CountryViewModel((Country) param);
            // Any kind other than 0 builds an AnalyticsViewModel. modelClass is checked for null
            // but has no say in which model is built.
            default:
                Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                return (T) new AnalyticsViewModel((Tracker) param);
        }
    }

}
