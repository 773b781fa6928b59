/*
 * Serves four unrelated dialog buttons through one listener class: each constructor stores a fixed
 * type code plus a target and an argument, and onClick casts them back according to that code.
 * Type 0 removes a saved card for the cart, type 1 opens an app link from the main screen, type 2
 * applies a sort choice on the product list, and type 3 opens an information page from the
 * profile. Only the profile branch looks at which button or row was clicked.
 */
package app.cart;

import android.content.DialogInterface;

import java.util.Objects;

import app.catalog.ProductListFragment;
import app.productlist.viewmodel.ProductListViewModel;
import app.screens.main.MainFragment;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import profile.ProfileFragment;
import profile.ProfileViewModel;
import androidx.lifecycle.ViewModelKt;

/**
 * The target and argument are stored as Object, so each branch relies on the constructor having
 * paired the type code with matching object types.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int type;
    public final Object target;
    public final Object argument;

    public DialogClickListener(CartFragment fragment, DeliveryOption card) {
        this.type = 0;
        this.target = fragment;
        this.argument = card;
    }

    public DialogClickListener(ProductListFragment productListFragment, Ref.IntRef positionHolder) {
        this.type = 2;
        this.target = productListFragment;
        this.argument = positionHolder;
    }

    public DialogClickListener(ProfileFragment profileFragment, String[] items) {
        this.type = 3;
        this.target = profileFragment;
        this.argument = items;
    }

    public DialogClickListener(MainFragment mainFragment, String globalAppLink) {
        this.type = 1;
        this.target = mainFragment;
        this.argument = globalAppLink;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.type) {
            // Asks the cart view model to remove the saved card with the stored option's id.
            case 0: {
                CartFragment fragment = (CartFragment) this.target;
                DeliveryOption card = (DeliveryOption) this.argument;
                int i = CartFragment.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter(card, "$card");
                CartViewModel viewModel = fragment.getViewModel();
                String cardId = card.id;
                Objects.requireNonNull(viewModel);
                Intrinsics.checkNotNullParameter(cardId, "cardId");
                CoroutineScope scope = ViewModelKt.getViewModelScope(viewModel);
                Dispatchers dispatchers = Dispatchers.INSTANCE;
                viewModel.launchRemoveSavedCard(cardId);
                return;
            }
            case 1: {
                MainFragment mainFragment = (MainFragment) this.target;
                String globalAppLink = (String) this.argument;
                int i = MainFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                Intrinsics.checkNotNullParameter(globalAppLink, "$globalAppLink");
                // requireContext throws when the main fragment is no longer attached to a context.
                ContextUtils.openAppLink(mainFragment.requireContext(), globalAppLink);
                return;
            }
            case 2: {
                ProductListFragment productListFragment = (ProductListFragment) this.target;
                Ref.IntRef positionHolder = (Ref.IntRef) this.argument;
                int i = ProductListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(productListFragment, "this$0");
                Intrinsics.checkNotNullParameter(positionHolder, "$selectedPosition");
                ProductListViewModel viewModel = productListFragment.getViewModel();
                // The position is read from the shared IntRef at click time, so a choice changed
                // in the dialog after this listener was built is the one applied; it must be a
                // valid index into the sort options.
                int position = positionHolder.element;
                viewModel.setSort(viewModel.getSortOptions()[position]);
                // The sort is set before reload so the reload uses the new choice.
                viewModel.reload();
                return;
            }
            default: {
                ProfileFragment profileFragment = (ProfileFragment) this.target;
                String[] items = (String[]) this.argument;
                int i = ProfileFragment.EMPTY_POSITION;
                Intrinsics.checkNotNullParameter(profileFragment, "this$0");
                Intrinsics.checkNotNullParameter(items, "$items");
                ProfileViewModel helper = profileFragment.getViewModel();
                Objects.requireNonNull(helper);
                // The title is read before the switch, so which must be a valid index into items
                // even when it leads to the default branch.
                String title = items[which];
                String url;
                // Rows 0 and 1 append a path to the base URL from the view model's URL provider,
                // for example row 1 gives that base plus "/services/item-return"; rows 2 and 3 use
                // fixed document addresses, and any other row opens nothing.
                switch (which) {
                    case 0:
                        url = Intrinsics.stringPlus(helper.urlProvider.getUrl(), "/services/delivery");
                        break;
                    case 1:
                        url = Intrinsics.stringPlus(helper.urlProvider.getUrl(), "/services/item-return");
                        break;
                    case 2:
                        // PDF documents are opened through the embedded Google Docs viewer
                        url = Intrinsics.stringPlus("https://docs.google.com/gview?embedded=true&url=",
                                "https://images.store.example/files/ua_privacy_policy.pdf");
                        break;
                    case 3:
                        url = Intrinsics.stringPlus("https://docs.google.com/gview?embedded=true&url=",
                                "https://images.store.example/help/pl/terms-and-conditions-en.pdf?637309311264402220");
                        break;
                    default:
                        return;
                }
                // The page is opened with the URL chosen above and the row's text as its title.
                helper.openWebPage(url, title);
                return;
            }
        }
    }
}
