/*
 * Handles the outcome of a photo load. Only a success does work: it passes the loaded view, the
 * item URL and the item's data index to the adapter's bindImage hook. Start, error and cancel only
 * check their arguments.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import app.looping.pager.BaseListAdapter;
import app.product.data.ProductLink;
import databinding.ProgressBinding;

public final class ProductImageRequestListener implements coil.request.ImageRequest.Listener {
    public final PhotoAdapter adapter;
    public final ProgressBinding binding;
    public final ProductLink item;
    public final BaseListAdapter.ItemViewHolder<ProductLink> viewHolder;

    @Override
    public void onStart(coil.request.ImageRequest request) {
    }

    @Override
    public void onError(coil.request.ImageRequest request, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }

    @Override
    public void onCancel(coil.request.ImageRequest request) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void onSuccess(coil.request.ImageRequest request, coil.request.ImageResult.Metadata metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        // The hook is read when the callback fires, so a hook set after binding still applies; a
        // null hook skips the call.
        kotlin.jvm.functions.Function3 bindImage = this.adapter.bindImage;
        if (bindImage != null) {
            // This is the same ImageView as the row's item view, since PhotoAdapter builds the
            // binding from that view.
            ImageView imageView = (ImageView) this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
            // The adapter position is taken when the load finishes, not when the row was bound,
            // and toDataIndex turns it into the index that is passed on.
            bindImage.invoke(imageView, this.item.url, this.adapter.toDataIndex(this.viewHolder.getAdapterPosition()));
        }
    }

    public ProductImageRequestListener(PhotoAdapter photoAdapter, ProgressBinding progressBinding, ProductLink productLink, BaseListAdapter.ItemViewHolder<ProductLink> itemViewHolder) {
        this.adapter = photoAdapter;
        this.binding = progressBinding;
        this.item = productLink;
        this.viewHolder = itemViewHolder;
    }

}
