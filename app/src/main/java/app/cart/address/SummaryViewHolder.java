/*
 * Holds direct references to the views of the order summary row, so that an adapter can fill in
 * texts, the button and the icons without going back to the binding. All fields are final and are
 * assigned in the constructor.
 */
package app.cart.address;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import bindings.CheckoutBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holder for the order summary row: totals, price breakdown, free-delivery hint, checkout button,
 * terms text and payment icons.
 */
public final class SummaryViewHolder extends RecyclerView.ViewHolder {
    /**
     * The three image fields hold the payment icons; this class never changes what they show.
     */
    public final ImageView dssIcon;
    /**
     * Button that callers wire up to start checkout; no click listener is set here.
     */
    public final MaterialButton checkoutButton;
    public final ImageView masterCardIcon;
    public final ImageView visaIcon;
    public final AppCompatTextView totalView;
    /**
     * A plain TextView, unlike the other texts, so it can carry spans such as a clickable terms
     * link.
     */
    public final TextView termsView;
    public final AppCompatTextView itemCountView;
    public final AppCompatTextView deliveryView;
    public final AppCompatTextView priceView;

    /**
     * Discount and free-delivery texts are held like the others; whether they are shown is left to
     * the code that binds them.
     */
    public final AppCompatTextView discountView;
    public final AppCompatTextView upToFreeDeliveryView;

    /**
     * Each view is read once from the binding into a final field, so a holder stays tied to the
     * binding it was created with. The class only holds references and has no logic of its own.
     */
    public SummaryViewHolder(final CheckoutBinding binding) {
        // The binding's root view becomes itemView, which RecyclerView recycles together with this
        // holder.
        super(binding.rootView);
        // Each lookup goes through checkNotNullExpressionValue, which throws a
        // NullPointerException naming the binding field if a view is missing from the layout.
        final AppCompatTextView tvTotal = binding.tvTotal;
        Intrinsics.checkNotNullExpressionValue(tvTotal, "binding.tvTotal");
        this.totalView = tvTotal;
        final AppCompatTextView tvItemCount = binding.tvItemCount;
        Intrinsics.checkNotNullExpressionValue(tvItemCount, "binding.tvItemCount");
        this.itemCountView = tvItemCount;
        final AppCompatTextView tvPrice = binding.tvPrice;
        Intrinsics.checkNotNullExpressionValue(tvPrice, "binding.tvPrice");
        this.priceView = tvPrice;
        final AppCompatTextView tvDelivery = binding.tvDelivery;
        Intrinsics.checkNotNullExpressionValue(tvDelivery, "binding.tvDelivery");
        this.deliveryView = tvDelivery;
        final AppCompatTextView tvDiscount = binding.tvDiscount;
        Intrinsics.checkNotNullExpressionValue(tvDiscount, "binding.tvDiscount");
        this.discountView = tvDiscount;
        final AppCompatTextView tvUpToFreeDelivery = binding.tvUpToFreeDelivery;
        Intrinsics.checkNotNullExpressionValue(tvUpToFreeDelivery, "binding.tvUpToFreeDelivery");
        this.upToFreeDeliveryView = tvUpToFreeDelivery;
        final MaterialButton btnCheckout = binding.btnCheckout;
        Intrinsics.checkNotNullExpressionValue(btnCheckout, "binding.btnCheckout");
        this.checkoutButton = btnCheckout;
        final TextView tvTerms = binding.tvTerms;
        Intrinsics.checkNotNullExpressionValue(tvTerms, "binding.tvTerms");
        this.termsView = tvTerms;
        final ImageView imgMasterCard = binding.imgMasterCard;
        Intrinsics.checkNotNullExpressionValue(imgMasterCard, "binding.imgMasterCard");
        this.masterCardIcon = imgMasterCard;
        final ImageView imgVisa = binding.imgVisa;
        Intrinsics.checkNotNullExpressionValue(imgVisa, "binding.imgVisa");
        this.visaIcon = imgVisa;
        final ImageView imgDSS = binding.imgDSS;
        Intrinsics.checkNotNullExpressionValue(imgDSS, "binding.imgDSS");
        this.dssIcon = imgDSS;
    }
}
