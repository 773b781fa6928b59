/*
 * Configures one Coil image request as a one-argument function. Given the request builder, it sets
 * the same placeholder drawable for loading and error. It then attaches a
 * ProductImageRequestListener that carries the adapter, binding, item and holder.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import com.melrovio.de.R;

import app.looping.pager.BaseListAdapter;
import app.product.data.ProductLink;
import databinding.ProgressBinding;

public final class ProductImageConfigurer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PhotoAdapter adapter;
    public final ProgressBinding binding;
    public final ProductLink item;
    public final BaseListAdapter.ItemViewHolder<ProductLink> viewHolder;

    @Override
    public Object invoke(Object obj) {
        coil.request.ImageRequest.Builder load = (coil.request.ImageRequest.Builder) obj;
        Intrinsics.checkNotNullParameter(load, "$this$load");

        int placeholder = R.drawable.placeholder_photo;
        load.placeholder(placeholder);
        // The placeholder is reused as the error image, so a failed load leaves the placeholder
        // showing rather than an empty view.
        load.error(placeholder);

        load.listener(new ProductImageRequestListener(this.adapter, this.binding, this.item, this.viewHolder));
        return kotlin.Unit.INSTANCE;
    }

    public ProductImageConfigurer(PhotoAdapter photoAdapter, ProgressBinding progressBinding, ProductLink productLink, BaseListAdapter.ItemViewHolder<ProductLink> itemViewHolder) {
        // Arity 1 matches invoke, which takes the builder as its only argument.
        super(1);
        this.adapter = photoAdapter;
        this.binding = progressBinding;
        this.item = productLink;
        this.viewHolder = itemViewHolder;
    }

}
