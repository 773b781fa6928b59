package app.feedback;

import java.util.List;

import app.product.data.ProductLink;
import p6.p_2;
import q6.i_2;

/**
 * One-argument callback: takes a photo position and passes the item's photo list with that
 * position to onChanged.
 */
public final class ListUpdateLambda extends i_2 implements p6.l_2 {
    public final FeedbackItem $item;
    public final p_2<List<ProductLink>, Integer, f6.l_2> $onChanged;

    public ListUpdateLambda(p_2<? super List<ProductLink>, ? super Integer, f6.l_2> onChanged, FeedbackItem item) {
        super(1);
        this.$onChanged = (p_2<List<ProductLink>, Integer, f6.l_2>) (p_2) onChanged;
        this.$item = item;
    }

    @Override
    public Object L(Object obj) {
        int position = ((Number) obj).intValue();
        p_2<List<ProductLink>, Integer, f6.l_2> onChanged = this.$onChanged;
        // A null onChanged makes this a no-op; the same value is returned either way.
        if (onChanged != null) {
            onChanged.D(this.$item.photos, Integer.valueOf(position));
        }
        return f6.l_2.a;
    }
}
