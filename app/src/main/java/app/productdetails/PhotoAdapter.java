/*
 * Binds product photos into a list. Each item view is treated as an ImageView and loaded from the
 * item's URL through the image loader with the adapter's view settings, then given a click
 * listener. Load options and the success callback come from ProductImageConfigurer, which reaches
 * back to the bindImage hook here.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.R;

import java.util.Objects;

import app.cart.address.MultiClickListener;
import app.config.ImageLoaderKt;
import app.config.ViewMode;
import app.looping.pager.BaseListAdapter;
import app.product.data.ProductLink;
import databinding.ProgressBinding;

public final class PhotoAdapter extends BaseListAdapter {
    /**
     * Optional hook run after a successful load; while it is null, a successful load triggers
     * nothing more.
     */
    public kotlin.jvm.functions.Function3<? super ImageView, ? super String, ? super Integer, kotlin.Unit> bindImage;
    public kotlin.jvm.functions.Function1<? super Integer, kotlin.Unit> onPositionClick;
    public final ViewMode imageSettings;

    @Override
    public void bindItem(BaseListAdapter.ItemViewHolder itemViewHolder, Object obj) {
        ProductLink item = (ProductLink) obj;
        Intrinsics.checkNotNullParameter(item, "item");

        View rootView = itemViewHolder.itemView;
        Objects.requireNonNull(rootView, "rootView");
        // The row root itself must be an ImageView or this cast throws; the same view fills both
        // slots of the ProgressBinding.
        ImageView imageView = (ImageView) rootView;
        ProgressBinding progressBinding = new ProgressBinding(imageView, imageView);

        ImageLoaderKt.loadImage(imageView, item.url, item.title, this.imageSettings, new ProductImageConfigurer(this, progressBinding, item, itemViewHolder));

        itemViewHolder.itemView.setOnClickListener(new MultiClickListener(this, itemViewHolder));
    }

    public PhotoAdapter(ViewMode settings) {
        this.imageSettings = settings;
    }

    public void configureRecyclerView(RecyclerView recyclerView) {
        recyclerView.setNestedScrollingEnabled(false);
        // Together with the line above, this stops the photo list from taking part in nested
        // scrolling and turns off its overscroll effect.
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.item_photo;
    }

}
