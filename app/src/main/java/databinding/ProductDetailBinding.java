/*
 * Holds every view of the product detail screen. These are the back, cart, favorite and share
 * buttons, the photo pager with its dot indicator, and the name, price, sale, rating and
 * description texts. They also cover the size and color lists, the feedback and similar-product
 * lists, a progress bar and a nested error binding. The owner finds each view and passes them all
 * to the constructor, and nothing here inflates or checks them. The seven alias fields are filled
 * from constructor arguments, not from separate views, so both names of a pair always point at the
 * same object.
 */
package databinding;

import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.melrovio.ua.global.customview.scrollingpagerindicator.ScrollingPagerIndicator;

import app.productdetails.databinding.ErrorContainerBinding;

/**
 * Binding of fragment_product_detail; ProductDetailFragment looks its views up and builds it. The
 * observers read some views under a second name (errorLayout, ratingBar, tvReviewCount,
 * shareButton, addToCartButton, favoriteButton, productCard).
 */
public final class ProductDetailBinding implements ViewBinding {
  @NonNull public final ConstraintLayout root;
  @NonNull public final MaterialButton btnBack;
  @NonNull public final MaterialButton btnCart;
  @NonNull public final MaterialButton btnFavorite;
  @NonNull public final MaterialButton btnShare;
  @NonNull public final LinearLayout buttonsContainer;
  @NonNull public final ConstraintLayout container;
  @NonNull public final LinearLayout containerParameters;
  @NonNull public final CoordinatorLayout cvProduct;
  /**
   * This is a nested binding, so the error views are reached through its own fields.
   */
  @NonNull public final ErrorContainerBinding errorContainer;
  /**
   * A ScrollingPagerIndicator whose dot count and position are set apart from vpPhotos. Nothing in
   * this binding links the two, so they stay in step only if the owner drives both.
   */
  @NonNull public final ScrollingPagerIndicator indicator;
  @NonNull public final FrameLayout indicatorContainer;
  @NonNull public final NestedScrollView nestedScrollView;
  @NonNull public final ProgressBar progress;
  @NonNull public final RatingBar rateBar;
  @NonNull public final RecyclerView rvColors;
  @NonNull public final RecyclerView rvFeedback;
  @NonNull public final RecyclerView rvFeedbackPhotos;
  @NonNull public final RecyclerView rvSimilarProducts;
  @NonNull public final RecyclerView rvSize;
  @NonNull public final TextView tvDescription;
  @NonNull public final TextView tvFeedbackLabel;
  @NonNull public final TextView tvName;
  @NonNull public final TextView tvPrice;
  @NonNull public final TextView tvRate;
  @NonNull public final TextView tvSale;
  @NonNull public final TextView tvShowFeedback;
  @NonNull public final TextView tvSimilarTitle;
  @NonNull public final TextView tvTableSize;
  @NonNull public final TextView tvTableSizeTitle;
  @NonNull public final ViewPager2 vpPhotos;

  /**
   * Each alias copies a reference, so a change made through either name, such as text, visibility
   * or a listener, shows on the one shared view. The fields are final, so an alias can never be
   * pointed elsewhere.
   */
  @NonNull public final ErrorContainerBinding errorLayout;
  @NonNull public final RatingBar ratingBar;
  @NonNull public final TextView tvReviewCount;
  @NonNull public final MaterialButton shareButton;
  @NonNull public final MaterialButton addToCartButton;
  @NonNull public final MaterialButton favoriteButton;
  @NonNull public final CoordinatorLayout productCard;

  /**
   * The 31 arguments follow field declaration order. Neighbours of one type (four MaterialButtons,
   * five RecyclerViews, ten TextViews) must be passed in exactly that order, because the compiler
   * cannot tell them apart.
   */
  public ProductDetailBinding(@NonNull ConstraintLayout root, @NonNull MaterialButton btnBack,
      @NonNull MaterialButton btnCart, @NonNull MaterialButton btnFavorite, @NonNull MaterialButton btnShare,
      @NonNull LinearLayout buttonsContainer, @NonNull ConstraintLayout container,
      @NonNull LinearLayout containerParameters, @NonNull CoordinatorLayout cvProduct,
      @NonNull ErrorContainerBinding errorContainer, @NonNull ScrollingPagerIndicator indicator,
      @NonNull FrameLayout indicatorContainer, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progress, @NonNull RatingBar rateBar, @NonNull RecyclerView rvColors,
      @NonNull RecyclerView rvFeedback, @NonNull RecyclerView rvFeedbackPhotos,
      @NonNull RecyclerView rvSimilarProducts, @NonNull RecyclerView rvSize, @NonNull TextView tvDescription,
      @NonNull TextView tvFeedbackLabel, @NonNull TextView tvName, @NonNull TextView tvPrice,
      @NonNull TextView tvRate, @NonNull TextView tvSale, @NonNull TextView tvShowFeedback,
      @NonNull TextView tvSimilarTitle, @NonNull TextView tvTableSize, @NonNull TextView tvTableSizeTitle,
      @NonNull ViewPager2 vpPhotos) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnCart = btnCart;
    this.btnFavorite = btnFavorite;
    this.btnShare = btnShare;
    this.buttonsContainer = buttonsContainer;
    this.container = container;
    this.containerParameters = containerParameters;
    this.cvProduct = cvProduct;
    this.errorContainer = errorContainer;
    this.indicator = indicator;
    this.indicatorContainer = indicatorContainer;
    this.nestedScrollView = nestedScrollView;
    this.progress = progress;
    this.rateBar = rateBar;
    this.rvColors = rvColors;
    this.rvFeedback = rvFeedback;
    this.rvFeedbackPhotos = rvFeedbackPhotos;
    this.rvSimilarProducts = rvSimilarProducts;
    this.rvSize = rvSize;
    this.tvDescription = tvDescription;
    this.tvFeedbackLabel = tvFeedbackLabel;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
    this.tvRate = tvRate;
    this.tvSale = tvSale;
    this.tvShowFeedback = tvShowFeedback;
    this.tvSimilarTitle = tvSimilarTitle;
    this.tvTableSize = tvTableSize;
    this.tvTableSizeTitle = tvTableSizeTitle;
    this.vpPhotos = vpPhotos;
    // The aliases map errorLayout to errorContainer, ratingBar to rateBar, tvReviewCount to
    // tvRate, shareButton to btnShare, addToCartButton to btnCart, favoriteButton to btnFavorite
    // and productCard to cvProduct. Renaming or retyping a source field means updating its alias
    // here too.
    this.errorLayout = errorContainer;
    this.ratingBar = rateBar;
    this.tvReviewCount = tvRate;
    this.shareButton = btnShare;
    this.addToCartButton = btnCart;
    this.favoriteButton = btnFavorite;
    this.productCard = cvProduct;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // getRoot returns the outer root, not container, which is a separate ConstraintLayout field.
    return root;
  }
}
