/*
 * Packages one checkout address as a list entry, together with its validation errors and a
 * callback for saving the data. The stable id is the fixed string "address", so the list treats
 * any two address entries as the same item. isSameContent compares only the address and the
 * errors, so a changed callback alone does not count as new content.
 */
package app.cart.address;

import app.cart.UIAddress;
import app.cart.UIAddressError;
import app.ui.decoration.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class AddressItem implements ListItem {
    public final UIAddress address;
    public final Function0<Unit> onSaveData;
    public final UIAddressError errors;

    /**
     * Only the address and the callback are checked for null here. The errors argument is stored
     * as given.
     */
    public AddressItem(UIAddress uIAddress, UIAddressError uIAddressError, Function0<Unit> function0) {
        Intrinsics.checkNotNullParameter(uIAddress, "address");
        Intrinsics.checkNotNullParameter(function0, "onSaveDataCallback");
        this.address = uIAddress;
        this.errors = uIAddressError;
        this.onSaveData = function0;
    }

    @Override // app.ui.decoration.ListItem
    public String getStableId() {
        return "address";
    }

    @Override // app.ui.decoration.ListItem
    public boolean isSameContent(Object obj) {
        return (obj instanceof AddressItem) && Intrinsics.areEqual(this.address, ((AddressItem) obj).address) && Intrinsics.areEqual(this.errors, ((AddressItem) obj).errors);
    }
}
