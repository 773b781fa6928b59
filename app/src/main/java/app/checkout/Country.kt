/*
 * Defines the fixed set of countries the checkout supports, each constant bundling a two-letter
 * code, a localized name resource, a currency, a numeric id held as a string, a dialing prefix, a
 * sample local phone number and a per-country site address. Every constant must override all six
 * abstract properties, so adding a country means filling in each one and adding a matching string
 * resource. Most values are literal getters, while currency and url are stored once when the enum
 * initializes.
 */
package app.checkout

import com.melrovio.de.R

/**
 * code is the two-letter country code in ISO 3166-1 alpha-2 form, e.g. "DE" for GERMANY; each
 * constant has its own code, unlike currency, which several constants share.
 */
enum class Country(val code: String) {
    UKRAINE("UA") {
        override val nameResId: Int get() = R.string.ukraine
        // Each constant builds its own Currency, so the EUR entries hold separate objects and
        // comparing their currencies relies on Currency's equality, not identity.
        override val currency: Currency = Currency("грн", "UAH", false)
        // countryId values are neither ordered nor contiguous (3, 2, 6, 8, 7, 15…), so they cannot
        // be derived from the enum ordinal.
        override val countryId: String get() = "3"
        override val phoneCode: String get() = "+380"
        // phoneExample holds only the local digits; the international prefix lives separately in
        // phoneCode, so UKRAINE reads as "+380" followed by "447755505".
        override val phoneExample: String get() = "447755505"
        override val url: String = "https://ua.shop.example"
    },
    SLOVAKIA("SK") {
        override val nameResId: Int get() = R.string.slovakia
        override val currency: Currency = Currency("€", "EUR", true)
        override val countryId: String get() = "2"
        override val phoneCode: String get() = "+421"
        override val phoneExample: String get() = "445550022"
        override val url: String = "https://sk.shop.example"
    },
    ISRAEL("IL") {
        override val nameResId: Int get() = R.string.israel
        override val currency: Currency = Currency("$", "USD", true)
        override val countryId: String get() = "6"
        override val phoneCode: String get() = "+972"
        override val phoneExample: String get() = "23334444"
        override val url: String = "https://il.shop.example"
    },
    GERMANY("DE") {
        override val nameResId: Int get() = R.string.germany
        override val currency: Currency = Currency("€", "EUR", true)
        override val countryId: String get() = "8"
        override val phoneCode: String get() = "+49"
        override val phoneExample: String get() = "2233344555"
        override val url: String = "https://de.shop.example"
    },
    POLAND("PL") {
        override val nameResId: Int get() = R.string.poland
        override val currency: Currency = Currency("zł", "PLN", false)
        override val countryId: String get() = "7"
        override val phoneCode: String get() = "+48"
        override val phoneExample: String get() = "2233344555"
        override val url: String = "https://pl.shop.example"
    },
    FRANCE("FR") {
        override val nameResId: Int get() = R.string.france
        override val currency: Currency = Currency("€", "EUR", true)
        override val countryId: String get() = "15"
        override val phoneCode: String get() = "+33"
        override val phoneExample: String get() = "233445577"
        override val url: String = "https://fr.shop.example"
    },
    ITALY("IT") {
        override val nameResId: Int get() = R.string.italy
        override val currency: Currency = Currency("€", "EUR", true)
        override val countryId: String get() = "16"
        override val phoneCode: String get() = "+39"
        override val phoneExample: String get() = "2244447777"
        override val url: String = "https://it.shop.example"
    },
    SPAIN("ES") {
        override val nameResId: Int get() = R.string.spain
        override val currency: Currency = Currency("€", "EUR", true)
        override val countryId: String get() = "17"
        override val phoneCode: String get() = "+34"
        override val phoneExample: String get() = "222444777"
        override val url: String = "https://es.shop.example"
    },
    USA("US") {
        override val nameResId: Int get() = R.string.usa
        override val currency: Currency = Currency("$", "USD", true)
        override val countryId: String get() = "18"
        override val phoneCode: String get() = "+1"
        override val phoneExample: String get() = "8883334444"
        override val url: String = "https://us.shop.example"
    },
    MOLDOVA("MD") {
        override val nameResId: Int get() = R.string.moldova
        override val currency: Currency = Currency("lei", "MDL", false)
        override val countryId: String get() = "23"
        override val phoneCode: String get() = "+373"
        override val phoneExample: String get() = "222333444"
        override val url: String = "https://md.shop.example"
    };

    /**
     * Because these members are abstract, a constant that leaves any of them out fails to compile.
     */
    abstract val nameResId: Int
    abstract val currency: Currency
    abstract val countryId: String
    abstract val phoneCode: String
    abstract val phoneExample: String
    abstract val url: String
}
