/*
 * Reacts to two LiveData streams on the favorites screen, chosen by kind. Kind 0 receives a
 * Resource and moves the fragment's progress bar, error container, pull-to-refresh and product
 * adapter between the loading, data and error states. Other kinds receive a pair of position and
 * product for a removed favorite, and show a snackbar styled like SnackbarUtils whose undo button
 * runs ProductDislikeAction with that fragment, product and position. Both branches read
 * fragment.binding, so the fragment's view must exist when a value arrives.
 */
package app.favorites;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DiffUtil;

import app.cart.ContextUtils;
import app.catalog.ProductAdapter;
import app.checkout.Resource;
import app.config.SnackbarUtils;
import app.ui.ClickListener;
import app.ui.decoration.ItemDiffCallback;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.snackbar.SnackbarContentLayout;
import com.melrovio.de.R;
import com.melrovio.ua.data.Product;

import java.util.List;

import kotlin.Pair;

/**
 * Observer used by the favorites screen. Kind 0 renders the favorites list state,
 * any other kind shows the "disliked" snackbar with an undo action.
 */
public final class FavoritesStateObserver implements Observer {
    public final int kind;
    public final FavoritesFragment fragment;

    @Override
    public final void onChanged(Object o) {
        switch (kind) {
            case 0:
                {
                    Resource result = (Resource) o;
                    // Each handled state stops the pull-to-refresh spinner; a Resource of any
                    // other subtype matches no branch and changes nothing.
                    if (result instanceof Resource.Data) {
                        List items = (List) ((Resource.Data) result).value;
                        View errorContainer = fragment.binding.errorContainer.errorContainer;
                        // The error container doubles as the empty state: it is shown for an empty
                        // list and hidden otherwise.
                        errorContainer.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                        View progress = fragment.binding.progress;
                        progress.setVisibility(View.GONE);
                        fragment.binding.refreshLayout.setRefreshing(false);
                        ProductAdapter adapter = (ProductAdapter) fragment.adapter.getValue();
                        // The diff must be computed against the old items before clear and addAll
                        // replace them; dispatching it afterwards lets the adapter update only the
                        // rows that changed.
                        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ItemDiffCallback(adapter.items, items, 1));
                        adapter.items.clear();
                        adapter.items.addAll(items);
                        diffResult.dispatchUpdatesTo(adapter);
                    } else if (result instanceof Resource.Loading) {
                        View errorContainer = fragment.binding.errorContainer.errorContainer;
                        errorContainer.setVisibility(View.GONE);
                        View progress = fragment.binding.progress;
                        progress.setVisibility(View.VISIBLE);
                        fragment.binding.refreshLayout.setRefreshing(false);
                    } else if (result instanceof Resource.Error) {
                        View progress = fragment.binding.progress;
                        progress.setVisibility(View.GONE);
                        // On error the list keeps its previous items, and only a snackbar reports
                        // the failure.
                        fragment.binding.refreshLayout.setRefreshing(false);
                        CoordinatorLayout root = fragment.binding.getRoot();
                        SnackbarUtils.showSnackbar(root, R.string.somethingWentWrong);
                    }
                    return;
                }
            default:
                {
                    Pair pair = (Pair) o;
                    // The pair carries the position as a boxed number and the product; both are
                    // handed to the undo action.
                    int position = ((Number) pair.getFirst()).intValue();
                    Product product = (Product) pair.getSecond();
                    View view = fragment.binding.getRoot();
                    ProductDislikeAction undoAction = new ProductDislikeAction(fragment, product, position);
                    Snackbar snackbar = Snackbar.make(view, R.string.didDislike, Snackbar.LENGTH_SHORT);
                    Context context = view.getContext();
                    int textColor = ContextUtils.getColorCompat(context, R.color.textColorPrimary);
                    ((SnackbarContentLayout) ((ViewGroup) snackbar.getView()).getChildAt(0)).getMessageView().setTextColor(textColor);
                    Context context1 = view.getContext();
                    ColorStateList list = ColorStateList.valueOf(ContextUtils.getColorCompat(context1, R.color.white));
                    snackbar.getView().setBackgroundTintList(list);
                    snackbar.setAction(R.string.undo, new ClickListener(undoAction));
                    snackbar.show();
                    return;
                }
        }
    }

    public FavoritesStateObserver(FavoritesFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
