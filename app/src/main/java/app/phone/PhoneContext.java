package app.phone;

import app.checkout.Country;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a PhoneNumberUtil and a Country; both fields are final and set once in the constructor.
 */
public final class PhoneContext {
    public final PhoneNumberUtil phoneNumberUtil;
    public final Country currentCountry;

    public PhoneContext(PhoneNumberUtil phoneNumberUtil, Country currentCountry) {
        Intrinsics.checkNotNullParameter(phoneNumberUtil, "phoneNumberUtil");
        Intrinsics.checkNotNullParameter(currentCountry, "currentCountry");
        this.phoneNumberUtil = phoneNumberUtil;
        this.currentCountry = currentCountry;
    }
}
