/*
 * Wraps one of seven list models and, through the kind code fixed by its constructor, picks the
 * layout id, builds the matching view holder and fills it. The layout id from getViewType doubles
 * as the view type. createViewHolder inflates that layout and wraps it, and bindViewHolder casts
 * the inherited item back to its model type and copies its values into the holder. Each bind
 * branch first checks the holder's class and leaves a holder of any other class untouched. Clicks
 * go out through listener objects built from the model, the holder and the given
 * ItemActionListener.
 */
package app.cart.address;

import android.content.Context;
import android.graphics.Color;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cart.ItemLongClickListener;
import app.cart.TaggedClickListener;
import app.cart.UiCheckout;
import app.categories.BottomBannerItem;
import app.categories.BannerClickListener;
import app.categories.BannerRowItem;
import app.categories.BannerViewHolder;
import app.categories.ContentViewHolder;
import app.config.DimensionCache;
import app.feedback.FeedbackItem;
import app.order.OrderInfoItem;
import app.order.OrderInfoViewHolder;
import app.productdetails.ReviewViewHolder;
import app.ui.decoration.BindableItem;
import app.ui.decoration.ItemActionListener;
import bindings.CheckoutBinding;
import bindings.OrderInfoBinding;
import bindings.TitleBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.melrovio.de.R;
import com.melrovio.de.databinding.ItemCellBannersViewHolderBinding;
import com.melrovio.de.databinding.ItemCellLargeTitleBinding;
import com.melrovio.ua.data.Feedback;
import profile.ProfileMenuItem;
import profile.InfoViewHolder;
import androidx.viewbinding.ViewBindings;

import java.util.Objects;

/**
 * One item class for several list cells; {@link #kind} selects the cell.
 */
public final class CheckoutAdapter extends BindableItem {

    /**
     * Cell code set once by the constructor overload: 0 CheckoutItem, 1 TitleItem, 2
     * BannerRowItem, 3 app.categories.TitleItem, 4 OrderInfoItem, 5 FeedbackItem, 6
     * ProfileMenuItem. Every switch sends any value outside 0 to 5 to the branch for 6. Each
     * branch casts item to the model its constructor took, so kind and item must stay paired.
     */
    public final int kind;

    /**
     * Each overload passes the model to BindableItem and records its kind. The overload is chosen
     * from the argument's static type, so the declared type of the model decides the cell.
     */
    public CheckoutAdapter(CheckoutItem item) {
        super(item);
        kind = 0;
    }

    public CheckoutAdapter(TitleItem item) {
        super(item);
        kind = 1;
    }

    public CheckoutAdapter(BannerRowItem item) {
        super(item);
        kind = 2;
    }

    /**
     * app.categories.TitleItem is a different class from the TitleItem of kind 1; the qualified
     * name selects this overload for kind 3.
     */
    public CheckoutAdapter(app.categories.TitleItem item) {
        super(item);
        kind = 3;
    }

    public CheckoutAdapter(OrderInfoItem item) {
        super(item);
        kind = 4;
    }

    public CheckoutAdapter(FeedbackItem item) {
        super(item);
        kind = 5;
    }

    public CheckoutAdapter(ProfileMenuItem item) {
        super(item);
        kind = 6;
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, ItemActionListener listener) {
        switch (kind) {
            case 0:
                if (holder instanceof SummaryViewHolder) {
                    SummaryViewHolder viewHolder = (SummaryViewHolder) holder;
                    CheckoutItem checkoutItem = (CheckoutItem) item;

                    Context context = viewHolder.itemView.getContext();

                    UiCheckout checkout = checkoutItem.checkout;

                    viewHolder.totalView.setText(checkout.totalCost);
                    viewHolder.itemCountView.setText(checkout.itemsCountText);
                    viewHolder.priceView.setText(checkout.totalWithoutDiscount);
                    viewHolder.deliveryView.setText(checkout.deliveryCost);
                    viewHolder.discountView.setText(checkout.totalDiscount);

                    viewHolder.upToFreeDeliveryView.setText(checkout.priceToFreeDelivery);
                    // The text is set first in any case, then the row is hidden when
                    // priceToFreeDelivery is null or has no characters; any non-empty text keeps
                    // it visible.
                    boolean isPriceEmpty = checkout.priceToFreeDelivery == null || checkout.priceToFreeDelivery.length() == 0;
                    viewHolder.upToFreeDeliveryView.setVisibility(isPriceEmpty ? View.GONE : View.VISIBLE);

                    // readyToPay both picks the label and enables the button, so a cart that is
                    // not ready shows the checkout label on a disabled button.
                    int textRes = checkout.readyToPay ? R.string.pay : R.string.checkout;
                    viewHolder.checkoutButton.setText(textRes);
                    viewHolder.checkoutButton.setEnabled(checkout.readyToPay);
                    // A new listener built from this item replaces the previous one on each bind.
                    viewHolder.checkoutButton.setOnClickListener(new DelayedAction(checkoutItem));

                    // A saturation of 0 removes all colour, so the three payment icons draw in
                    // grey; one filter object serves all three.
                    ColorMatrix matrix = new ColorMatrix();
                    matrix.setSaturation(0);
                    ColorMatrixColorFilter filter = new ColorMatrixColorFilter(matrix);

                    viewHolder.masterCardIcon.setColorFilter(filter);
                    viewHolder.visaIcon.setColorFilter(filter);
                    viewHolder.dssIcon.setColorFilter(filter);

                    // The newline puts termsAndConditions on its own line and counts toward the
                    // span start: with a 30-character prompt, the span runs from index 31 to the
                    // end of the text.
                    String terms = context.getString(R.string.byMakingOrderYouAccept) + '\n';
                    String termsAndConditions = context.getString(R.string.termsAndConditions);
                    TermsClickSpan span = new TermsClickSpan(checkoutItem);
                    SpannableStringBuilder builder = new SpannableStringBuilder(terms + termsAndConditions);

                    // With SPAN_EXCLUSIVE_EXCLUSIVE, text later inserted at either end of the span
                    // is not added to it.
                    builder.setSpan(span, terms.length(), builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                    viewHolder.termsView.setText(builder);
                    // LinkMovementMethod routes taps on the text to clickable spans; without it,
                    // taps on the span would not reach it.
                    viewHolder.termsView.setMovementMethod(LinkMovementMethod.getInstance());
                }
                return;
            case 1:
                if (holder instanceof CartTitleViewHolder) {
                    CartTitleViewHolder viewHolder = (CartTitleViewHolder) holder;
                    TitleItem titleItem = (TitleItem) item;
                    viewHolder.binding.title.setText(titleItem.title);
                }
                return;
            case 2:
                if (holder instanceof BannerViewHolder) {
                    BannerViewHolder viewHolder = (BannerViewHolder) holder;
                    BannerRowItem row = (BannerRowItem) item;
                    // The row has four banner fields, and each position's image, card and click
                    // index stay aligned, from first at index 0 to fourth at index 3.
                    BottomBannerItem first = row.firstBanner;
                    BottomBannerItem second = row.secondBanner;
                    BottomBannerItem third = row.thirdBanner;
                    BottomBannerItem fourth = row.fourthBanner;
                    ItemCellBannersViewHolderBinding binding = viewHolder.binding;
                    binding.ivFirst.setImageDrawable(first.icon);
                    ((ImageView) binding.ivSecond).setImageDrawable(second.icon);
                    ((ImageView) binding.ivThird).setImageDrawable(third.icon);
                    ((ImageView) binding.ivFourth).setImageDrawable(fourth.icon);
                    ((MaterialCardView) binding.cvFirst).setOnClickListener(new BannerClickListener(listener, first, viewHolder, 0));
                    ((MaterialCardView) binding.cvSecond).setOnClickListener(new BannerClickListener(listener, second, viewHolder, 1));
                    ((MaterialCardView) binding.cvThird).setOnClickListener(new BannerClickListener(listener, third, viewHolder, 2));
                    ((MaterialCardView) binding.cvFourth).setOnClickListener(new BannerClickListener(listener, fourth, viewHolder, 3));
                }
                return;
            case 3:
                if (holder instanceof ContentViewHolder) {
                    ContentViewHolder viewHolder = (ContentViewHolder) holder;
                    app.categories.TitleItem model = (app.categories.TitleItem) item;
                    TextView title = viewHolder.binding.title;
                    title.setText(model.title);
                    if (model.showDivider) {
                        // Gradient across the width of the rendered title text
                        float measureText = title.getPaint().measureText(title.getText().toString());
                        // The gradient line runs from the origin to (text width, text size). For
                        // example, a 200 px wide title at 48 px text size goes from (0,0) to
                        // (200,48), and REPEAT tiles the two colours again past that end.
                        LinearGradient gradient = new LinearGradient(0.0F, 0.0F, measureText, title.getTextSize(),
                                new int[]{Color.parseColor("#FFFF3399"), Color.parseColor("#FF310062")}, null,
                                Shader.TileMode.REPEAT);
                        title.getPaint().setShader(gradient);
                    } else {
                        // A recycled holder must not keep the gradient of a highlighted title.
                        title.getPaint().setShader(null);
                    }
                }
                return;
            case 4:
                if (holder instanceof OrderInfoViewHolder) {
                    OrderInfoViewHolder viewHolder = (OrderInfoViewHolder) holder;
                    OrderInfoItem model = (OrderInfoItem) item;
                    ((TextView) viewHolder.binding.tvReceiver).setText(model.receiver);
                    ((TextView) viewHolder.binding.tvAddress).setText(model.address);
                }
                return;
            case 5:
                if (holder instanceof ReviewViewHolder) {
                    ReviewViewHolder viewHolder = (ReviewViewHolder) holder;
                    FeedbackItem model = (FeedbackItem) item;
                    Feedback feedback = model.feedback;
                    // The rating comes from Feedback, the dateTimeView line from the item's own
                    // text, and the body from Feedback's text.
                    viewHolder.ratingBar.setRating(feedback.getRate());
                    viewHolder.dateTimeView.setText(model.text);
                    viewHolder.feedbackView.setText(feedback.getText());
                    // Both a tap and a long press go through the same ItemActionListener, each
                    // carrying this model and holder.
                    viewHolder.itemView.setOnClickListener(new TaggedClickListener(listener, model, viewHolder));
                    viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(listener, model, viewHolder));
                }
                return;
            default:
                // Reached for kind 6 and for any other value not handled above.
                if (holder instanceof InfoViewHolder) {
                    InfoViewHolder viewHolder = (InfoViewHolder) holder;
                    ProfileMenuItem model = (ProfileMenuItem) item;
                    viewHolder.tvTitle.setText(model.title);
                    Integer iconRes = model.iconRes;
                    // A null iconRes maps to resource 0, which leaves the icon without an image,
                    // and the icon is then hidden, so a recycled row does not keep an old icon.
                    int imageRes = iconRes == null ? 0 : iconRes.intValue();
                    viewHolder.ivIcon.setImageResource(imageRes);
                    viewHolder.ivIcon.setVisibility(model.iconRes != null ? View.VISIBLE : View.GONE);
                    viewHolder.tvValue.setText(model.value);
                    // value is read without a null check, so it must be non-null; an empty value
                    // hides the value view.
                    viewHolder.tvValue.setVisibility(model.value.length() > 0 ? View.VISIBLE : View.GONE);
                    viewHolder.itemView.setOnClickListener(new TaggedClickListener(listener, model, viewHolder));
                }
                return;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup group) {
        switch (kind) {
            case 0: {
                View view = LayoutInflater.from(group.getContext())
                        .inflate(R.layout.item_cell_checkout, group, false);
                // Children are looked up in this order, and the first missing one throws with its
                // resource name, so a layout lacking any of these ids fails here rather than
                // during binding.
                MaterialButton btnCheckout = (MaterialButton) requireView(view, R.id.btnCheckout);
                ImageView imgDss = (ImageView) requireView(view, R.id.imgDSS);
                ImageView imgMasterCard = (ImageView) requireView(view, R.id.imgMasterCard);
                ImageView imgVisa = (ImageView) requireView(view, R.id.imgVisa);
                AppCompatTextView tvDelivery = (AppCompatTextView) requireView(view, R.id.tvDelivery);
                AppCompatTextView tvDeliveryLabel = (AppCompatTextView) requireView(view, R.id.tvDeliveryLabel);
                AppCompatTextView tvDiscount = (AppCompatTextView) requireView(view, R.id.tvDiscount);
                AppCompatTextView tvDiscountLabel = (AppCompatTextView) requireView(view, R.id.tvDiscountLabel);
                AppCompatTextView tvItemCount = (AppCompatTextView) requireView(view, R.id.tvItemCount);
                AppCompatTextView tvPrice = (AppCompatTextView) requireView(view, R.id.tvPrice);
                TextView tvTerms = (TextView) requireView(view, R.id.tvTerms);
                AppCompatTextView tvTotal = (AppCompatTextView) requireView(view, R.id.tvTotal);
                AppCompatTextView tvTotalTitle = (AppCompatTextView) requireView(view, R.id.tvTotalTitle);
                AppCompatTextView tvUpToFreeDelivery = (AppCompatTextView) requireView(view, R.id.tvUpToFreeDelivery);
                // The inflated root must itself be the ConstraintLayout; any other root type fails
                // this cast.
                ConstraintLayout layout = (ConstraintLayout) view;
                CheckoutBinding binding = new CheckoutBinding(layout, btnCheckout, imgDss, imgMasterCard, imgVisa,
                        tvDelivery, tvDeliveryLabel, tvDiscount, tvDiscountLabel, tvItemCount, tvPrice, tvTerms,
                        tvTotal, tvTotalTitle, tvUpToFreeDelivery);
                return new SummaryViewHolder(binding);
            }
            case 1: {
                View view = LayoutInflater.from(group.getContext())
                        .inflate(R.layout.item_cell_cart_title, group, false);
                // The root of this layout is the title TextView itself, so the same view is passed
                // for both view arguments of the binding.
                Objects.requireNonNull(view, "rootView");
                TextView title = (TextView) view;
                TitleBinding binding = new TitleBinding(title, title, 0);
                return new CartTitleViewHolder(binding);
            }
            case 2: {
                View view = LayoutInflater.from(group.getContext())
                        .inflate(R.layout.item_cell_banners_view_holder, group, false);
                // All eight cards and images are required; a missing id throws before
                // ItemCellBannersViewHolderBinding.bind is called on the root.
                MaterialCardView cvFirst = (MaterialCardView) requireView(view, R.id.cvFirst);
                MaterialCardView cvFourth = (MaterialCardView) requireView(view, R.id.cvFourth);
                MaterialCardView cvSecond = (MaterialCardView) requireView(view, R.id.cvSecond);
                MaterialCardView cvThird = (MaterialCardView) requireView(view, R.id.cvThird);
                ImageView ivFirst = (ImageView) requireView(view, R.id.ivFirst);
                ImageView ivFourth = (ImageView) requireView(view, R.id.ivFourth);
                ImageView ivSecond = (ImageView) requireView(view, R.id.ivSecond);
                ImageView ivThird = (ImageView) requireView(view, R.id.ivThird);
                ConstraintLayout layout = (ConstraintLayout) view;
                ItemCellBannersViewHolderBinding binding = ItemCellBannersViewHolderBinding.bind(layout);
                return new BannerViewHolder(binding);
            }
            case 3: {
                View view = LayoutInflater.from(group.getContext())
                        .inflate(R.layout.item_cell_large_title, group, false);
                // Same pattern as the cart title: the root is the TextView and is passed as both
                // binding arguments.
                Objects.requireNonNull(view, "rootView");
                TextView title = (TextView) view;
                ItemCellLargeTitleBinding binding = new ItemCellLargeTitleBinding(title, title);
                return new ContentViewHolder(binding);
            }
            case 4: {
                View view = LayoutInflater.from(group.getContext()).inflate(R.layout.item_order_info, group, false);
                TextView tvAddress = (TextView) requireView(view, R.id.tvAddress);
                TextView tvAddressLabel = (TextView) requireView(view, R.id.tvAddressLabel);
                TextView tvReceiver = (TextView) requireView(view, R.id.tvReceiver);
                TextView tvReceiverLabel = (TextView) requireView(view, R.id.tvReceiverLabel);
                ConstraintLayout layout = (ConstraintLayout) view;
                OrderInfoBinding binding = new OrderInfoBinding(layout, tvAddress, tvAddressLabel, tvReceiver,
                        tvReceiverLabel);
                return new OrderInfoViewHolder(binding);
            }
            case 5: {
                // Inflated through inflateView with the layout id from getViewType, then narrowed
                // to the screen width minus four times 12 dp. If dpToPx(12) returns 36 on a 1080
                // px wide screen, the card is 1080 - 144 = 936 px wide.
                View view = inflateView(group, getViewType());
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                DimensionCache cache = DimensionCache.instance;
                // The width is written into the view's own LayoutParams object, so the change
                // applies when the view is next laid out.
                layoutParams.width = DimensionCache.screenWidthPx - cache.dpToPx(12) * 4;
                return new ReviewViewHolder(view);
            }
            default: {
                // Kind 6 and any other value get an InfoViewHolder over the inflated info layout.
                View view = inflateView(group, getViewType());
                return new InfoViewHolder(view);
            }
        }
    }

    @Override
    public int getViewType() {
        switch (kind) {
            case 0:
                return R.layout.item_cell_checkout;
            case 1:
                return R.layout.item_cell_cart_title;
            case 2:
                return R.layout.item_cell_banners_view_holder;
            case 3:
                return R.layout.item_cell_large_title;
            case 4:
                return R.layout.item_order_info;
            case 5:
                return R.layout.item_carousel_feedback;
            default:
                return R.layout.item_cell_info;
        }
    }

    // Looks up a required child view, failing with the resource name when it is missing
    private static View requireView(View root, int id) {
        // A null child means the inflated layout has no view with this id under root.
        View child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(id));
            // Throwing here keeps a binding from ever being built with a null child.
            throw new NullPointerException(message);
        }
        return child;
    }
}
