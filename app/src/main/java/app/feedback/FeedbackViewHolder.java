/*
 * Holds the views of one feedback row, taken from a view binding, plus a photo adapter for its
 * nested list. The constructor reads each field from the binding in turn. Each read is
 * null-checked before it is stored, so a missing view fails at construction, not later during
 * binding.
 */
package app.feedback;

import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.databinding.ItemFeedbackBinding;
import kotlin.jvm.internal.Intrinsics;

public final class FeedbackViewHolder extends RecyclerView.ViewHolder {
    public final RecyclerView recyclerView;
    public final RatingBar ratingBar;
    public final LinearLayout infoContainer;
    public final TextView sizeView;
    public final TextView colorView;
    public final TextView feedbackView;
    public final TextView dateTimeView;
    public final FeedbackAdapter photosAdapter;

    public FeedbackViewHolder(ItemFeedbackBinding binding) {
        // The binding root becomes the holder's item view, so RecyclerView recycles the whole
        // feedback row.
        super(binding.getRoot());
        RecyclerView recyclerView = binding.recyclerView;
        // Each checkNotNullExpressionValue throws if the binding field is null, and its message
        // names that field.
        Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.recyclerView");
        this.recyclerView = recyclerView;
        RatingBar ratingBar = (RatingBar) binding.ratingBar;
        Intrinsics.checkNotNullExpressionValue(ratingBar, "binding.ratingBar");
        this.ratingBar = ratingBar;
        LinearLayout linearLayout = binding.infoContainer;
        Intrinsics.checkNotNullExpressionValue(linearLayout, "binding.infoContainer");
        this.infoContainer = linearLayout;
        TextView sizeView = (TextView) binding.tvSize;
        Intrinsics.checkNotNullExpressionValue(sizeView, "binding.tvSize");
        this.sizeView = sizeView;
        TextView colorView = binding.tvColor;
        Intrinsics.checkNotNullExpressionValue(colorView, "binding.tvColor");
        this.colorView = colorView;
        TextView feedbackView = (TextView) binding.tvFeedback;
        Intrinsics.checkNotNullExpressionValue(feedbackView, "binding.tvFeedback");
        this.feedbackView = feedbackView;
        TextView dateTimeView = binding.tvDateTime;
        Intrinsics.checkNotNullExpressionValue(dateTimeView, "binding.tvDateTime");
        this.dateTimeView = dateTimeView;
        // Every holder gets its own adapter, so the photo lists of rows bound at the same time
        // never share state.
        this.photosAdapter = new FeedbackAdapter(0);
    }
}
