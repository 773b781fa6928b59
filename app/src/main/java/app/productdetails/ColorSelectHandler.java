/*
 * Reacts to the user picking a color: it rebuilds the color list so that only the picked product
 * is marked selected, then points the view model at that product. It also clears the chosen size
 * and publishes a freshly built screen model, reusing the details already loaded if the current
 * state holds data.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import com.melrovio.ua.data.Product;
import com.melrovio.ua.data.ProductDetails;

import app.feedback.FeedbackAdapter;
import app.product.data.ProductScreenModel;
import app.checkout.Resource;
import product.ProductDetailViewModel;

import java.util.ArrayList;
import java.util.Objects;

public final class ColorSelectHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final ProductDetailFragment fragment;

    public ColorSelectHandler(ProductDetailFragment productDetailFragment) {
        super(1);
        this.fragment = productDetailFragment;
    }

    @Override
    public Object invoke(Object obj) {
        ColorModel colorModel = (ColorModel) obj;
        Intrinsics.checkNotNullParameter(colorModel, "it");
        FeedbackAdapter feedbackAdapter = this.fragment.colorAdapter;
        if (feedbackAdapter != null) {
            Intrinsics.checkNotNullParameter(colorModel, "colorModel");
            Iterable items = feedbackAdapter.items;
            ArrayList updatedItems = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(items, 10));
            // Rebuild the color list, marking only the chosen product as selected.
            for (ColorModel item : (Iterable<ColorModel>) items) {
                Product product = item.product;
                // Matching is by product id, so every entry whose id equals the picked one is
                // marked selected and all others are cleared.
                boolean selected = product.id == colorModel.product.id;
                Intrinsics.checkNotNullParameter(product, "product");
                updatedItems.add(new ColorModel(product, selected));
            }
            // Runs only when the fragment's color adapter exists; the view model update below
            // happens either way.
            feedbackAdapter.setItems(updatedItems);
        }
        ProductDetailViewModel viewModel = this.fragment.getViewModel();
        Product selectedProduct = colorModel.product;
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(selectedProduct, "product");
        viewModel.product = selectedProduct;
        // Cleared so that a size picked for the previous product is not carried over to the new
        // one.
        viewModel.selectedSize = null;
        Resource<ProductScreenModel> current = viewModel.getProductState().getValue();
        ProductDetails productDetails = null;
        // When the state is null, loading or a failure, productDetails stays null and the screen
        // model is built without existing details.
        if (current != null && (current instanceof Resource.Data)) {
            productDetails = ((ProductScreenModel) ((Resource.Data) current).value).details;
        }
        ProductScreenModel screenModel = viewModel.interactor.buildDetails(selectedProduct, productDetails, null);
        viewModel.getProductState().setValue(new Resource.Data<>(screenModel));
        // Called after the new Data state is set, so it runs with the rebuilt screen model already
        // published.
        viewModel.updateProduct(false);
        return kotlin.Unit.INSTANCE;
    }
}
