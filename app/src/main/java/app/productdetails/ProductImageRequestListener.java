package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.widget.ImageView;

import app.looping.pager.BaseListAdapter;
import app.product.data.ProductLink;
import databinding.ProgressBinding;

/**
 * Only the success callback d does any work. Start, cancel and error leave the image as the
 * request configured it.
 */
public final class ProductImageRequestListener implements f2.i_2.b_2 {
    public final PhotoAdapter adapter;
    public final ProgressBinding binding;
    public final ProductLink item;
    public final BaseListAdapter.ItemViewHolder<ProductLink> viewHolder;

    @Override
    public void b(f2.i_2 request) {
    }

    @Override
    public void a(f2.i_2 request, Throwable throwable) {
        Intrinsics.checkNotNullParameter(throwable, "throwable");
    }

    @Override
    public void c(f2.i_2 request) {
        Intrinsics.checkNotNullParameter(this, "this");
        Intrinsics.checkNotNullParameter(request, "request");
    }

    @Override
    public void d(f2.i_2 request, f2.j_2.a_2 metadata) {
        Intrinsics.checkNotNullParameter(metadata, "metadata");
        // bindImage may be null, in which case a finished load is not reported. The position is
        // resolved through getRealPosition when the load completes, not when it was started.
        p6.q_2 bindImage = this.adapter.bindImage;
        if (bindImage != null) {
            ImageView imageView = (ImageView) this.binding.imageView;
            Intrinsics.checkNotNullExpressionValue(imageView, "binding.imageView");
            bindImage.B(imageView, this.item.url, this.adapter.getRealPosition(this.viewHolder.e()));
        }
    }

    public ProductImageRequestListener(PhotoAdapter photoAdapter, ProgressBinding progressBinding, ProductLink productLink, BaseListAdapter.ItemViewHolder<ProductLink> itemViewHolder) {
        this.adapter = photoAdapter;
        this.binding = progressBinding;
        this.item = productLink;
        this.viewHolder = itemViewHolder;
    }

}
