/*
 * Caches the rating bar, feedback text and date-time text of one review row for an adapter to
 * fill.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melrovio.de.R;

public final class ReviewViewHolder extends RecyclerView.ViewHolder {
    public static final int viewType = 0;

    public final RatingBar ratingBar;
    public final TextView feedbackView;
    public final TextView dateTimeView;

    public ReviewViewHolder(View view) {
        super(view);
        View findViewById = view.findViewById(R.id.ratingBar);
        // Each lookup is checked right away. A layout missing any of the three ids therefore
        // throws while the holder is created, not later when a bind touches the field.
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.ratingBar)");
        this.ratingBar = (RatingBar) findViewById;
        View findViewById2 = view.findViewById(R.id.tvFeedback);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tvFeedback)");
        this.feedbackView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tvDateTime);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tvDateTime)");
        this.dateTimeView = (TextView) findViewById3;
    }

}
