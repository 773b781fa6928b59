package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import com.melrovio.de.R;

import app.looping.pager.BaseListAdapter;
import app.product.data.ProductLink;
import databinding.ProgressBinding;

/**
 * A new request listener is built for every load, so each listener carries the item and holder of
 * that bind.
 */
public final class ProductImageConfigurer extends q6.i_2 implements p6.l_2 {
    public final PhotoAdapter adapter;
    public final ProgressBinding binding;
    public final ProductLink item;
    public final BaseListAdapter.ItemViewHolder<ProductLink> viewHolder;

    @Override
    public Object L(Object obj) {
        f2.i_2.a_2 load = (f2.i_2.a_2) obj;
        Intrinsics.checkNotNullParameter(load, "$this$load");

        // The same placeholder id is passed to b() and stored in D. E is cleared so a value left
        // from an earlier request does not survive.
        int placeholder = R.drawable.placeholder_photo;
        load.b(placeholder);
        load.D = placeholder;
        load.E = null;

        load.e = new ProductImageRequestListener(this.adapter, this.binding, this.item, this.viewHolder);
        return f6.l_2.a;
    }

    public ProductImageConfigurer(PhotoAdapter photoAdapter, ProgressBinding progressBinding, ProductLink productLink, BaseListAdapter.ItemViewHolder<ProductLink> itemViewHolder) {
        super(1);
        this.adapter = photoAdapter;
        this.binding = progressBinding;
        this.item = productLink;
        this.viewHolder = itemViewHolder;
    }

}
