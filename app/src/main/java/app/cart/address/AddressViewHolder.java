/*
 * Binds one address form in a list. The constructor takes the street, city, region, postal and
 * country fields, their layouts and a CollapseView out of an AddressBinding. Each validate method
 * runs one Validators rule on a given text, records the result on the item's errors object, and
 * paints it on the matching field through showValidation, so errors must be non-null before any of
 * them is called. updateSummary reads the current field texts, shows them as the collapse view's
 * title and subtitle, and copies them plus the collapsed state into the item's UIAddress.
 */
package app.cart.address;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.ua.screens.cart.ui.CollapseView;
import com.melrovio.ua.screens.cart.ui.WBTextInputEditText;

import kotlin.collections.CollectionsKt;
import app.cart.UIAddress;
import app.config.RegionSettings;
import app.config.ValidationResult;
import app.config.Validators;
import app.databinding.AddressBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Objects;

public final class AddressViewHolder extends RecyclerView.ViewHolder {
    public final WBTextInputEditText addressInput;
    public final TextInputLayout addressLayout;
    public boolean addressValid;
    public final WBTextInputEditText cityInput;
    public final TextInputLayout cityLayout;
    public boolean cityValid;
    public final WBTextInputEditText postalInput;
    public final TextInputLayout postalLayout;
    public boolean postalValid;
    public final WBTextInputEditText regionInput;
    public final TextInputLayout regionLayout;
    public boolean regionValid;
    public static final int DEFAULT_TYPE;
    public final CollapseView collapseView;
    /**
     * Starts as the empty string; updateSummary copies this value, not the region field's text,
     * into the address.
     */
    public String regionValue;
    public final WBTextInputEditText countryInput;

    static {
        DEFAULT_TYPE = 0;
    }

    /**
     * Each checkNotNullExpressionValue throws if the binding holds no such view, so a layout
     * missing any of these fields fails here rather than on first use.
     */
    public AddressViewHolder(final AddressBinding binding) {
        super(binding.rootView);
        final WBTextInputEditText etAddress = binding.etAddress;
        Intrinsics.checkNotNullExpressionValue(etAddress, "binding.etAddress");
        this.addressInput = etAddress;
        final TextInputLayout tilAddress = binding.tilAddress;
        Intrinsics.checkNotNullExpressionValue(tilAddress, "binding.tilAddress");
        this.addressLayout = tilAddress;
        final WBTextInputEditText etCity = binding.etCity;
        Intrinsics.checkNotNullExpressionValue(etCity, "binding.etCity");
        this.cityInput = etCity;
        final TextInputLayout tilCity = binding.tilCity;
        Intrinsics.checkNotNullExpressionValue(binding.tilCity, "binding.tilCity");
        this.cityLayout = tilCity;
        final WBTextInputEditText etRegion = binding.etRegion;
        Intrinsics.checkNotNullExpressionValue(etRegion, "binding.etRegion");
        this.regionInput = etRegion;
        final TextInputLayout tilRegion = binding.tilRegion;
        Intrinsics.checkNotNullExpressionValue(tilRegion, "binding.tilRegion");
        this.regionLayout = tilRegion;
        final WBTextInputEditText etPostal = binding.etPostal;
        Intrinsics.checkNotNullExpressionValue(etPostal, "binding.etPostal");
        this.postalInput = etPostal;
        final TextInputLayout tilPostal = binding.tilPostal;
        Intrinsics.checkNotNullExpressionValue(tilPostal, "binding.tilPostal");
        this.postalLayout = tilPostal;
        final WBTextInputEditText etCountry = binding.etCountry;
        Intrinsics.checkNotNullExpressionValue(etCountry, "binding.etCountry");
        this.countryInput = etCountry;
        final CollapseView viewCollapse = binding.viewCollapse;
        Intrinsics.checkNotNullExpressionValue(viewCollapse, "binding.viewCollapse");
        this.collapseView = viewCollapse;
        this.regionValue = "";
    }

    /**
     * Region uses the same rule as the street address. The result is stored on errors, which
     * must be non-null.
     */
    public final ValidationResult validateRegion(final String s, final AddressItem addressItem) {
        final ValidationResult b = Validators.validateAddress(s);
        Objects.requireNonNull(addressItem.errors).isRegionCorrect = b;
        this.showValidation(b, this.regionInput, this.regionLayout);
        return b;
    }

    /**
     * Rebuilds the collapsed header from the live field texts and then writes the form back into
     * the item, so the item reflects what is on screen only after this runs.
     */
    public final void updateSummary(final AddressItem addressItem) {
        final String value = String.valueOf(this.addressInput.getText());
        final String value2 = String.valueOf(this.cityInput.getText());
        final String value3 = String.valueOf(this.regionInput.getText());
        final String value4 = String.valueOf(this.postalInput.getText());
        final String string = this.itemView.getResources().getString(addressItem.address.country.getNameResId());
        Intrinsics.checkNotNullExpressionValue(string, "itemView.resources.getString(item.address.country.countryNameId)");
        String s;
        // Country alone never makes a subtitle: when city, region and postal code are all empty
        // the subtitle is empty even though the country name is known.
        if (value2.length() == 0 && value3.length() == 0 && value4.length() == 0) {
            s = "";
        }
        else {
            // Parts are joined in the order postal, country, region, city, and empty ones are
            // skipped; for example postal "12345", country "Ukraine", empty region and city "Kyiv"
            // give "12345, Ukraine, Kyiv". A limit of -1 means the list is never cut short with
            // "...".
            final Iterable<?> iterable = CollectionsKt.listOf(new String[]{ value4, string, value3, value2 });
            final Collection<String> collection = new ArrayList<>();
            for (final Object o : iterable) {
                if (((String)o).length() != 0) {
                    collection.add((String)o);
                }
            }
            s = CollectionsKt.joinToString(collection, ", ", "", "", -1, "...", null);
        }
        // The street text becomes the title and the joined parts become the subtitle.
        this.collapseView.setTitles(value, s);
        final UIAddress address = addressItem.address;
        // Collapsed state is read back from the view so the item keeps whatever state the user
        // left the section in.
        address.isCollapsed = this.collapseView.isCollapsed();
        Intrinsics.checkNotNullParameter(value, "<set-?>");
        address.address = value;
        Intrinsics.checkNotNullParameter(value2, "<set-?>");
        address.city = value2;
        Intrinsics.checkNotNullParameter(this.regionValue, "<set-?>");
        address.region = this.regionValue;
        Intrinsics.checkNotNullParameter(value4, "<set-?>");
        address.zip = value4;
    }

    /**
     * A valid result clears the error on both the field and its layout; an invalid one puts the
     * field in its error state and shows the message on the layout. The layout's error area is
     * enabled only while the result is invalid.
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
     * City has its own validator and flag; otherwise it follows the same record-then-show order as
     * the other fields.
     */
    public final ValidationResult validateCity(final String s, final AddressItem addressItem) {
        final ValidationResult c = Validators.validateCity(s);
        Objects.requireNonNull(addressItem.errors).isCityCorrect = c;
        this.showValidation(c, this.cityInput, this.cityLayout);
        return c;
    }

    public final ValidationResult validateAddress(final String s, final AddressItem addressItem) {
        final ValidationResult b = Validators.validateAddress(s);
        Objects.requireNonNull(addressItem.errors).isAddressCorrect = b;
        this.showValidation(b, this.addressInput, this.addressLayout);
        return b;
    }

    /**
     * The postal rule is chosen by the global RegionSettings.country, not by the country stored on
     * this item's address.
     */
    public final ValidationResult validatePostal(final String s, final AddressItem addressItem) {
        final RegionSettings regionSettings = RegionSettings.INSTANCE;
        final ValidationResult h = Validators.validatePostalCode(RegionSettings.country, s);
        Objects.requireNonNull(addressItem.errors).isZipCorrect = h;
        this.showValidation(h, this.postalInput, this.postalLayout);
        return h;
    }
}
