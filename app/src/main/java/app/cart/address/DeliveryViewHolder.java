/*
 * Holds the delivery cell's selector, terms text and collapse view taken from its binding. After a
 * company has been chosen, it copies that choice into the collapse header and the item's delivery
 * info. The constructor casts each binding field and rejects null. saveSelectedCompany reads the
 * selector, so it only has effect after the selector has been populated and a company selected.
 */
package app.cart.address;

import android.content.Context;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.R;
import com.melrovio.ua.screens.cart.ui.CollapseView;
import com.melrovio.ua.screens.cart.ui.DeliveryCompanySelectorView;

import app.cart.ContextUtils;
import app.cart.UiDeliveryCompany;
import app.cart.UiDeliveryInfo;
import app.databinding.DeliveryBinding;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class DeliveryViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE = 0;
    public final CollapseView collapseView;
    public final DeliveryCompanySelectorView deliverySelector;
    public final AppCompatTextView termsView;

    /**
     * Each binding field is cast to its concrete view class. A null field throws
     * NullPointerException, and a wrong type throws ClassCastException.
     */
    public DeliveryViewHolder(DeliveryBinding deliveryBinding) {
        super((ConstraintLayout) deliveryBinding.rootView);
        DeliveryCompanySelectorView selector = (DeliveryCompanySelectorView) deliveryBinding.deliverySelector;
        Intrinsics.checkNotNullExpressionValue(selector, "binding.deliverySelector");
        this.deliverySelector = selector;
        CollapseView collapse = (CollapseView) deliveryBinding.viewCollapse;
        Intrinsics.checkNotNullExpressionValue(collapse, "binding.viewCollapse");
        this.collapseView = collapse;
        AppCompatTextView terms = (AppCompatTextView) deliveryBinding.tvDeliveryTerms;
        Intrinsics.checkNotNullExpressionValue(terms, "binding.tvDeliveryTerms");
        this.termsView = terms;
    }

    /**
     * Does nothing when no company is selected. Otherwise it sets the header to the delivery label
     * and "price, interval", for example "5, 2-3 days". It then stores the selection in
     * selectedDelivery, assigns the same companies list back, and copies the view's current
     * collapsed flag into the item, so the item matches what the cell shows.
     */
    public final void saveSelectedCompany(DeliveryItem deliveryItem) {
        Context context = this.itemView.getContext();
        UiDeliveryCompany selectedCompany = this.deliverySelector.getSelectedCompany();
        if (selectedCompany == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(context, "context");
        this.collapseView.setTitles(ContextUtils.getString(context, R.string.delivery), selectedCompany.price + ", " + selectedCompany.deliveryInterval);
        UiDeliveryInfo uiDeliveryInfo = deliveryItem.delivery;
        uiDeliveryInfo.selectedDelivery = this.deliverySelector.getSelectedCompany();
        List<UiDeliveryCompany> companies = deliveryItem.delivery.companies;
        Intrinsics.checkNotNullParameter(companies, "<set-?>");
        uiDeliveryInfo.companies = companies;
        uiDeliveryInfo.collapsed = this.collapseView.isCollapsed();
    }
}
