/*
 * Feeds a RecyclerView with a mixed catalog list of section titles, a loading row and product
 * cards. getItemViewType maps each entry of items to a type code, onCreateViewHolder inflates the
 * matching row for that code, and onBindViewHolder fills it from the entry. Product cards read
 * hideAdult and listener at bind time and capture the listener into fresh click handlers, which
 * forward favorite, cart and card taps through ProductActionListener. Changing items, hideAdult or
 * listener affects only rows bound afterwards.
 */
package app.catalog;

import kotlin.jvm.internal.Intrinsics;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.de.R;
import com.melrovio.ua.data.Product;
import com.melrovio.ua.global.customview.scrollingpagerindicator.ScrollingPagerIndicator;

import app.config.ViewMode;

import com.melrovio.de.databinding.ItemCellProductBinding;
import com.melrovio.de.databinding.ItemCellProgressBinding;
import com.melrovio.de.databinding.ItemCellProductTitleBinding;

import app.ui.decoration.ProgressViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.looping.pager.PagerIndicatorBinder;

import app.product.data.ProductLink;

import app.productdetails.PhotoAdapter;

import coil.transform.RoundedCornersTransformation;

public final class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Captured into each card's click handlers during binding. Null is allowed, and then taps do
     * nothing beyond the press animation.
     */
    public ProductActionListener listener;
    /**
     * When true, no card gets the adult cover, because the cover condition requires this flag to
     * be false.
     */
    public boolean hideAdult;
    /**
     * Indexed directly by adapter position in getItemCount, getItemViewType and onBindViewHolder,
     * so replacing or editing it without notifying the RecyclerView leaves rows stale or out of
     * range.
     */
    public List<CatalogItem> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Item and holder types are checked separately. A mismatched pair, such as a title item on
        // a product holder, binds nothing and leaves the row as it was.
        CatalogItem item = items.get(position);
        if (item instanceof CatalogItem.TitleItem) {
            if (holder instanceof BindingViewHolder) {
                BindingViewHolder bh2 = (BindingViewHolder) holder;
                String title = ((CatalogItem.TitleItem) item).title;
                Intrinsics.checkNotNullParameter(title, "title");
                bh2.binding.title.setText(title);
            }
        } else if (item instanceof CatalogItem.ProductItem && holder instanceof ProductViewHolder) {
            ProductViewHolder pv2 = (ProductViewHolder) holder;
            CatalogItem.ProductItem model = (CatalogItem.ProductItem) item;
            boolean isAdult = this.hideAdult;
            ProductActionListener listener = this.listener;
            Intrinsics.checkNotNullParameter(model, "model");
            // Adult products are covered unless adult content is already allowed
            boolean adult = Intrinsics.areEqual(model.product.isAdult, Boolean.TRUE) && !isAdult;
            // Only uncovered cards wire the photo pager. The holder's shared imageAdapter is
            // attached, the indicator is linked, and the photo list is loaded. bindImage then gets
            // a fresh ImageLoadAction carrying this bind's listener, model and holder.
            if (!adult) {
                ViewPager2 viewPager = pv2.pager;
                viewPager.setAdapter(pv2.imageAdapter);
                PagerIndicatorBinder.attachAdapter(viewPager, pv2.imageAdapter, pv2.indicator);
                PagerIndicatorBinder.setImages(pv2.imageAdapter, model.photos, pv2.pager, pv2.indicator);
                pv2.imageAdapter.bindImage = new ImageLoadAction(listener, model, pv2);
            }
            // url stays null when there is no photo, and the null is then passed to the image
            // request unchanged.
            ProductLink fu = kotlin.collections.CollectionsKt.firstOrNull(model.photos);
            String url = fu == null ? null : fu.url;
            // Covered cards show the first photo in the cover image, requested through Coil's
            // app-wide loader with 40-pixel rounded corners. enqueue runs asynchronously, so the
            // image arrives after binding returns.
            if (adult) {
                ImageView iv = pv2.adultImage;
                Context context = iv.getContext();
                Intrinsics.checkNotNullExpressionValue(context,
                        "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                Context builderContext = iv.getContext();
                Intrinsics.checkNotNullExpressionValue(builderContext, "context");
                coil.request.ImageRequest.Builder builder = new coil.request.ImageRequest.Builder(builderContext);
                builder.data(url);
                builder.target(iv);
                coil.transform.Transformation[] transformations = {new RoundedCornersTransformation(40)};
                Intrinsics.checkNotNullParameter(transformations, "transformations");
                List list = kotlin.collections.ArraysKt.toList(transformations);
                Intrinsics.checkNotNullParameter(list, "transformations");
                builder.transformations(list);
                imageLoader.enqueue(builder.build());
            }
            FrameLayout flAdult = pv2.adultContainer;
            // Visibility is set on every bind in both directions, so a recycled holder never keeps
            // a cover from an earlier product.
            flAdult.setVisibility(adult ? View.VISIBLE : View.GONE);
            pv2.saleText.setText(model.saleText);
            TextView tvPrice = pv2.priceText;
            tvPrice.setText(model.priceText);
            // 16 is Paint.STRIKE_THRU_TEXT_FLAG. OR-ing it keeps the other paint flags and strikes
            // the price through on every bind.
            tvPrice.setPaintFlags(pv2.priceText.getPaintFlags() | 16);
            pv2.nameText.setText(model.nameText);
            Product product = model.product;
            pv2.ratingBar.setRating(product.rating);
            // The rating text shows the feedback count, not the rating value.
            pv2.ratingText.setText(String.valueOf(product.feedbacks));
            Product product2 = model.product;
            ImageView ivFavorite = pv2.favoriteButton;
            // adult ^ true equals !adult, so the favorite button hides on covered cards. Its
            // selected state comes only from model.favorite, so a change shows only after the row
            // is rebound.
            ivFavorite.setVisibility(adult ^ true ? View.VISIBLE : View.GONE);
            ivFavorite.setSelected(model.favorite);
            // New handlers replace any from an earlier bind, so a recycled holder reports the
            // product it now shows. Kind 0 is the favorite action and kind 1 the cart action.
            ivFavorite.setOnClickListener(new ProductActionClickListener(pv2, listener, product2, 0));
            ImageView btnCart = pv2.cartButton;
            // The cart button needs an uncovered card and at least one size; an empty sizes list
            // hides it.
            btnCart.setVisibility(!adult && !model.product.sizes.isEmpty() ? View.VISIBLE : View.GONE);
            btnCart.setOnClickListener(new ProductActionClickListener(pv2, listener, product2, 1));
            // Cover taps and card taps both end in onProductClick. Kinds 0 and 1 differ only in
            // which view carries the handler.
            pv2.adultContainer.setOnClickListener(new ProductClickListener(listener, model, pv2, 0));
            pv2.itemView.setOnClickListener(new ProductClickListener(listener, model, pv2, 1));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Types 1 and 2 get the title and loader rows. Every other code, including the product
        // code 0, gets a product card.
        if (viewType != 1) {
            if (viewType != 2) {
                View view4 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_product, parent, false);
                // rv always holds the ID being looked up, so the exception below names the first
                // child view missing from the layout.
                int rv = R.id.btnCart;
                ImageView btnCart = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.btnCart);
                if (btnCart != null) {
                    rv = R.id.cardView;
                    MaterialCardView cardView = (MaterialCardView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.cardView);
                    if (cardView != null) {
                        rv = R.id.flAdult;
                        FrameLayout flAdult2 = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.flAdult);
                        if (flAdult2 != null) {
                            rv = R.id.indicator;
                            ScrollingPagerIndicator indicator2 = (ScrollingPagerIndicator) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.indicator);
                            if (indicator2 != null) {
                                rv = R.id.indicatorContainer;
                                FrameLayout indicatorContainer = (FrameLayout) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.indicatorContainer);
                                if (indicatorContainer != null) {
                                    rv = R.id.ivAdult;
                                    ImageView adult1 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.ivAdult);
                                    if (adult1 != null) {
                                        rv = R.id.ivCircleAdult;
                                        ImageView circleAdult = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.ivCircleAdult);
                                        if (circleAdult != null) {
                                            rv = R.id.ivFavorite;
                                            ImageView ivFavorite2 = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.ivFavorite);
                                            if (ivFavorite2 != null) {
                                                rv = R.id.ratingBar;
                                                RatingBar ratingBar2 = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.ratingBar);
                                                if (ratingBar2 != null) {
                                                    rv = R.id.tvAdult;
                                                    TextView adult2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.tvAdult);
                                                    if (adult2 != null) {
                                                        rv = R.id.tvName;
                                                        TextView name2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.tvName);
                                                        if (name2 != null) {
                                                            rv = R.id.tvPrice;
                                                            TextView price2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.tvPrice);
                                                            if (price2 != null) {
                                                                rv = R.id.tvRating;
                                                                TextView rating2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.tvRating);
                                                                if (rating2 != null) {
                                                                    rv = R.id.tvSale;
                                                                    TextView sale2 = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.tvSale);
                                                                    if (sale2 != null) {
                                                                        rv = R.id.viewPager;
                                                                        ViewPager2 viewPager2 = (ViewPager2) androidx.viewbinding.ViewBindings.findChildViewById(view4, R.id.viewPager);
                                                                        if (viewPager2 != null) {
                                                                            // All fifteen children must be found before the
                                                                            // holder is built. The root is cast to FrameLayout,
                                                                            // so a layout with a different root type throws
                                                                            // ClassCastException.
                                                                            return new ProductViewHolder(new ItemCellProductBinding((FrameLayout) view4, btnCart, cardView, flAdult2, indicator2, indicatorContainer, adult1, circleAdult, ivFavorite2, ratingBar2, adult2, name2, price2, rating2, sale2, viewPager2));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(view4.getResources().getResourceName(rv)));
            }
            View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_progress, parent, false);
            Objects.requireNonNull(view3, "rootView");
            // The loader layout's root is itself the ProgressBar, so it is cast and bound
            // directly.
            ProgressBar rootView = (ProgressBar) view3;
            return new ProgressViewHolder(ItemCellProgressBinding.bind(rootView));
        }
        View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_product_title, parent, false);
        Objects.requireNonNull(view2, "rootView");
        // The title layout's root is the TextView. It is passed twice, as the root and as the
        // title field that onBindViewHolder writes to.
        TextView rootView2 = (TextView) view2;
        return new BindingViewHolder(new ItemCellProductTitleBinding(rootView2, rootView2));
    }

    @Override
    public int getItemCount() {
        // Counts every entry, including titles and the loader row, not just products.
        return items.size();
    }

    // 1 = title, 2 = loader, 0 = product
    @Override
    public int getItemViewType(int position) {
        // A null entry, or any CatalogItem subtype not tested below, matches no branch and throws
        // NoWhenBranchMatchedException.
        CatalogItem item = items.get(position);
        if (item instanceof CatalogItem.TitleItem) {
            return 1;
        }
        if (item instanceof CatalogItem.LoaderItem) {
            return 2;
        }
        if (item instanceof CatalogItem.ProductItem) {
            return 0;
        }
        throw new kotlin.NoWhenBranchMatchedException();
    }

    /**
     * Looks up the card's child views once at creation so that binds avoid lookups. It owns one
     * PhotoAdapter, which is reused for every product this holder shows.
     */
    public final class ProductViewHolder extends RecyclerView.ViewHolder {
        public final ViewPager2 pager;
        public final ScrollingPagerIndicator indicator;
        public final TextView saleText;
        public final TextView priceText;
        public final ImageView favoriteButton;
        public final ImageView cartButton;
        public final TextView nameText;
        public final FrameLayout adultContainer;
        public final ImageView adultImage;
        public final RatingBar ratingBar;
        public final TextView ratingText;
        public final PhotoAdapter imageAdapter;

        public ProductViewHolder(ItemCellProductBinding binding2) {
            super(binding2.getRoot());
            ViewPager2 viewPager2 = binding2.viewPager;
            Intrinsics.checkNotNullExpressionValue(viewPager2, "binding.viewPager");
            this.pager = viewPager2;
            ScrollingPagerIndicator scrollingPagerIndicator = binding2.indicator;
            Intrinsics.checkNotNullExpressionValue(scrollingPagerIndicator, "binding.indicator");
            this.indicator = scrollingPagerIndicator;
            TextView textView = binding2.tvSale;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvSale");
            this.saleText = textView;
            TextView textView2 = binding2.tvPrice;
            Intrinsics.checkNotNullExpressionValue(textView2, "binding.tvPrice");
            this.priceText = textView2;
            ImageView imageView = binding2.ivFavorite;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.ivFavorite");
            this.favoriteButton = imageView;
            ImageView imageView2 = binding2.btnCart;
            Intrinsics.checkNotNullExpressionValue(imageView2, "binding.btnCart");
            this.cartButton = imageView2;
            TextView textView3 = binding2.tvName;
            Intrinsics.checkNotNullExpressionValue(textView3, "binding.tvName");
            this.nameText = textView3;
            FrameLayout frameLayout = binding2.flAdult;
            Intrinsics.checkNotNullExpressionValue(frameLayout, "binding.flAdult");
            this.adultContainer = frameLayout;
            ImageView imageView3 = binding2.ivAdult;
            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.ivAdult");
            this.adultImage = imageView3;
            RatingBar ratingBar2 = binding2.ratingBar;
            Intrinsics.checkNotNullExpressionValue(ratingBar2, "binding.ratingBar");
            this.ratingBar = ratingBar2;
            TextView textView4 = binding2.tvRating;
            Intrinsics.checkNotNullExpressionValue(textView4, "binding.tvRating");
            this.ratingText = textView4;
            PhotoAdapter imageAdapter = new PhotoAdapter(ViewMode.List);
            // A tap on a photo acts like a tap on the whole card
            final class PositionClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
                @Override
                public Object invoke(Object o) {
                    ((Number) o).intValue();
                    // The photo index is unboxed and then discarded. callOnClick fires the card's
                    // own handler set by onBindViewHolder, and it does nothing if no handler has
                    // been set yet.
                    ProductViewHolder.this.itemView.callOnClick();
                    return kotlin.Unit.INSTANCE;
                }

                public PositionClickAction() {
                    super(1);
                }
            }
            // Set once here, so the photo-tap behaviour survives every rebind; only bindImage is
            // replaced on each bind.
            imageAdapter.onPositionClick = new PositionClickAction();
            this.imageAdapter = imageAdapter;
        }

        /**
         * Shrinks the view to 80% on both axes over 150 ms, then grows it back over another 150
         * ms. Example: the scale is about 0.9 at 75 ms, 0.8 at 150 ms and 1.0 again at 300 ms.
         */
        public final void animatePress(View view) {
            ObjectAnimator duration = ObjectAnimator.ofFloat(view, View.SCALE_X, 1.0f, 0.8f).setDuration((long) 150);
            Intrinsics.checkNotNullExpressionValue(duration, "ofFloat(view, View.SCALE_X, 1.0f, 0.8f).setDuration(duration)");
            ObjectAnimator duration2 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 1.0f, 0.8f).setDuration((long) 150);
            Intrinsics.checkNotNullExpressionValue(duration2, "ofFloat(view, View.SCALE_Y, 1.0f, 0.8f).setDuration(duration)");
            ObjectAnimator duration3 = ObjectAnimator.ofFloat(view, View.SCALE_X, 0.8f, 1.0f).setDuration((long) 150);
            Intrinsics.checkNotNullExpressionValue(duration3, "ofFloat(view, View.SCALE_X, 0.8f, 1.0f).setDuration(duration)");
            ObjectAnimator duration4 = ObjectAnimator.ofFloat(view, View.SCALE_Y, 0.8f, 1.0f).setDuration((long) 150);
            Intrinsics.checkNotNullExpressionValue(duration4, "ofFloat(view, View.SCALE_Y, 0.8f, 1.0f).setDuration(duration)");
            AnimatorSet set = new AnimatorSet();
            // play(...).after(...) starts the grow-X step when the shrink-X step ends. The second
            // playTogether starts grow-Y together with grow-X, so the two phases run in sequence
            // on both axes.
            set.playTogether(duration, duration2);
            set.play(duration3).after(duration);
            set.playTogether(duration3, duration4);
            set.start();
        }
    }

    /**
     * Click callbacks receive the holder's adapter position, read at the moment of the tap.
     */
    public interface ProductActionListener {
        /**
         * Called for taps on the card itself, on any of its photos, or on its adult cover.
         */
        void onProductClick(Product product, int position);

        /**
         * The adapter never flips the button's selected state itself, so the listener must update
         * the model's favorite flag and rebind the row to show the change.
         */
        void onFavoriteClick(Product product, int position);

        /**
         * Reachable only from uncovered cards with at least one size, because the cart button is
         * hidden otherwise.
         */
        void onCartClick(Product product, int position);

        void onImageBound(ImageView imageView, String url, Product product, int position, int photoPosition);
    }
}
