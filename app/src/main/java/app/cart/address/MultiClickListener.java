/*
 * Serves nine different click actions from one listener class. Each constructor records a kind
 * number, a target and an argument. onClick switches on the kind and casts target and argument
 * back to the types that constructor accepted. Most kinds forward an object or position to a
 * callback and skip the call when the callback is null. Others update a selector, open a link,
 * show a sizes dialog or install a new listener. Three constructors take a Function1 first, so the
 * static type of the second argument picks the kind.
 */
package app.cart.address;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.cart.ContextUtils;
import app.cart.UiDeliveryCompany;
import app.catalog.ProductListFragment;
import app.catalog.ToolbarClickListener;
import app.feedback.PhotoViewHolder;
import app.looping.pager.BaseListAdapter;
import app.navigation.FragmentNavigation;
import app.productdetails.ColorModel;
import app.productdetails.PhotoAdapter;
import app.productdetails.ProductDetailFragment;
import app.screens.main.MainFragment;
import app.screens.sizes.SizeItem;
import app.screens.sizes.SizesDialog;
import com.melrovio.ua.data.Size;
import com.melrovio.ua.data.SizesTable;
import com.melrovio.ua.screens.cart.ui.DeliveryCompanySelectorView;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiClickListener implements View.OnClickListener {

    /**
     * Set only by the constructors, from 0 to 8, and it fixes how onClick casts target and
     * argument.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // Select the delivery company and notify the selection callback
                DeliveryCompanySelectorView self0 = (DeliveryCompanySelectorView) target;
                UiDeliveryCompany company = (UiDeliveryCompany) argument;
                int defaultDeliveryStyle = DeliveryCompanySelectorView.DEFAULT_DELIVERY_STYLE;
                // Both objects must be non-null. The company is selected on the view before the
                // selection callback receives it.
                Intrinsics.checkNotNullParameter(self0, "this$0");
                Intrinsics.checkNotNullParameter(company, "$company");
                self0.selectCompany(company);
                Function1 onSelectCallback = self0.getOnSelectCallback();
                onSelectCallback.invoke(company);
                return;
            case 1:
                Function1 self1 = (Function1) target;
                PhotoViewHolder photoVideoViewHolder = (PhotoViewHolder) argument;
                int viewType = PhotoViewHolder.VIEW_TYPE;
                Intrinsics.checkNotNullParameter(photoVideoViewHolder, "this$0");
                if (self1 != null) {
                    // Reports the holder's adapter position as read at click time, not at bind
                    // time.
                    self1.invoke(photoVideoViewHolder.getAdapterPosition());
                }
                return;
            case 2:
                // Open global app link
                MainFragment self2 = (MainFragment) target;
                String globalAppLink = (String) argument;
                int initialIndex = MainFragment.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(self2, "this$0");
                Intrinsics.checkNotNullParameter(globalAppLink, "$globalAppLink");
                // The link is opened with the fragment's context, and requireContext throws if the
                // fragment is not attached.
                ContextUtils.openAppLink(self2.requireContext(), globalAppLink);
                return;
            case 3:
                Function1 self3 = (Function1) target;
                SizeItem model = (SizeItem) argument;
                Intrinsics.checkNotNullParameter(model, "$model");
                // The size item is passed as it is, and a null callback leaves the click without
                // effect.
                if (self3 != null) {
                    self3.invoke (model);
                }
                return;
            case 4:
                SizesTable.Row self4 = (SizesTable.Row) target;
                Function1 onSizeClickListener = (Function1) argument;
                Intrinsics.checkNotNullParameter(self4, "$row");
                // The row's id is nullable: with no id, or no listener, the click does nothing.
                // Otherwise the id is narrowed to int and boxed again for the callback.
                Number num = self4.id;
                if (num != null) {
                    int it = num.intValue();
                    if (onSizeClickListener != null) {
                        onSizeClickListener.invoke(it);
                    }
                }
                return;
            case 5:
                Function1 onClick = (Function1) target;
                ColorModel model2 = (ColorModel) argument;
                Intrinsics.checkNotNullParameter(model2, "$model");
                if (onClick != null) {
                    onClick.invoke(model2);
                }
                return;
            case 6:
                PhotoAdapter photoAdapter = (PhotoAdapter) target;
                BaseListAdapter.ItemViewHolder $this$onBindItem = (BaseListAdapter.ItemViewHolder) argument;
                Intrinsics.checkNotNullParameter(photoAdapter, "this$0");
                Intrinsics.checkNotNullParameter($this$onBindItem, "$this_onBindItem");
                Function1 onPositionClick = photoAdapter.onPositionClick;
                if (onPositionClick != null) {
                    // The adapter position is passed through toDataIndex first, so the callback
                    // receives the data index rather than the raw position.
                    onPositionClick.invoke(photoAdapter.toDataIndex($this$onBindItem.getAdapterPosition()));
                }
                return;
            case 7:
                ProductDetailFragment self7 = (ProductDetailFragment) target;
                SizesTable sizesTable = (SizesTable) argument;
                int defaultOffset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(self7, "this$0");
                // The size selected in the view model, if any, supplies the id passed to the
                // dialog as current_size_id.
                Size selectedSize = self7.getViewModel().selectedSize;
                Number currentSizeId = selectedSize == null ? null : selectedSize.optionId;
                Intrinsics.checkNotNullParameter(sizesTable, "sizeTable");
                Bundle b = new Bundle();
                b.putParcelable("size_table", sizesTable);
                // The id key is added only when a size is selected, so otherwise the dialog's
                // arguments lack it.
                if (currentSizeId != null) b.putInt("current_size_id", currentSizeId.intValue());
                SizesDialog sizeTableFragment = new SizesDialog();
                sizeTableFragment.setArguments(b);
                // The dialog is shown from the product detail fragment under the tag
                // "SizeTableFragment".
                FragmentNavigation.show(self7, sizeTableFragment, "SizeTableFragment");
                return;
            default:
                TextView $this$onClick = (TextView) target;
                ProductListFragment this7 = (ProductListFragment) argument;
                int defaultIndex = ProductListFragment.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter($this$onClick, "$this_apply");
                Intrinsics.checkNotNullParameter(this7, "this$0");
                // This click performs no action of its own. It replaces this listener on the same
                // TextView with a ToolbarClickListener, so only later clicks reach that listener.
                $this$onClick.setOnClickListener(new ToolbarClickListener(this7, 4));
                return;
        }
    }

    public MultiClickListener(TextView $this$onClick, ProductListFragment this7) {
        // Kind 8 has no case label and is handled by the default branch.
        kind = 8;
        target = $this$onClick;
        argument = this7;
    }

    public MultiClickListener(SizesTable.Row self4, Function1 onSizeClickListener) {
        kind = 4;
        target = self4;
        argument = onSizeClickListener;
    }

    public MultiClickListener(DeliveryCompanySelectorView self0, UiDeliveryCompany company) {
        kind = 0;
        target = self0;
        argument = company;
    }

    public MultiClickListener(MainFragment self2, String globalAppLink) {
        kind = 2;
        target = self2;
        argument = globalAppLink;
    }

    /**
     * This constructor and the next two share a Function1 first parameter, and overload resolution
     * on the second argument's type selects kind 1, 3 or 5.
     */
    public MultiClickListener (Function1 self1, PhotoViewHolder photoVideoViewHolder) {
        kind = 1;
        target = self1;
        argument = photoVideoViewHolder;
    }

    public MultiClickListener(Function1 self3, SizeItem model) {
        kind = 3;
        target = self3;
        argument = model;
    }

    public MultiClickListener(Function1 onClick, ColorModel model) {
        kind = 5;
        target = onClick;
        argument = model;
    }

    public MultiClickListener(PhotoAdapter photoAdapter, BaseListAdapter.ItemViewHolder $this$onBindItem) {
        kind = 6;
        target = photoAdapter;
        argument = $this$onBindItem;
    }

    public MultiClickListener(ProductDetailFragment self7, SizesTable sizesTable) {
        kind = 7;
        target = self7;
        argument = sizesTable;
    }
}
