package app.phone;

import app.checkout.Country;

import d6.d_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a d_2 and a Country; both fields are final and set once in the constructor.
 */
public final class PhoneContext {
    public final d_2 phoneNumberUtil;
    public final Country currentCountry;

    public PhoneContext(d_2 phoneNumberUtil, Country currentCountry) {
        Intrinsics.checkNotNullParameter(phoneNumberUtil, "phoneNumberUtil");
        Intrinsics.checkNotNullParameter(currentCountry, "currentCountry");
        this.phoneNumberUtil = phoneNumberUtil;
        this.currentCountry = currentCountry;
    }
}
