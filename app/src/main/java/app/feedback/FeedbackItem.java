/*
 * Wraps one Feedback with its prepared text, pros, cons and photo links as a list entry. The
 * entry's identity comes from the feedback timestamp, and content equality looks only at the
 * feedback itself.
 */
package app.feedback;

import android.text.SpannableString;

import app.product.data.ProductLink;
import app.ui.decoration.ListItem;

import com.melrovio.ua.data.Feedback;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedbackItem implements ListItem {
    public final Feedback feedback;
    public final String text;
    public final SpannableString pros;
    public final SpannableString cons;
    public final List<ProductLink> photos;

    public FeedbackItem(
            Feedback feedback,
            String text,
            SpannableString pros,
            SpannableString cons,
            List<ProductLink> photos) {
        this.feedback = feedback;
        this.text = text;
        this.pros = pros;
        this.cons = cons;

        this.photos = photos;
    }

    @Override
    public String getStableId()
    {
        // Two feedbacks with the same datetime get the same stable id, so a list would treat them
        // as one entry.
        return String.valueOf(feedback.getDatetime());
    }

    @Override
    public boolean isSameContent(Object obj)
    {
        if (!(obj instanceof FeedbackItem)) {
            return false;
        }
        // The check uses the null-safe areEqual on the feedback only, so text, pros, cons and
        // photos never affect the result.
        return Intrinsics.areEqual(this.feedback, ((FeedbackItem) obj).feedback);
    }
}
