package app.about;

import kotlin.jvm.internal.Intrinsics;

import app.checkout.Country;
import base.BaseViewModel;

public final class CountryViewModel extends BaseViewModel {
    public final Country country;

    /**
     * Rejects a null country, so the field is never null.
     */
    public CountryViewModel(Country country) {
        super();
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
    }
}
