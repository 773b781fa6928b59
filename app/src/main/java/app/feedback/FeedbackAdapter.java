/*
 * Backs five kinds of RecyclerView list with one adapter class, chosen by the fixed viewType:
 * product photos (0), size chips (1), size-table rows (2), colour photo cards (3) and feedback
 * entries (any other value, including 4). Every method switches on that value, so items, listener
 * and holder class must all match the type. onCreateViewHolder builds the holder, onBindViewHolder
 * casts items.get(position) and the listener to that type's classes, and setItems or selectSize
 * replace the list and trigger a full redraw. A feedback row nests a second adapter of this class
 * for its photos.
 */
package app.feedback;

import app.cart.ContextUtils;
import app.cart.address.MultiClickListener;
import app.config.DimensionCache;
import app.config.ImageLoaderKt;
import app.config.ViewMode;
import app.databinding.CornerPhotoBinding;
import com.melrovio.de.databinding.ItemFeedbackBinding;
import app.product.data.ProductLink;
import app.productdetails.CardViewHolder;
import app.productdetails.ColorModel;
import app.screens.sizes.SizeItem;
import app.screens.sizes.SizeItemCompanion;
import app.screens.sizes.SizeRow;
import app.screens.sizes.SizeRowConstants;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import coil.Coil;
import coil.ImageLoader;
import coil.request.ImageRequest;

import com.google.android.material.card.MaterialCardView;
import com.melrovio.de.R;
import com.melrovio.ua.data.Feedback;
import com.melrovio.ua.data.Size;
import com.melrovio.ua.data.SizesTable;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;

public final class FeedbackAdapter extends RecyclerView.Adapter {

    // selects which kind of list this adapter binds
    public final int viewType;

    /**
     * Cast at bind time to a one-argument function for types 0 to 3 and a two-argument function
     * for feedback rows. The int constructor leaves it null, and it is read again on each bind, so
     * assigning it later takes effect for rows bound afterwards.
     */
    public Object listener;

    /**
     * Starts as the read-only empty list for most types. Type 2 instead keeps one mutable
     * ArrayList for the adapter's whole life, because setItems clears and refills it in place.
     */
    public List items;

    /**
     * Used for colour cards: fixes the type at 3 and stores the click callback.
     */
    public FeedbackAdapter(Function1 listener) {
        super();
        viewType = 3;
        this.listener = listener;
        items = EmptyList.INSTANCE;
    }

    public FeedbackAdapter(int viewType) {
        super();
        this.viewType = viewType;

        // Only type 2 needs a mutable list, since calling clear on the read-only empty list in
        // setItems would throw UnsupportedOperationException.
        switch (viewType) {
            case 1: {
                items = EmptyList.INSTANCE;
                break;
            }
            case 2: {
                items = new ArrayList();
                break;
            }
            case 4: {
                items = EmptyList.INSTANCE;
                break;
            }
            default: {
                items = EmptyList.INSTANCE;
            }
        }
    }

    @Override
    public int getItemCount() {
        // Every type reports only the current list size.
        switch (viewType) {
            case 0: {
                return items.size();
            }
            case 1: {
                return items.size();
            }
            case 2: {
                return items.size();
            }
            case 3: {
                return items.size();
            }
            default: {
                return items.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                PhotoViewHolder photoHolder = (PhotoViewHolder) holder;

                Intrinsics.checkNotNullParameter(photoHolder, "holder");

                ProductLink photo = (ProductLink) items.get(position);

                Function1 listener = (Function1) this.listener;

                Intrinsics.checkNotNullParameter(photo, "item");

                ImageView imageView = photoHolder.imageView;

                // Loads the photo link's title value into the holder's image view in list mode.
                ImageLoaderKt.loadImageDefault(
                    imageView,
                    photo.title,
                    null,
                    ViewMode.List,
                        null,
                    10
                );

                // Wraps the listener together with the holder in a click handler; unlike the other
                // types, the holder is passed rather than the item.
                photoHolder.itemView.setOnClickListener(
                    new MultiClickListener(
                        listener,
                        photoHolder
                    )
                );
                break;
            }
            case 1: {
                SizeItemCompanion sizeHolder = (SizeItemCompanion) holder;

                Intrinsics.checkNotNullParameter(sizeHolder, "holder");

                SizeItem sizeItem = (SizeItem) items.get(position);

                Function1 listener = (Function1) this.listener;

                Intrinsics.checkNotNullParameter(sizeItem, "model");

                sizeHolder.textView.setText(sizeItem.size.getOrigName());
                View view = sizeHolder.itemView;

                // The selected state follows the item's flag, so after selectSize rebuilds the
                // list, the redraw moves the highlight to the new chip.
                view.setSelected(sizeItem.selected);

                view.setOnClickListener(
                    new MultiClickListener(
                        listener,
                        sizeItem
                    )
                );
                break;
            }
            case 2: {
                SizeRowConstants rowSizeHolder = (SizeRowConstants) holder;

                Intrinsics.checkNotNullParameter(rowSizeHolder, "holder");

                SizeRow sizeRow = (SizeRow) items.get(position);

                Function1 listener = (Function1) this.listener;

                Intrinsics.checkNotNullParameter(sizeRow, "item");

                SizesTable.Row row = sizeRow.row;
                // Cells show the row's techSize first, then each detail value in order. For
                // example, techSize M with details 38 and 40 fills three cells with M, 38 and 40.
                List headTitles = kotlin.collections.CollectionsKt.listOf(row.techSize);
                List rowValues = row.details;

                ViewGroup card = (CardView) rowSizeHolder.itemView;

                Intrinsics.checkNotNullParameter(card, "<this>");
                // onCreateViewHolder adds the table container as the card's only child, so these
                // checks trip only for a card built some other way.
                if (card.getChildCount() <= 0) {
                    throw new NoSuchElementException("Sequence is empty.");
                }
                View firstChild = card.getChildAt(0);
                if (firstChild == null) {
                    throw new IndexOutOfBoundsException();
                }
                ViewGroup tableContainer = (ViewGroup) firstChild;
                int childIndex = 0;
                int index = 0;
                while (childIndex < tableContainer.getChildCount()) {
                    int nextChildIndex = childIndex + 1;
                    View view = tableContainer.getChildAt(childIndex);
                    if (view == null) {
                        throw new IndexOutOfBoundsException();
                    }
                    int index2 = index + 1;
                    if (index < 0) {
                        kotlin.collections.CollectionsKt.throwIndexOverflow();
                        throw null;
                    }
                    TextView tv = (TextView) view;
                    List joinedValues = kotlin.collections.CollectionsKt.plus(
                        headTitles,
                        rowValues
                    );
                    // Cells past the end of the joined list are set to empty text rather than
                    // keeping a recycled row's values. The cell count is fixed from the first row
                    // at creation, so a row with more values than cells loses its trailing values.
                    String value = (String) kotlin.collections.CollectionsKt.getOrNull(
                        joinedValues,
                        index
                    );
                    if (value == null) {
                        value = "";
                    }
                    tv.setText(value);
                    childIndex = nextChildIndex;
                    index = index2;
                }

                View itemView = rowSizeHolder.itemView;
                Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
                CardView cardView = (CardView) itemView;
                // Activated state marks the chosen row; the card's background drawable is set in
                // onCreateViewHolder. The click handler is given the table row and the listener.
                cardView.setActivated(sizeRow.selected);
                cardView.setOnClickListener(
                    new MultiClickListener(
                        row,
                        listener
                    )
                );
                break;
            }
            case 3: {
                CardViewHolder cardHolder = (CardViewHolder) holder;

                Intrinsics.checkNotNullParameter(cardHolder, "holder");

                ColorModel colorModel = (ColorModel) items.get(position);

                Function1 listener = (Function1) this.listener;

                Intrinsics.checkNotNullParameter(colorModel, "model");

                // A null foreground when unselected clears any border that a recycled card still
                // carries from an earlier selected item.
                Drawable foreground = null;
                if (colorModel.isSelected) {
                    Context context = cardHolder.itemView.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "itemView.context");
                    foreground = ContextUtils.getDrawable(
                        context,
                        R.drawable.bg_round_selected_border
                    );
                }

                String size = "small";

                String basketPath = "new";
                int productId = colorModel.product.id;
                String sizeSuffix = (!Intrinsics.areEqual(size, "small"))
                        ? (Intrinsics.stringPlus(
                            "-",
                            1
                        )) : ("");
                // The image address is built from fixed size and path segments, the product id
                // rounded down to a multiple of 10000 as a folder, and the id itself as the file
                // name. For example, id 123456 gives folder 120000 and file 123456.jpg.
                String url = "https://img1.images.example/"
                    + size
                    + "/"
                    + basketPath
                    + "/"
                        + productId / 10000 * 10000
                    + '/'
                    + productId
                    + sizeSuffix
                    + ".jpg";

                CornerPhotoBinding binding = cardHolder.binding;

                MaterialCardView card = (MaterialCardView) binding.card;
                card.setForeground(foreground);

                ImageView imageView = (AppCompatImageView) binding.imageView;

                Intrinsics.checkNotNullExpressionValue(imageView,
                        "imageView");
                Context context = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(context,
                        "fun ImageView.load(\n    uri: String?,\n    imageLoader: ImageLoader = context.imageLoader,\n    builder: ImageRequest.Builder.() -> Unit = {}\n): Disposable = loadAny(uri, imageLoader, builder)");
                // Coil's loader for this context queues the request asynchronously. The
                // placeholder shows until the image arrives at the view target.
                ImageLoader imageLoader = Coil.imageLoader(context);
                Context requestContext = imageView.getContext();
                Intrinsics.checkNotNullExpressionValue(requestContext, "context");
                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(
                        requestContext);
                requestBuilder.data(url);
                requestBuilder.target(imageView);
                requestBuilder.placeholder(R.drawable.placeholder_photo);
                imageLoader.enqueue(requestBuilder.build());

                MaterialCardView cornerPhotoRoot = (MaterialCardView) binding.root;
                // Clicking the card passes the colour model to the listener.
                cornerPhotoRoot.setOnClickListener(
                    new MultiClickListener(
                            listener,
                            colorModel
                    )
                );
                break;
            }
            default: {
                FeedbackViewHolder feedbackHolder = (FeedbackViewHolder) holder;

                Intrinsics.checkNotNullParameter(feedbackHolder, "holder");

                FeedbackItem feedbackItem = (FeedbackItem) items.get(position);

                Function2 listener = (Function2) this.listener;

                Intrinsics.checkNotNullParameter(feedbackItem, "model");

                Feedback feedback = feedbackItem.feedback;
                // The rating and main text come from the wrapped Feedback, while the date-time
                // view shows the item's own text field.
                feedbackHolder.ratingBar.setRating(feedback.getRate());
                feedbackHolder
                        .dateTimeView
                        .setText(feedbackItem.text);

                feedbackHolder.feedbackView.setText(feedback.getText());

                // The info block hides only when both pros and cons are null. With pros empty and
                // cons null it stays visible while both inner views are hidden.
                int visibility = (feedbackItem.pros == null && feedbackItem.cons == null)
                    ? (View.GONE)
                    : (View.VISIBLE);
                feedbackHolder.infoContainer.setVisibility(visibility);

                // Pros text goes into the view bound to the size id, and cons text into the one
                // bound to the colour id.
                TextView sizeView = feedbackHolder.sizeView;
                sizeView.setText(
                    feedbackItem.pros
                );

                boolean isSizeEmpty = feedbackItem.pros == null
                    || feedbackItem.pros.length() == 0;
                visibility = isSizeEmpty
                    ? (View.GONE)
                    : (View.VISIBLE);
                sizeView.setVisibility(visibility);

                TextView colorView = feedbackHolder.colorView;
                colorView.setText(
                    feedbackItem.cons
                );

                visibility = (feedbackItem.cons == null
                        || feedbackItem.cons.length() == 0)
                    ? View.GONE
                    : View.VISIBLE;
                colorView.setVisibility(visibility);

                // Each bind gives the nested photo adapter a fresh callback that captures this
                // feedback item. Photo taps therefore report against the row currently bound, not
                // an earlier one held by a recycled holder.
                FeedbackAdapter photosAdapter = feedbackHolder.photosAdapter;
                photosAdapter.listener = new ListUpdateLambda(
                    listener,
                    feedbackItem
                );

                photosAdapter.setItems(feedbackItem.photos);

                // The photo strip hides when the feedback has no photos.
                visibility = feedbackItem.photos.isEmpty() ? View.GONE : View.VISIBLE;

                RecyclerView rv = feedbackHolder.recyclerView;
                rv.setVisibility(visibility);

                Context context = feedbackHolder.itemView.getContext();
                // A new horizontal manager and the nested adapter are set on every bind, replacing
                // whatever the recycled holder had. suppressLayout then suppresses layout and
                // scroll calls on the nested list.
                LinearLayoutManager layoutManager = new LinearLayoutManager(
                        context, LinearLayoutManager.HORIZONTAL, false);

                rv.setLayoutManager(layoutManager);
                rv.setAdapter(feedbackHolder.photosAdapter);
                rv.suppressLayout(true);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
        ViewGroup parent,
        int viewType
    ) {
        // Switches on the adapter's own type field and not the viewType argument, because one
        // adapter shows only one kind of row.
        switch (this.viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // attachToRoot is false so that RecyclerView attaches the view itself; the parent
                // only supplies layout params.
                View view = inflater.inflate(
                    R.layout.item_feedback_photo, parent, false);

                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new PhotoViewHolder(view);
            }
            case 1: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view = inflater.inflate(
                    R.layout.item_size, parent, false);

                Intrinsics.checkNotNullExpressionValue(view, "view");
                return new SizeItemCompanion(view);
            }
            case 2: {
                Intrinsics.checkNotNullParameter(parent, "parent");

                // Builds the table row in code: a vertical container with a divider drawable
                // between cells, placed inside a card that carries the selectable background. Both
                // views share the same wrap-content params.
                LinearLayoutCompat.LayoutParams layoutParams = new LinearLayoutCompat.LayoutParams(
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT,
                    LinearLayoutCompat.LayoutParams.WRAP_CONTENT
                );
                LinearLayoutCompat tableContainer = new LinearLayoutCompat(parent.getContext());
                tableContainer.setLayoutParams(layoutParams);
                tableContainer.setOrientation(LinearLayoutCompat.VERTICAL);
                tableContainer.setShowDividers(LinearLayoutCompat.SHOW_DIVIDER_MIDDLE);

                Context context = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "parent.context");
                Drawable dividerDrawable = ContextUtils.getDrawable(
                    context, R.drawable.divider);
                tableContainer.setDividerDrawable(dividerDrawable);

                int dividerPadding = DimensionCache
                        .instance
                        .cachedPixels(2);
                tableContainer.setDividerPadding(dividerPadding);

                CardView row = new CardView(parent.getContext(), null);
                row.setLayoutParams(layoutParams);
                Context context1 = parent.getContext();
                Intrinsics.checkNotNullExpressionValue(context1, "parent.context");
                row.setBackground(ContextUtils.getDrawable(
                    context1, R.drawable.bg_size_table_item_selectable)
                );

                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // The cell count is fixed at creation from the first item's column count. If items
                // is empty at that moment, the row gets no cells, and later binds cannot add any.
                int count = getSizeCount();
                int i = 0;
                while (i < count) {
                    i += 1;
                    View inflatedItem = inflater.inflate(
                        R.layout.item_size_table, tableContainer, false);
                    tableContainer.addView(inflatedItem);
                    Objects.requireNonNull(inflatedItem, "rootView");

                    TextView tv = (TextView) inflatedItem;
                }
                row.addView(tableContainer);
                return new SizeRowConstants(row);
            }
            case 3: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());

                View view = inflater.inflate(
                    R.layout.item_corner_photo, parent, false);

                MaterialCardView cardView = (MaterialCardView) view;

                int imageViewId = R.id.imageView;
                AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(
                    view, imageViewId);
                // Binding fails at once with the resource name of the image view when the layout
                // lacks it.
                if (imageView == null) {
                    String missingId = view.getResources().getResourceName(
                        imageViewId);
                    throw new NullPointerException(
                        "Missing required view with ID: ".concat(missingId));
                }

                CornerPhotoBinding listItemBinding = new CornerPhotoBinding(
                    cardView, cardView, imageView
                );

                return new CardViewHolder(listItemBinding);
            }
            default: {
                Intrinsics.checkNotNullParameter(parent, "parent");
                View view = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_feedback, parent, false);

                // id always holds the view currently being looked up, so when the nested chain
                // stops, the error below names the first missing child.
                int id = R.id.infoContainer;
                LinearLayout layout = (LinearLayout) ViewBindings.findChildViewById(
                    view, id
                );
                if (layout != null) {
                    id = R.id.ratingBar;
                    RatingBar bar = (RatingBar) ViewBindings.findChildViewById(view, id);
                    if (bar != null) {
                        id = R.id.recyclerView;
                        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, id);
                        if (rv != null) {
                            id = R.id.tvColor;
                            TextView tvColor = (TextView) ViewBindings.findChildViewById(
                                view, id);
                            if (tvColor != null) {
                                id = R.id.tvDateTime;
                                TextView tvDateTime = (TextView) ViewBindings.findChildViewById(
                                    view, id);
                                if (tvDateTime != null) {
                                    id = R.id.tvFeedback;
                                    TextView tvFeedback = (TextView) ViewBindings.findChildViewById(
                                        view, id);
                                    if (tvFeedback != null) {
                                        id = R.id.tvSize;
                                        TextView sizeView = (TextView) ViewBindings.findChildViewById(
                                            view, id);
                                        if (sizeView != null) {
                                            ConstraintLayout constraintLayout =
                                                (ConstraintLayout) view;
                                            ItemFeedbackBinding binding = new ItemFeedbackBinding(
                                                constraintLayout,
                                                layout,
                                                bar,
                                                rv,
                                                tvColor,
                                                tvDateTime,
                                                tvFeedback,
                                                sizeView
                                            );
                                            return new FeedbackViewHolder(binding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String missingId = view.getResources().getResourceName(id);
                throw new NullPointerException(
                    "Missing required view with ID: ".concat(missingId));
            }
        }
    }

    /**
     * Returns the column count of the first row: one techSize cell plus its details, so two
     * details give 3. Returns 0 for an empty list, and works only when items holds SizeRow
     * objects.
     */
    public int getSizeCount() {
        SizeRow representative = (SizeRow) kotlin.collections.CollectionsKt.getOrNull(
            items,
            0
        );
        List sizes = null;
        if (representative != null) {
            SizesTable.Row row = representative.row;
            List headValues = kotlin.collections.CollectionsKt.listOf(row.techSize);
            List rowValues = row.details;
            List sizesTable = kotlin.collections.CollectionsKt.plus(headValues, rowValues);

            sizes = sizesTable;
        }
        return sizes != null ? sizes.size() : 0;
    }

    /**
     * Rebuilds the list from new item objects in which only entries whose id equals the argument
     * are selected and every other entry is cleared. setItems then redraws all rows.
     */
    public void selectSize(int id) {
        switch (viewType) {
            case 1: {
                Iterable sizes = (Iterable) items;
                ArrayList destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(
                    sizes,
                    10
                ));

                for (SizeItem sizeItem : (Iterable<SizeItem>) sizes) {
                    Size size = sizeItem.size;
                    // Size chips match on optionId.
                    boolean isSelected = size.optionId == id;

                    SizeItem mapped = new SizeItem(
                        size,
                        isSelected
                    );
                    destination.add(mapped);
                }
                List mappedList = destination;

                setItems(mappedList);
                break;
            }
            // Any type other than 1 is handled as a list of size rows, so the cast works only when
            // items holds SizeRow objects.
            default: {
                Iterable sizes = (Iterable) items;
                ArrayList destination = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(
                    sizes,
                    10
                ));
                for (SizeRow sizeRow : (Iterable<SizeRow>) sizes) {
                    Integer rowId = sizeRow.row.id;
                    // Rows with a null id never become selected.
                    boolean isSelected = rowId != null && rowId.intValue() == id;

                    SizesTable.Row row = sizeRow.row;
                    Intrinsics.checkNotNullParameter(row, "row");
                    SizeRow mapped = new SizeRow(
                        row,
                        isSelected
                    );
                    destination.add(mapped);
                }
                List mappedList = destination;

                setItems(mappedList);
            }
        }
    }

    /**
     * Replaces the content and redraws every row with notifyDataSetChanged. Types other than 2
     * keep the caller's list object itself, so later changes the caller makes to it show on the
     * next bind.
     */
    public final void setItems(List items) {
        switch (viewType) {
            case 0: {
                Intrinsics.checkNotNullParameter(items, "items");

                this.items = items;

                notifyDataSetChanged();
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(items, "items");

                this.items = items;

                notifyDataSetChanged();
                break;
            }
            case 2: {
                // Type 2 copies into its own list instead, so the argument must not be this.items
                // itself, or clear would empty it before addAll.
                Intrinsics.checkNotNullParameter(items, "items");
                this.items.clear();
                this.items.addAll(items);

                notifyDataSetChanged();
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(items, "items");

                this.items = items;

                notifyDataSetChanged();
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(items, "items");

                this.items = items;

                notifyDataSetChanged();
            }
        }
    }
}
