/*
 * Shows a list of filter choices in a RecyclerView, each row with a name, an extra text and a
 * checkbox, and color choices also with a tinted circle. setItems replaces the whole list and asks
 * for a full rebind. getItemViewType maps each item subtype to the view type that
 * onCreateViewHolder uses to pick a layout and holder. onBindViewHolder fills that holder and
 * routes checkbox changes to the listener through CheckedChangeListener. The adapter also serves
 * as SectionProvider, giving the upper-cased first letter of an item's title as its section title.
 */
package filter.options;

import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.filter2.ButtonRowHolder;
import app.filter2.CheckedChangeListener;
import app.filter2.TableRowHolder;
import app.ui.ClickListener;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.melrovio.de.R;

import databinding.ItemCellFilterOptionBinding;
import databinding.ItemFilterColorBinding;

import kotlin.jvm.internal.Intrinsics;

import swipe.animation.SwipeController.SectionProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public final class FilterOptionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
    implements SectionProvider {

    /**
     * Backing list for every adapter method. setItems replaces its contents, and a change made to
     * it directly is not shown until a notify call follows.
     */
    public final List<CatalogItem> items = new ArrayList<>();
    /**
     * May be null. It is read at bind time and handed to each row's CheckedChangeListener, so a
     * row keeps the listener it was bound with until it is bound again.
     */
    public FilterOptionsAdapter.OnItemCheckedListener listener;

    /**
     * Callback invoked when an item is checked or unchecked.
     */
    public interface OnItemCheckedListener {
        /**
         * Called when the user has checked or unchecked an item.
         *
         * @param model changed item model
         */
        public abstract void onModelChecked(CatalogItem model);
    }

    /**
     * Same as setItems.
     */
    public final void submitList(List<? extends CatalogItem> list) {
        setItems(list);
    }

    /**
     * Rejects a null list, clears items, copies the given elements in, then asks for a full
     * rebind, so every visible row is rebound even if only one element changed.
     */
    public final void setItems(List<? extends CatalogItem> list) {
        Intrinsics.checkNotNullParameter(list, "items");
        items.clear();
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int pos) {
        // Option gives view type 0 and CheckableOption gives 1, the numbers onCreateViewHolder
        // tests for. Any other subtype throws.
        CatalogItem item = items.get(pos);
        if (item instanceof CatalogItem.Option) {
            return 0;
        } else if (item instanceof CatalogItem.CheckableOption) {
            return 1;
        } else {
            throw new kotlin.NoWhenBranchMatchedException();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int pos) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        CatalogItem item = items.get(pos);

        // The item subtype and the holder class must agree. If neither pair matches, the holder is
        // left with its previous contents.
        if (item instanceof CatalogItem.Option && holder instanceof ButtonRowHolder) {
            ButtonRowHolder buttonRowHolder = (ButtonRowHolder) holder;
            CatalogItem.Option option = (CatalogItem.Option) item;
            OnItemCheckedListener checkedListener = listener;
            Intrinsics.checkNotNullParameter(option, "model");
            ItemCellFilterOptionBinding optionBinding =
                buttonRowHolder.binding;
            ((TextView) optionBinding.tvTitle).setText(option.option.getName());
            ((TextView) optionBinding.tvValue).setText(option.option.getExtra());
            final MaterialCheckBox checkBox =
                (MaterialCheckBox) optionBinding.checkbox;
            // The old listener is detached first, so restoring the checked state of a recycled row
            // does not report a change to the listener.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(option.checked);
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(option, checkedListener));
            // Tapping anywhere in the row toggles the box, and that change goes through the
            // listener attached above.
            optionBinding.getRoot().setOnClickListener(v -> checkBox.toggle());

        } else if (item instanceof CatalogItem.CheckableOption && holder instanceof TableRowHolder) {
            final CatalogItem.CheckableOption colorItem = (CatalogItem.CheckableOption) item;
            final FilterOptionsAdapter.OnItemCheckedListener listener = this.listener;
            Intrinsics.checkNotNullParameter(colorItem, "model");
            ((TextView) ((ItemFilterColorBinding) ((TableRowHolder) holder).binding).tvTitle).setText(colorItem.option.getName());
            ((TextView) ((ItemFilterColorBinding) ((TableRowHolder) holder).binding).tvValue).setText(colorItem.option.getExtra());
            ((ImageView) ((ItemFilterColorBinding) ((TableRowHolder) holder).binding).ivColor)
                .setImageResource(R.drawable.bg_circle_stroke);
            final ImageView image = (ImageView) ((ItemFilterColorBinding) ((TableRowHolder) holder).binding).ivColor;
            // The option id carries the circle's color: its low 24 bits are read as red, green and
            // blue, and higher bits are ignored. For example 0x336699 gives red 51, green 102 and
            // blue 153, and SRC_IN paints that color over the stroke drawable's shape.
            final int k = ((CatalogItem.CheckableOption) item).option.getId();
            image.setColorFilter(Color.rgb(k >> 16 & 255, k >> 8 & 255, k & 255), PorterDuff.Mode.SRC_IN);
            final MaterialCheckBox checkBox = (MaterialCheckBox) ((ItemFilterColorBinding) ((TableRowHolder) holder).binding).checkbox;
            // Detached here for the same reason as in the plain option row.
            checkBox.setOnCheckedChangeListener(null);
            checkBox.setChecked(colorItem.checked);
            checkBox.setOnCheckedChangeListener(new CheckedChangeListener(colorItem, listener));
            ((TableRowHolder) holder).binding.getRoot().setOnClickListener(v -> checkBox.toggle());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater layoutinflater = LayoutInflater.from(parent.getContext());
        // View type 1 builds the color row with a TableRowHolder. Every other value builds the
        // plain option row with a ButtonRowHolder.
        if (viewType == 1) {
            // Color
            View colorView = layoutinflater.inflate(R.layout.item_filter_color, parent, false);
            // missingId always holds the id currently being looked up, so when a child view is
            // absent the exception message names that exact view.
            int missingId = R.id.checkbox;
            MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(colorView, missingId);
            if (checkBox != null) {
                missingId = R.id.ivColor;
                ImageView colorImage = (ImageView) ViewBindings.findChildViewById(colorView, missingId);
                if (colorImage != null) {
                    missingId = R.id.tvTitle;
                    TextView titleView = (TextView) ViewBindings.findChildViewById(colorView, missingId);
                    if (titleView != null) {
                        missingId = R.id.tvValue;
                        TextView valueView = (TextView) ViewBindings.findChildViewById(colorView, missingId);
                        if (valueView != null) {
                            ItemFilterColorBinding colorBinding =
                                new ItemFilterColorBinding(
                                    (TableLayout) colorView,
                                    checkBox,
                                    colorImage,
                                    titleView,
                                    valueView);
                            return new TableRowHolder(colorBinding);
                        }
                    }
                }
            }
            String s =
                "Missing required view with ID: ".concat(colorView.getResources().getResourceName(missingId));
            throw new NullPointerException(s);
        }
        // List model
        View optionView = layoutinflater.inflate(R.layout.item_cell_filter_option, parent, false);
        // Same lookup chain as the color row, without the color image.
        int missingId = R.id.checkbox;
        MaterialCheckBox checkBox = (MaterialCheckBox) ViewBindings.findChildViewById(optionView, missingId);
        if (checkBox != null) {
            missingId = R.id.tvTitle;
            TextView titleView = (TextView) ViewBindings.findChildViewById(optionView, missingId);
            if (titleView != null) {
                missingId = R.id.tvValue;
                TextView valueView = (TextView) ViewBindings.findChildViewById(optionView, missingId);
                if (valueView != null) {
                    ItemCellFilterOptionBinding optionBinding =
                        new ItemCellFilterOptionBinding((TableLayout) optionView, checkBox, titleView, valueView);
                    return new ButtonRowHolder(optionBinding);
                }
            }
        }
        String s =
            "Missing required view with ID: ".concat(optionView.getResources().getResourceName(missingId));
        throw new NullPointerException(s);
    }

    @Override
    public CharSequence getSectionTitle(int pos) {
        // Returns the first character of the item's title in upper case, for example "blue" gives
        // "B". An empty title throws NoSuchElementException.
        CharSequence title = items.get(pos).title;
        Intrinsics.checkNotNullParameter(title, "$this$first");
        int index = 0;
        if (title.length() == 0) {
            index = 1;
        }
        if (index != 0) {
            throw new NoSuchElementException("Char sequence is empty.");
        } else {
            return String.valueOf(Character.toUpperCase(title.charAt(0)));
        }
    }
}
