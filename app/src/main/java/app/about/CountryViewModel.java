/*
 * Bundles one country with fixed app, operating-system and device descriptions; the OS and device
 * strings are read from android.os.Build once per instance, at construction.
 */
package app.about;

import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import app.checkout.Country;
import app.base.BaseViewModel;

public final class CountryViewModel extends BaseViewModel {
    public final Country country;
    /**
     * The version this build reports to the servers.
     */
    public final String appVersion = "1.0.66";
    public final String osVersion = "Android " + Build.VERSION.RELEASE;
    public final String deviceModel = Build.MANUFACTURER + " " + Build.MODEL;

    public CountryViewModel(Country country) {
        super();
        // A null country throws here before assignment, so the final field always holds a non-null
        // value.
        Intrinsics.checkNotNullParameter(country, "country");
        this.country = country;
    }
}
