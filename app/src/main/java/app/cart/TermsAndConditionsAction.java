/*
 * No-argument callback that opens the terms and conditions document in the app's web screen. It
 * builds the viewer URL by appending the document address to a fixed viewer prefix. It then reads
 * the screen title from string resources and forwards a NavigateToWebCommand through the view
 * model's router.
 */
package app.cart;

import app.holder.Router;
import app.home.StringResources;
import app.util.NavigateToWebCommand;
import app.catalog2.ArgFragmentFactory;
import com.melrovio.de.R;
import java.util.Objects;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TermsAndConditionsAction extends Lambda implements Function0 {
    public final CartFragment fragment;

    public TermsAndConditionsAction(CartFragment cartFragment) {
        super(0);
        this.fragment = cartFragment;
    }

    @Override
    public Object invoke() {
        CartFragment cartFragment = this.fragment;
        int defaultValue = CartFragment.DEFAULT_VALUE;
        CartViewModel viewModel = cartFragment.getViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter("https://images.shop.example/help/pl/terms-and-conditions-en.pdf?637309311264402220", "url");
        // The PDF is shown through the Google Docs viewer
        String url = Intrinsics.stringPlus("https://docs.google.com/gview?embedded=true&url=", "https://images.shop.example/help/pl/terms-and-conditions-en.pdf?637309311264402220");
        // The title is read from resources each time the callback runs rather than stored.
        String title = StringResources.getString(R.string.termsAndConditions, "App.context.getString(id)");
        Router router = viewModel.router;
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(title, "title");
        // The command wraps an ArgFragmentFactory built from the title and the viewer URL; this
        // router call is the step that actually changes the screen.
        Router.forward(router, new NavigateToWebCommand(null, new ArgFragmentFactory(title, url), 1), false, 2, null);
        return Unit.INSTANCE;
    }
}
