/*
 * Shows a confirmation dialog for removing a DeliveryOption from the cart. A one-argument Kotlin
 * function object holds its CartFragment. Each invoke builds a themed Material alert dialog with
 * the option's title in the message. The positive button gets a DialogClickListener holding both
 * the fragment and the option.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melrovio.de.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CardRemoveDialogHandler extends Lambda<Unit> implements Function1<DeliveryOption, Unit> {
    public final CartFragment this$0;

    public CardRemoveDialogHandler(CartFragment cartFragment) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument.
        super(1);
        this.this$0 = cartFragment;
    }

    @Override
    public Unit invoke(DeliveryOption p1) {
        DeliveryOption card = p1;
        Intrinsics.checkNotNullParameter(card, "card");
        CartFragment this$0 = this.this$0;
        int i = CartFragment.DEFAULT_VALUE;
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(this$0.requireContext(), R.style.Theme_WB_MaterialAlertDialog);
        alertDialogBuilder.setTitle(R.string.cardRemoveTitle);
        // The option's title fills the format argument of the cardRemoveMessage string.
        String title = this$0.getResources().getString(R.string.cardRemoveMessage, card.title);
        alertDialogBuilder.setMessage(title);
        DialogClickListener listener = new DialogClickListener(this$0, card);
        alertDialogBuilder.setPositiveButton(R.string.remove, listener);
        alertDialogBuilder.setNegativeButton(R.string.cancel, NoOpClickListener.positive);
        alertDialogBuilder.show();
        return Unit.INSTANCE;
    }
}
