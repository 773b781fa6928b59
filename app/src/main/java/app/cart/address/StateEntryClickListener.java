/*
 * Applies a region chosen in a dialog to the address form. On a click it looks up the stored
 * position in the entry list, fills the region field and regionValue from that entry, refreshes
 * the summary, validates and saves.
 */
package app.cart.address;

import android.content.DialogInterface;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class StateEntryClickListener implements DialogInterface.OnClickListener {

    public final IntRef selection;
    public final List stateEntries;
    public final AddressViewHolder form;
    public final AddressItem item;

    public StateEntryClickListener(IntRef intRef, List list, AddressViewHolder addressViewHolder,
            AddressItem addressItem) {
        this.selection = intRef;
        this.stateEntries = list;
        this.form = addressViewHolder;
        this.item = addressItem;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        IntRef value = this.selection;
        List regionEntries = this.stateEntries;
        final AddressViewHolder addressViewHolder = this.form;
        AddressItem addressItem = this.item;
        Intrinsics.checkNotNullParameter(value, "$selectedPosition");
        Intrinsics.checkNotNullParameter(regionEntries, "$stateEntries");
        Intrinsics.checkNotNullParameter(addressViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(addressItem, "$item");
        // Uses the index held in the shared IntRef rather than which, so the result depends on
        // what was stored there before this click. A value of -1 means nothing was picked, and the
        // click then changes nothing.
        int position = value.element;
        if (position != -1) {
            // Each entry maps a key, kept in regionValue, to the text shown in the field. The index
            // must be within the list.
            Map.Entry entry = (Map.Entry) regionEntries.get(position);
            addressViewHolder.regionInput.setText((CharSequence) entry.getValue());
            addressViewHolder.regionValue = (String) entry.getKey();
            // The text and key are set first so that the summary, the validation and the save all
            // see the new region. The validation result is discarded, so this path leaves
            // regionValid unchanged.
            addressViewHolder.updateSummary(addressItem);
            addressViewHolder.validateRegion(String.valueOf(addressViewHolder.regionInput.getText()), addressItem);
            addressItem.onSaveData.invoke();
        }
    }
}
