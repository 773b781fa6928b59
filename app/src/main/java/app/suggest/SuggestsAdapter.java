/*
 * Adapter for one list that mixes caption headers and suggestion rows. getItemViewType maps each
 * SuggestState to 1 for a Caption and 0 for a SuggestModel. onCreateViewHolder inflates the
 * matching layout and builds its binding by hand, and onBindViewHolder fills the views and
 * attaches click listeners for the two callbacks. The adapter does not observe items, so
 * RecyclerView must be notified after any change to the list.
 */
package app.suggest;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.R;

import java.util.ArrayList;
import java.util.List;

import com.melrovio.de.databinding.ItemCellSuggestCaptionBinding;
import com.melrovio.de.databinding.ItemSuggestBinding;
import kotlin.jvm.functions.Function1;

public final class SuggestsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Backing list indexed by adapter position; captions and rows share it, so headers and rows
     * appear interleaved in this order.
     */
    public final List<SuggestState> items = new ArrayList<>();
    /**
     * Both callbacks may be null; SuggestClickListener then ignores the tap.
     */
    public Function1<? super SuggestState.SuggestModel, kotlin.Unit> onItemClick;
    public Function1<? super SuggestState.SuggestModel, kotlin.Unit> onRemoveClick;

    public SuggestsAdapter() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SuggestState item = items.get(position);
        if (item instanceof SuggestState.SuggestModel) {
            // When item and holder types do not match, the bind is skipped and the view keeps
            // whatever it showed before.
            if (holder instanceof SuggestViewHolder) {
                SuggestViewHolder viewHolder = (SuggestViewHolder) holder;
                SuggestState.SuggestModel model = (SuggestState.SuggestModel) item;
                // Callbacks are captured at bind time, so later changes to these fields reach only
                // rows bound after the change.
                Function1<? super SuggestState.SuggestModel, kotlin.Unit> onItemClick = this.onItemClick;
                Function1<? super SuggestState.SuggestModel, kotlin.Unit> onRemoveClick = this.onRemoveClick;
                Intrinsics.checkNotNullParameter(model, "model");
                ItemSuggestBinding binding = viewHolder.binding;
                Drawable leftIcon = model.leftIcon;
                Drawable rightIcon = model.rightIcon;
                String text = model.category.name;

                ((ImageView) binding.ivLeft).setImageDrawable(leftIcon);
                ((TextView) binding.textView).setText(text);
                ImageView ivRight = (ImageView) binding.ivRight;
                Intrinsics.checkNotNullExpressionValue(ivRight, "");
                // The remove icon shows only when the model has a right icon; GONE also frees its
                // space in the row.
                ivRight.setVisibility((rightIcon != null ? true : false) ? View.VISIBLE : View.GONE);
                ivRight.setImageDrawable(rightIcon);
                // Listeners are replaced on every bind, so a recycled view calls back with the
                // model it currently shows, not an earlier one.
                ivRight.setOnClickListener(new SuggestClickListener(onRemoveClick, model, 0));
                viewHolder.itemView.setOnClickListener(new SuggestClickListener(onItemClick, model, 1));
            }
        } else if ((item instanceof SuggestState.Caption) && (holder instanceof CaptionViewHolder)) {
            CaptionViewHolder viewHolder = (CaptionViewHolder) holder;
            SuggestState.Caption caption = (SuggestState.Caption) item;
            Intrinsics.checkNotNullParameter(caption, "model");
            ((TextView) viewHolder.binding.tvTitle).setText(caption.text);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Every view type except 1 gets a suggestion row; only 1 gets a caption.
        if (viewType != 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_suggest, parent, false);
            // missingId holds the ID of the view being looked up, so the error names the first
            // absent child; for example, a layout without ivRight reports ivRight.
            int missingId = R.id.ivLeft;
            ImageView ivLeft = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivLeft);
            if (ivLeft != null) {
                missingId = R.id.ivRight;
                ImageView ivRight = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.ivRight);
                if (ivRight != null) {
                    missingId = R.id.textView;
                    TextView textView = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.textView);
                    if (textView != null) {
                        LinearLayout root = (LinearLayout) view;
                        ItemSuggestBinding binding = new ItemSuggestBinding(root, ivLeft, ivRight, textView);
                        return new SuggestViewHolder(binding);
                    }
                }
            }
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
            throw new NullPointerException(message);
        }
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cell_suggest_caption, parent, false);
        TextView tvTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvTitle);
        if (tvTitle == null) {
            String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvTitle));
            throw new NullPointerException(message);
        }
        LinearLayout root = (LinearLayout) view;
        ItemCellSuggestCaptionBinding binding = new ItemCellSuggestCaptionBinding(root, tvTitle);
        return new CaptionViewHolder(binding);
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the item's class, so Caption gives 1 and SuggestModel gives 0.
        SuggestState item = items.get(position);
        if (item instanceof SuggestState.Caption) {
            return 1;
        } else if (item instanceof SuggestState.SuggestModel) {
            return 0;
        } else throw new kotlin.NoWhenBranchMatchedException();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
