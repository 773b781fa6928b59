/*
 * One Observer class serves five of the fragment's streams, chosen by caseIndex: 0 is the product
 * Resource state, 1 the color list, 2 similar products, 3 the favorite flag, and any other value
 * the feedback state. Each branch reads fragment.binding and asserts it is non-null, so emissions
 * must only arrive while the fragment's view exists. Case 0 and the default branch both set the
 * feedback label and the show-feedback link, so whichever emits last decides their visibility.
 * Adapters held by the fragment are skipped when null.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.melrovio.de.R;
import com.melrovio.ua.data.SizesTable;
import com.melrovio.ua.global.customview.DotsView;
import com.melrovio.ua.global.customview.scrollingpagerindicator.ScrollingPagerIndicator;

import app.cart.TaggedClickListener;
import databinding.ProductDetailBinding;
import app.feedback.FeedbackState;
import app.feedback.FeedbackAdapter;
import app.cart.address.MultiClickListener;
import app.ui.decoration.ItemAdapter;
import app.product.data.ProductLink;
import app.product.data.ProductScreenModel;
import app.looping.pager.PagerIndicatorBinder;
import app.screens.sizes.SizeItem;
import app.checkout.Resource;

import java.util.List;

public final class ProductDetailsObserver implements Observer {
    /**
     * Fixed at construction; each observer instance handles exactly one stream kind.
     */
    public final int caseIndex;
    public final ProductDetailFragment fragment;

    public ProductDetailsObserver(ProductDetailFragment productDetailFragment, int index) {
        this.caseIndex = index;
        this.fragment = productDetailFragment;
    }

    // The case index selects which of the fragment's LiveData streams this observer handles.
    @Override
    public final void onChanged(Object obj) {
        int index = this.caseIndex;
        // Starts as GONE. Cases 1, 2 and the default switch it to VISIBLE only when their list is
        // non-empty.
        int visibility = View.GONE;
        switch (index) {
            case 0: {
                ProductDetailFragment fragment = this.fragment;
                Resource resource = (Resource) obj;
                int offset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Loading hides the content, the buttons and the error layout, and shows only the
                // progress view.
                if (resource instanceof Resource.Loading) {
                    ProductDetailBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View buttonsContainer = binding.buttonsContainer;
                    Intrinsics.checkNotNullExpressionValue(buttonsContainer, "buttonsContainer");
                    buttonsContainer.setVisibility(View.GONE);
                    View container = binding.container;
                    Intrinsics.checkNotNullExpressionValue(container, "container");
                    container.setVisibility(View.GONE);
                    View errorContainer = binding.errorLayout.root;
                    Intrinsics.checkNotNullExpressionValue(errorContainer, "errorContainer.errorContainer");
                    errorContainer.setVisibility(View.GONE);
                    View progress = binding.progress;
                    Intrinsics.checkNotNullExpressionValue(progress, "progress");
                    progress.setVisibility(View.VISIBLE);
                    return;
                } else if (resource instanceof Resource.Data) {
                    ProductDetailBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ProductScreenModel model = (ProductScreenModel) ((Resource.Data) resource).value;
                    List images = model.links;
                    List<SizeItem> sizes = model.displaySizes;
                    int reviewCount = model.reviewCount;
                    SizesTable sizesTable = model.sizesTable;
                    List<ProductSpec> parameters = model.detailParameters;
                    // Sizes are shown when there are several, or a single one with a non-empty name.
                    boolean showSizes = sizes.size() > 1 || (sizes.size() == 1 && sizes.get(0).size.name.length() > 0);
                    PhotoAdapter photoAdapter = fragment.photoAdapter;
                    if (photoAdapter != null) {
                        ViewPager2 viewPager2 = binding.vpPhotos;
                        Intrinsics.checkNotNullExpressionValue(viewPager2, "vpPhotos");
                        ScrollingPagerIndicator scrollingPagerIndicator = binding.indicator;
                        Intrinsics.checkNotNullExpressionValue(scrollingPagerIndicator, "indicator");
                        // Hands the new image list to the pager and its indicator, then replaces
                        // the per-image binder with one that captures this same list.
                        PagerIndicatorBinder.setImages(photoAdapter, images, viewPager2, scrollingPagerIndicator);
                        photoAdapter.bindImage = new ImageLoadHandler(fragment, images);
                    }
                    binding.tvSale.setText(model.sale);
                    binding.tvPrice.setText(model.price);
                    binding.ratingBar.setRating(model.rating);
                    binding.tvReviewCount.setText(String.valueOf(reviewCount));
                    binding.tvName.setText(model.name);
                    View feedbackLabel = binding.tvFeedbackLabel;
                    Intrinsics.checkNotNullExpressionValue(feedbackLabel, "tvFeedbackLabel");
                    // Here review visibility follows the model's review count; a later
                    // feedback-state emission can override it from its own item list.
                    feedbackLabel.setVisibility(reviewCount > 0 ? View.VISIBLE : View.GONE);
                    View showFeedback = binding.tvShowFeedback;
                    Intrinsics.checkNotNullExpressionValue(showFeedback, "tvShowFeedback");
                    showFeedback.setVisibility(reviewCount > 0 ? View.VISIBLE : View.GONE);
                    View tableSizeTitle = binding.tvTableSizeTitle;
                    Intrinsics.checkNotNullExpressionValue(tableSizeTitle, "tvTableSizeTitle");
                    tableSizeTitle.setVisibility(showSizes ? View.VISIBLE : View.GONE);
                    View tableSize = binding.tvTableSize;
                    Intrinsics.checkNotNullExpressionValue(tableSize, "tvTableSize");
                    // The size-table link is shown and given a click listener only when a table
                    // exists; when it is null the view is hidden and any earlier listener is left
                    // in place.
                    tableSize.setVisibility(sizesTable != null ? View.VISIBLE : View.GONE);
                    if (sizesTable != null) {
                        binding.tvTableSize.setOnClickListener(new MultiClickListener(fragment, sizesTable));
                    }
                    View sizeList = binding.rvSize;
                    Intrinsics.checkNotNullExpressionValue(sizeList, "rvSize");
                    sizeList.setVisibility(showSizes ? View.VISIBLE : View.GONE);
                    FeedbackAdapter sizeAdapter = fragment.sizeAdapter;
                    if (sizeAdapter != null) {
                        sizeAdapter.setItems(sizes);
                    }
                    TextView descriptionView = binding.tvDescription;
                    Intrinsics.checkNotNullExpressionValue(descriptionView, "tvDescription");
                    String description = model.label;
                    descriptionView.setText(description);
                    // The XOR with true negates the test, so the description shows only when it is
                    // non-null and non-empty.
                    descriptionView.setVisibility((description == null || description.length() == 0) ^ true ? View.VISIBLE : View.GONE);
                    View containerParameters = binding.containerParameters;
                    Intrinsics.checkNotNullExpressionValue(containerParameters, "containerParameters");
                    containerParameters.setVisibility(!parameters.isEmpty() ? View.VISIBLE : View.GONE);
                    ParametersHelper parametersHelper = fragment.parametersHelper;
                    if (parametersHelper != null) {
                        parametersHelper.container.setVisibility(!parameters.isEmpty() ? View.VISIBLE : View.GONE);
                        // Cleared on every Data emission so rows from an earlier product do not
                        // pile up before the new ones are added.
                        parametersHelper.container.removeAllViewsInLayout();
                        for (ProductSpec parameter : parameters) {
                            // Inflated with attachToRoot false; the row is added to the container
                            // explicitly once all its child views are found.
                            View itemView = LayoutInflater.from(parametersHelper.container.getContext()).inflate(R.layout.item_detail_info, parametersHelper.container, false);
                            // missingId tracks the lookup in progress (dots, guideline, title,
                            // value, in that order), so the exception below names the first child
                            // view that is absent.
                            int missingId = R.id.dots;
                            DotsView dotsView = (DotsView) ViewBindings.findChildViewById(itemView, R.id.dots);
                            if (dotsView != null) {
                                missingId = R.id.guideline;
                                Guideline guideline = (Guideline) ViewBindings.findChildViewById(itemView, R.id.guideline);
                                if (guideline != null) {
                                    // The row's root is used as the line container; the guideline
                                    // is looked up only to check that it exists.
                                    ConstraintLayout lineContainer = (ConstraintLayout) itemView;
                                    missingId = R.id.tvTitle;
                                    TextView titleView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvTitle);
                                    if (titleView != null) {
                                        missingId = R.id.tvValue;
                                        TextView valueView = (TextView) ViewBindings.findChildViewById(itemView, R.id.tvValue);
                                        if (valueView != null) {
                                            titleView.setText(parameter.name);
                                            valueView.setText(parameter.value);
                                            // Important parameters get an extra paint flag ORed
                                            // into the value text and a click listener that
                                            // receives the helper, the value view and the
                                            // parameter.
                                            if (parameter.important) {
                                                valueView.setPaintFlags(valueView.getPaintFlags() | 8);
                                                valueView.setOnClickListener(new TaggedClickListener(parametersHelper, valueView, parameter));
                                            }
                                            Intrinsics.checkNotNullExpressionValue(lineContainer, "binding.lineContainer");
                                            // Three listeners get the same four views with indexes
                                            // 0, 1 and 2, one each on the row, the title and the
                                            // value, so a layout change in any of them is handled.
                                            lineContainer.addOnLayoutChangeListener(new DotsLayoutListener(titleView, lineContainer, valueView, dotsView, 0));
                                            titleView.addOnLayoutChangeListener(new DotsLayoutListener(titleView, lineContainer, valueView, dotsView, 1));
                                            valueView.addOnLayoutChangeListener(new DotsLayoutListener(titleView, lineContainer, valueView, dotsView, 2));
                                            parametersHelper.container.addView(lineContainer);
                                            continue;
                                        }
                                    }
                                }
                            }
                            // Reached only when a child lookup returned null; the message carries
                            // the resource name of that view's ID.
                            throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(missingId)));
                        }
                    }
                    fragment.updateFavoriteButton();
                    View shareButton = binding.shareButton;
                    Intrinsics.checkNotNullExpressionValue(shareButton, "btnShare");
                    shareButton.setVisibility(View.VISIBLE);
                    Button button = binding.addToCartButton;
                    button.setText(fragment.getString(R.string.addToCart));
                    // With no sizes the button stays disabled, though it still gets a listener
                    // holding this emission's sizes and model.
                    button.setEnabled(!sizes.isEmpty());
                    button.setOnClickListener(new TaggedClickListener(fragment, sizes, model));
                    // The final swap happens only after every field is bound: progress and error
                    // are hidden, and the content and buttons are shown.
                    View progress = binding.progress;
                    Intrinsics.checkNotNullExpressionValue(progress, "progress");
                    progress.setVisibility(View.GONE);
                    View errorContainer = binding.errorLayout.root;
                    Intrinsics.checkNotNullExpressionValue(errorContainer, "errorContainer.errorContainer");
                    errorContainer.setVisibility(View.GONE);
                    View container = binding.container;
                    Intrinsics.checkNotNullExpressionValue(container, "container");
                    container.setVisibility(View.VISIBLE);
                    View buttonsContainer = binding.buttonsContainer;
                    Intrinsics.checkNotNullExpressionValue(buttonsContainer, "buttonsContainer");
                    buttonsContainer.setVisibility(View.VISIBLE);
                    return;
                } else if (resource instanceof Resource.Failure) {
                    ProductDetailBinding binding = fragment.binding;
                    Intrinsics.checkNotNull(binding);
                    View container = binding.container;
                    Intrinsics.checkNotNullExpressionValue(container, "container");
                    container.setVisibility(View.GONE);
                    View buttonsContainer = binding.buttonsContainer;
                    Intrinsics.checkNotNullExpressionValue(buttonsContainer, "buttonsContainer");
                    buttonsContainer.setVisibility(View.GONE);
                    View progress = binding.progress;
                    Intrinsics.checkNotNullExpressionValue(progress, "progress");
                    progress.setVisibility(View.GONE);
                    View errorContainer = binding.errorLayout.root;
                    Intrinsics.checkNotNullExpressionValue(errorContainer, "errorContainer.errorContainer");
                    errorContainer.setVisibility(View.VISIBLE);
                    return;
                } else {
                    // Any other Resource subtype leaves every view as it was.
                    return;
                }
            }
            case 1: {
                ProductDetailFragment fragment = this.fragment;
                // Colors go to colorAdapter. The color list is hidden when the list is empty.
                List colors = (List) obj;
                int offset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProductDetailBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View colorList = binding.rvColors;
                Intrinsics.checkNotNullExpressionValue(colorList, "binding.rvColors");
                Intrinsics.checkNotNullExpressionValue(colors, "it");
                if (!colors.isEmpty()) {
                    visibility = View.VISIBLE;
                }
                // The list is hidden for an empty color list; the adapter still receives it, empty
                // or not.
                colorList.setVisibility(visibility);
                FeedbackAdapter colorAdapter = fragment.colorAdapter;
                if (colorAdapter != null) {
                    colorAdapter.setItems(colors);
                    return;
                }
                return;
            }
            case 2: {
                ProductDetailFragment fragment = this.fragment;
                List similar = (List) obj;
                int offset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                ProductDetailBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View similarTitle = binding.tvSimilarTitle;
                Intrinsics.checkNotNullExpressionValue(similarTitle, "binding.tvSimilarTitle");
                Intrinsics.checkNotNullExpressionValue(similar, "it");
                // The title and the list both follow the same emptiness test, so they are always
                // shown or hidden together.
                similarTitle.setVisibility(!similar.isEmpty() ? View.VISIBLE : View.GONE);
                ProductDetailBinding currentBinding = fragment.binding;
                Intrinsics.checkNotNull(currentBinding);
                View similarList = currentBinding.rvSimilarProducts;
                Intrinsics.checkNotNullExpressionValue(similarList, "binding.rvSimilarProducts");
                if (!similar.isEmpty()) {
                    visibility = View.VISIBLE;
                }
                similarList.setVisibility(visibility);
                ItemAdapter similarAdapter = fragment.similarAdapter;
                if (similarAdapter != null) {
                    similarAdapter.setItems(similar);
                    return;
                }
                return;
            }
            case 3: {
                ProductDetailFragment fragment = this.fragment;
                Boolean isFavorite = (Boolean) obj;
                int offset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullExpressionValue(isFavorite, "isFavorite");
                // A true flag selects the filled icon, false the bordered one.
                int iconRes = isFavorite.booleanValue() ? R.drawable.ic_favorite : R.drawable.ic_favorite_border;
                ProductDetailBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.favoriteButton.setIconResource(iconRes);
                return;
            }
            default: {
                ProductDetailFragment fragment = this.fragment;
                FeedbackState feedbackState = (FeedbackState) obj;
                int offset = ProductDetailFragment.DEFAULT_OFFSET;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                List feedbackItems = feedbackState.items;
                List<ProductLink> photos = feedbackState.photos;
                ProductDetailBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                View feedbackLabel = binding.tvFeedbackLabel;
                Intrinsics.checkNotNullExpressionValue(feedbackLabel, "tvFeedbackLabel");
                // Label, link and review list follow the item list, while the photo strip follows
                // the photo list on its own, so photos can show with no reviews and the other way
                // round.
                feedbackLabel.setVisibility(!feedbackItems.isEmpty() ? View.VISIBLE : View.GONE);
                View showFeedback = binding.tvShowFeedback;
                Intrinsics.checkNotNullExpressionValue(showFeedback, "tvShowFeedback");
                showFeedback.setVisibility(!feedbackItems.isEmpty() ? View.VISIBLE : View.GONE);
                View feedbackPhotos = binding.rvFeedbackPhotos;
                Intrinsics.checkNotNullExpressionValue(feedbackPhotos, "rvFeedbackPhotos");
                feedbackPhotos.setVisibility(!photos.isEmpty() ? View.VISIBLE : View.GONE);
                View feedbackList = binding.rvFeedback;
                Intrinsics.checkNotNullExpressionValue(feedbackList, "rvFeedback");
                if (!feedbackItems.isEmpty()) {
                    visibility = View.VISIBLE;
                }
                feedbackList.setVisibility(visibility);
                FeedbackAdapter feedbackPhotoAdapter = fragment.feedbackPhotoAdapter;
                if (feedbackPhotoAdapter != null) {
                    // The click handler is replaced on every emission so that it captures this
                    // emission's photo list, the same list the adapter receives next.
                    feedbackPhotoAdapter.listener = new PhotoClickHandler(fragment, photos);
                    feedbackPhotoAdapter.setItems(photos);
                }
                ItemAdapter feedbackAdapter = fragment.feedbackAdapter;
                if (feedbackAdapter != null) {
                    feedbackAdapter.setItems(feedbackItems);
                    return;
                }
                return;
            }
        }
    }
}
