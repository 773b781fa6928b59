/*
 * Binds one contact form in a list. The constructor pulls name, surname, phone and email fields
 * with their layouts and a CollapseView out of a CatalogBinding. Each validate method checks one
 * text, stores the ValidationResult on the item's errors object under its own flag, and paints it
 * through showValidation; errors must be non-null first. Phone checking uses a PhoneNumberUtil
 * from the app component and the global RegionSettings.country, and email checking uses the
 * platform email pattern. updateSummary turns the texts into the collapse view's header and copies
 * them and the collapsed state into the item's ReceiverInfo.
 */
package app.cart.address;

import android.util.Patterns;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.de.R;
import com.melrovio.ua.App;
import com.melrovio.ua.screens.cart.ui.CollapseView;
import com.melrovio.ua.screens.cart.ui.WBTextInputEditText;

import kotlin.collections.CollectionsKt;
import app.cart.ReceiverInfo;
import app.checkout.Country;
import app.config.RegionSettings;
import app.config.ValidationResult;
import app.config.Validators;
import app.home.StringResources;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import app.databinding.CatalogBinding;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Objects;
import java.util.regex.Pattern;

public final class ContactViewHolder extends RecyclerView.ViewHolder {
    public final CollapseView collapseView;
    public final WBTextInputEditText emailInput;
    public final TextInputLayout emailLayout;
    public final WBTextInputEditText nameInput;
    public final TextInputLayout nameLayout;
    public final WBTextInputEditText phoneInput;
    public final TextInputLayout phoneLayout;
    public final WBTextInputEditText surnameInput;
    public final TextInputLayout surnameLayout;

    /**
     * Views are cast from the binding; each null check throws if the layout lacks that view.
     */
    public ContactViewHolder(final CatalogBinding catalogBinding) {
        super((ConstraintLayout)catalogBinding.rootView);
        final WBTextInputEditText etName = (WBTextInputEditText)catalogBinding.etName;
        Intrinsics.checkNotNullExpressionValue(etName, "binding.etName");
        this.nameInput = etName;
        final TextInputLayout tilName = (TextInputLayout)catalogBinding.tilName;
        Intrinsics.checkNotNullExpressionValue(tilName, "binding.tilName");
        this.nameLayout = tilName;
        final WBTextInputEditText etSurName = (WBTextInputEditText)catalogBinding.etSurName;
        Intrinsics.checkNotNullExpressionValue(etSurName, "binding.etSurName");
        this.surnameInput = etSurName;
        final TextInputLayout tilSurName = (TextInputLayout)catalogBinding.tilSurName;
        Intrinsics.checkNotNullExpressionValue(tilSurName, "binding.tilSurName");
        this.surnameLayout = tilSurName;
        final WBTextInputEditText etPhoneNumber = (WBTextInputEditText)catalogBinding.etPhoneNumber;
        Intrinsics.checkNotNullExpressionValue(etPhoneNumber, "binding.etPhoneNumber");
        this.phoneInput = etPhoneNumber;
        final TextInputLayout tilPhoneNumber = (TextInputLayout)catalogBinding.tilPhoneNumber;
        Intrinsics.checkNotNullExpressionValue(tilPhoneNumber, "binding.tilPhoneNumber");
        this.phoneLayout = tilPhoneNumber;
        final WBTextInputEditText etEmail = (WBTextInputEditText)catalogBinding.etEmail;
        Intrinsics.checkNotNullExpressionValue(etEmail, "binding.etEmail");
        this.emailInput = etEmail;
        final TextInputLayout tilEmail = (TextInputLayout)catalogBinding.tilEmail;
        Intrinsics.checkNotNullExpressionValue(tilEmail, "binding.tilEmail");
        this.emailLayout = tilEmail;
        final CollapseView viewCollapse = (CollapseView)catalogBinding.viewCollapse;
        Intrinsics.checkNotNullExpressionValue(viewCollapse, "binding.viewCollapse");
        this.collapseView = viewCollapse;
    }

    /**
     * A number is valid only if it is non-blank, matches a leading "+" followed by digits and
     * nothing else, parses with the current country's code as default region, and the library
     * judges it a valid number.
     */
    public final ValidationResult validatePhone(final String s, final ReceiverItem receiverItem) {
        final Object value = App.getAppComponent().phoneNumberUtils.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-phoneNumberUtils>(...)");
        final PhoneNumberUtil phoneNumberUtil = (PhoneNumberUtil)value;
        final RegionSettings regionSettings = RegionSettings.INSTANCE;
        final Country country = RegionSettings.country;
        Intrinsics.checkNotNullParameter(s, "target");
        Intrinsics.checkNotNullParameter((Object)phoneNumberUtil, "phoneNumberUtil");
        Intrinsics.checkNotNullParameter((Object)country, "country");
        boolean b;
        // Pattern.matches needs the whole string to match, so spaces, dashes or brackets fail here
        // before the library is reached.
        if (!StringsKt.isBlank((CharSequence)s) && Pattern.matches("^[+][0-9]+", (CharSequence)s)) {
            try {
                b = phoneNumberUtil.isValidNumber(phoneNumberUtil.parse(s, country.getCode()));
            }
            catch (Exception e) {
                b = false;
            }
        }
        else {
            b = false;
        }
        String string;
        if (!b) {
            final String[] args = new String[1];
            Objects.requireNonNull(country);
            Objects.requireNonNull(country);
            // The example shown in the error is the country's phone code followed directly by its
            // example number, formatted into the phoneError string.
            args[0] = Intrinsics.stringPlus(country.getPhoneCode(), country.getPhoneExample());
            string = App.getAppContext().getString(R.string.phoneError, Arrays.copyOf(args, 1));
            Intrinsics.checkNotNullExpressionValue(string, "App.context.getString(stringId, *formatArgs)");
        }
        else {
            // A valid result carries an empty message.
            string = "";
        }
        final ValidationResult validationResult = new ValidationResult(b, string);
        Objects.requireNonNull(receiverItem.errors).isPhoneNumberCorrect = validationResult;
        this.showValidation(validationResult, this.phoneInput, this.phoneLayout);
        return validationResult;
    }

    /**
     * Same logic as the address form: valid clears the field and layout errors, invalid shows the
     * field's error state and the message, and the layout's error area stays enabled only while
     * invalid.
     */
    public final void showValidation(final ValidationResult validationResult, final WBTextInputEditText wbTextInputEditText, final TextInputLayout textInputLayout) {
        if (validationResult.isValid) {
            wbTextInputEditText.setError((CharSequence)null);
            textInputLayout.setError((CharSequence)null);
        }
        else {
            wbTextInputEditText.showErrorState();
            textInputLayout.setError((CharSequence)validationResult.errorMessage);
        }
        textInputLayout.setErrorEnabled(!validationResult.isValid);
    }

    /**
     * Builds the header and writes all four texts back into the item's receiver, so the item
     * matches the screen only after this runs.
     */
    public final void updateSummary(final ReceiverItem receiverItem) {
        final String value = String.valueOf(this.nameInput.getText());
        final String value2 = String.valueOf(this.surnameInput.getText());
        final String value3 = String.valueOf(this.phoneInput.getText());
        final String value4 = String.valueOf(this.emailInput.getText());
        final boolean b = value.length() == 0;
        String s2;
        // Title is first name and surname joined by one space; it is empty only when both are
        // empty, so a missing first name leaves a leading space, as in " Smith".
        if (b && value2.length() == 0) {
            s2 = "";
        }
        else {
            s2 = value + ' ' + value2;
        }
        String s3;
        if (value3.length() > 1 || value4.length() != 0) {
            final Iterable<?> iterable = CollectionsKt.listOf(new String[]{ value3, value4 });
            final Collection<String> collection = new ArrayList<>();
            for (final Object o : iterable) {
                // The filter needs more than one character for both entries, so a one-letter email
                // passes the outer test yet is dropped, leaving an empty subtitle.
                if (((String)o).length() > 1) {
                    collection.add((String)o);
                }
            }
            s3 = CollectionsKt.joinToString(collection, ", ", "", "", -1, "...", null);
        }
        else {
            s3 = "";
        }
        // Name becomes the title and phone and email the subtitle.
        this.collapseView.setTitles(s2, s3);
        final ReceiverInfo receiver = receiverItem.receiver;
        // Collapsed state is taken from the view so the item keeps how the user left the section.
        receiver.collapse = this.collapseView.isCollapsed();
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        receiver.firstName = value;
        Intrinsics.checkNotNullParameter(value2, "<set-?>");
        receiver.lastName = value2;
        Intrinsics.checkNotNullParameter(value3, "<set-?>");
        receiver.phoneNumber = value3;
        Intrinsics.checkNotNullParameter(value4, "<set-?>");
        receiver.email = value4;
    }

    /**
     * Valid only if non-blank and the whole text matches the platform's EMAIL_ADDRESS pattern; an
     * invalid result carries the emailError string, a valid one an empty message.
     */
    public final ValidationResult validateEmail(final String s, final ReceiverItem receiverItem) {
        Intrinsics.checkNotNullParameter(s, "target");
        final Pattern emailAddress = Patterns.EMAIL_ADDRESS;
        String a = "";
        final boolean b = !StringsKt.isBlank((CharSequence)s) && emailAddress.matcher((CharSequence)s).matches();
        if (!b) {
            a = StringResources.getString(R.string.emailError, "App.context.getString(id)");
        }
        final ValidationResult validationResult = new ValidationResult(b, a);
        Objects.requireNonNull(receiverItem.errors).isEmailCorrect = validationResult;
        this.showValidation(validationResult, this.emailInput, this.emailLayout);
        return validationResult;
    }

    /**
     * First name and surname use the same validator but write separate flags on errors, which
     * must be non-null.
     */
    public final ValidationResult validateName(final String s, final ReceiverItem receiverItem) {
        final ValidationResult f = Validators.validateName(s);
        Objects.requireNonNull(receiverItem.errors).isFirstNameCorrect = f;
        this.showValidation(f, this.nameInput, this.nameLayout);
        return f;
    }

    public final ValidationResult validateSurname(final String s, final ReceiverItem receiverItem) {
        final ValidationResult f = Validators.validateName(s);
        Objects.requireNonNull(receiverItem.errors).isLastNameCorrect = f;
        this.showValidation(f, this.surnameInput, this.surnameLayout);
        return f;
    }
}
