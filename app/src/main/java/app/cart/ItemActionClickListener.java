/*
 * Removes a cart product when a dialog button is clicked, using three integers captured when the
 * listener was built. The clicked button is ignored, so every button wired to this listener
 * triggers the removal.
 */
package app.cart;

import android.content.DialogInterface;

import java.util.Objects;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.ViewModelKt;

public final class ItemActionClickListener implements DialogInterface.OnClickListener {
    
    public final CartFragment fragment;
    public final int first;
    public final int second;
    public final int third;

    public ItemActionClickListener(CartFragment fragment, int first, int second, int third) {
        this.fragment = fragment;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        CartFragment fragment = this.fragment;
        int first = this.first;
        int second = this.second;
        int third = this.third;
        int i = CartFragment.DEFAULT_VALUE;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CartViewModel viewModel = fragment.getViewModel();
        Objects.requireNonNull(viewModel);
        CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
        Dispatchers dispatchers = Dispatchers.INSTANCE;
        // The three stored values go to launchRemoveProduct in the order they were passed to the
        // constructor.
        viewModel.launchRemoveProduct(first, second, third);
    }
}
