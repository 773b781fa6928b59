/*
 * Holds the receiver's contact data, its current errors and a save callback. The entry compares as
 * unchanged when its data and errors match another entry's.
 */
package app.cart.address;

import app.cart.ReceiverErrors;
import app.cart.ReceiverInfo;
import app.ui.decoration.ListItem;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * List entry for the receiver's contact form. The stable id is a constant, so a list should hold
 * only one such entry.
 */
public final class ReceiverItem implements ListItem {

    public final ReceiverInfo receiver;
    public final ReceiverErrors errors;
    public final Function0<Unit> onSaveDataCallback;

    public ReceiverItem(
            ReceiverInfo receiverInfo,
            ReceiverErrors errors,
            Function0<Unit> onSaveDataCallback) {
        Intrinsics.checkNotNullParameter(receiverInfo, "receiver");
        // errors is not null-checked, so it may be null. Intrinsics.areEqual treats two null
        // values as equal.
        Intrinsics.checkNotNullParameter(onSaveDataCallback, "onSaveDataCallback");
        this.receiver = receiverInfo;
        this.errors = errors;
        this.onSaveDataCallback = onSaveDataCallback;
    }

    @Override
    public final String getStableId() {
        return "receiver";
    }

    @Override
    public final boolean isSameContent(Object obj) {
        // The callback is left out of the comparison. Two entries with equal receiver and errors
        // count as the same content, even when their callbacks differ.
        return obj instanceof ReceiverItem &&
                Intrinsics.areEqual(
                        this.receiver,
                        ((ReceiverItem) obj).receiver) &&
                Intrinsics.areEqual(
                        this.errors,
                        ((ReceiverItem) obj).errors);
    }
}
