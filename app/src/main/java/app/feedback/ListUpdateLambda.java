/*
 * A one-argument function that takes a clicked photo position. It calls onChanged with this item's
 * photo list and that position.
 */
package app.feedback;

import java.util.List;

import app.product.data.ProductLink;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class ListUpdateLambda extends Lambda implements Function1 {
    public final FeedbackItem $item;
    public final Function2<List<ProductLink>, Integer, Unit> $onChanged;

    public ListUpdateLambda(Function2<? super List<ProductLink>, ? super Integer, Unit> onChanged, FeedbackItem item) {
        // Arity 1 matches Function1.
        super(1);
        this.$onChanged = (Function2<List<ProductLink>, Integer, Unit>) (Function2) onChanged;
        this.$item = item;
    }

    @Override
    public Object invoke(Object obj) {
        // The argument must be a Number, or the cast throws.
        int position = ((Number) obj).intValue();
        Function2<List<ProductLink>, Integer, Unit> onChanged = this.$onChanged;
        // With a null callback the call does nothing and still returns Unit.
        if (onChanged != null) {
            onChanged.invoke(this.$item.photos, Integer.valueOf(position));
        }
        return Unit.INSTANCE;
    }
}
