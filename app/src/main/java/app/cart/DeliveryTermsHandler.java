/*
 * Opens the delivery terms web page for the cart's current country. A zero-argument Kotlin
 * function object is bound to a CartFragment. On invoke it reads the fragment's CartViewModel,
 * builds the URL and a localized title, and forwards the view model's router to a
 * NavigateToWebCommand that wraps them.
 */
package app.cart;

import kotlin.jvm.internal.Intrinsics;

import app.holder.Router;
import app.home.StringResources;
import app.catalog2.ArgFragmentFactory;
import app.util.NavigateToWebCommand;
import com.melrovio.de.R;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class DeliveryTermsHandler extends Lambda<Unit> implements Function0<Unit> {
    public final CartFragment this$0;

    public DeliveryTermsHandler(CartFragment cartFragment) {
        super(0);
        this.this$0 = cartFragment;
    }

    @Override
    public Unit invoke() {
        CartFragment cartFragment = this.this$0;
        int i = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        // The path is joined with no separator check, so a country URL ending in '/' would give a
        // double slash.
        String url = Intrinsics.stringPlus(viewModel.currentCountry.getUrl(), "/services/delivery");
        String title = StringResources.getString(R.string.deliveryTerms, "App.context.getString(id)");
        Router router = viewModel.router;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        Router.forward(router, new NavigateToWebCommand(null, new ArgFragmentFactory(title, url), 1), false, 2, null);
        return Unit.INSTANCE;
    }
}
