/*
 * Callback taking three numeric arguments that shows a confirmation dialog before an item is
 * removed. The three values go unchanged to ItemActionClickListener, which runs only if the user
 * taps the remove button.
 */
package app.cart;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.melrovio.de.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class RemoveItemDialogAction extends Lambda implements Function3 {
    public final CartFragment fragment;

    public RemoveItemDialogAction(CartFragment cartFragment) {
        super(3);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        int intValue = ((Number) obj).intValue();
        int intValue2 = ((Number) obj2).intValue();
        int intValue3 = ((Number) obj3).intValue();
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        // The dialog uses the app's Material alert theme. It needs the fragment to be attached,
        // because requireContext throws otherwise.
        MaterialAlertDialogBuilder alertDialogBuilder = new MaterialAlertDialogBuilder(cartFragment.requireContext(), R.style.Theme_WB_MaterialAlertDialog);
        alertDialogBuilder.setTitle(R.string.removingItemTitle);
        alertDialogBuilder.setMessage(R.string.removingItemMessage);
        alertDialogBuilder.setPositiveButton(R.string.remove, new ItemActionClickListener(cartFragment, intValue, intValue2, intValue3));
        // Cancel uses the shared RatePromptClickListener.dismiss listener, so the three values are
        // not passed on in that case.
        alertDialogBuilder.setNegativeButton(R.string.cancel, RatePromptClickListener.dismiss);
        alertDialogBuilder.show();
        return Unit.INSTANCE;
    }
}
