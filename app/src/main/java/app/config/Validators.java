/*
 * Each check trims its input where it matches by pattern, tests it, and wraps the outcome with
 * result(), which reads the message from the app context only on failure. Phone and email are
 * matched untrimmed. Postal code and phone rules depend on the Country passed in.
 */
package app.config;

import android.util.Patterns;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.melrovio.de.R;
import com.melrovio.ua.App;

import java.util.regex.Pattern;

import app.checkout.Country;

/**
 * The checkout field rules: the receiver and address forms check each field as focus leaves it,
 * and the checkout button checks all of them again. A failed check carries the message the form
 * shows under the field; a passed one carries "".
 */
public final class Validators {
    /**
     * Letter groups joined by exactly one space, hyphen or apostrophe: Anne-Marie and O'Neil pass,
     * but a double space or a trailing hyphen fails.
     */
    private static final Pattern NAME = Pattern.compile("^\\p{L}+([ '\\-]\\p{L}+)*$");
    /**
     * Separators may repeat and a final dot is allowed: St. Gallen and Frankfurt am Main both
     * pass.
     */
    private static final Pattern CITY = Pattern.compile("^\\p{L}+([ .'\\-]+\\p{L}+)*\\.?$");
    /**
     * Used with matches(), so the whole string must be a plus followed by digits: +4930123 passes,
     * +49 30 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^[+][0-9]+");

    private Validators() {
    }

    private static ValidationResult result(boolean isValid, int messageId) {
        return new ValidationResult(isValid, isValid ? "" : App.getAppContext().getString(messageId));
    }

    /**
     * First name or surname: letters of any script, single spaces, hyphens or apostrophes
     * between them.
     */
    public static ValidationResult validateName(String name) {
        return result(NAME.matcher(name.trim()).matches(), R.string.nameError);
    }

    /**
     * Street address (also used for a typed region): anything but blank.
     */
    public static ValidationResult validateAddress(String address) {
        return result(address.trim().length() != 0, R.string.addressError);
    }

    public static ValidationResult validateCity(String city) {
        return result(CITY.matcher(city.trim()).matches(), R.string.cityError);
    }

    /**
     * The postal code format of the country the app runs for.
     */
    public static ValidationResult validatePostalCode(Country country, String zip) {
        String pattern;
        // A null country throws NullPointerException at this switch.
        switch (country) {
            case SLOVAKIA:
                pattern = "\\d{3} ?\\d{2}";
                break;
            case ISRAEL:
                pattern = "\\d{5}(\\d{2})?";
                break;
            case POLAND:
                pattern = "\\d{2}-\\d{3}";
                break;
            case USA:
                pattern = "\\d{5}(-\\d{4})?";
                break;
            case MOLDOVA:
                // MD-2001, MD2001 and 2001 all pass.
                pattern = "(MD-?)?\\d{4}";
                break;
            default:
                // Any other country takes exactly five digits, such as 10115.
                pattern = "\\d{5}";
                break;
        }
        return result(Pattern.matches(pattern, zip.trim()), R.string.zipError);
    }

    /**
     * A "+" and digits that libphonenumber takes as a valid number of the country; the message
     * shows the country's sample number.
     */
    public static ValidationResult validatePhone(String phone, PhoneNumberUtil phoneNumberUtil, Country country) {
        boolean isValid = false;
        if (PHONE.matcher(phone).matches()) {
            // Parsing runs only after the pattern has passed; any exception from parse or
            // validation counts as invalid.
            try {
                isValid = phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(phone, country.getCode()));
            } catch (Exception e) {
                isValid = false;
            }
        }
        return new ValidationResult(isValid, isValid ? "" : App.getAppContext().getString(
                R.string.phoneError, country.getPhoneCode() + country.getPhoneExample()));
    }

    public static ValidationResult validateEmail(String email) {
        // Compared untrimmed against Android's EMAIL_ADDRESS pattern.
        return result(Patterns.EMAIL_ADDRESS.matcher(email).matches(), R.string.emailError);
    }
}
