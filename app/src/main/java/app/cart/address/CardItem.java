/*
 * List entry wrapping a UICard together with an error listener and a removal callback, identified
 * by a fixed stable id and compared by card and listener.
 */
package app.cart.address;

import app.cart.DeliveryOption;
import app.cart.UICard;
import app.cart.UiCardError;
import app.ui.decoration.ListItem;
import kotlin.jvm.internal.Intrinsics;

public final class CardItem implements ListItem {
    public final UiCardError listener;
    public final kotlin.jvm.functions.Function1<DeliveryOption, kotlin.Unit> onRemove;
    public final UICard card;

    /**
     * The card and the removal callback must be non-null; the listener is not checked and may be
     * null.
     */
    public CardItem(final UICard card, final UiCardError listener, final kotlin.jvm.functions.Function1<? super DeliveryOption, kotlin.Unit> onRemove) {
        Intrinsics.checkNotNullParameter((Object)card, "card");
        Intrinsics.checkNotNullParameter((Object)onRemove, "onRemoveCallback");
        this.card = card;
        this.listener = listener;
        this.onRemove = (kotlin.jvm.functions.Function1<DeliveryOption, kotlin.Unit>)onRemove;
    }

    public UICard getCard() {
        return card;
    }

    public UiCardError getListener() {
        return listener;
    }

    /**
     * Every CardItem shares this id, so any two card entries count as the same item and are told
     * apart only by isSameContent.
     */
    @Override
    public String getStableId() {
        return "card_data";
    }

    /**
     * Equal only when the other item is a CardItem whose card and listener are equal, with
     * null-safe comparison; onRemove takes no part.
     */
    @Override
    public boolean isSameContent(final Object o) {
        boolean b = false;
        if (o instanceof CardItem) {
            final UICard card = this.card;
            final CardItem cardItem = (CardItem)o;
            if (Intrinsics.areEqual((Object)card, (Object)cardItem.card)) {
                if (Intrinsics.areEqual((Object)this.listener, (Object)cardItem.listener)) {
                    b = true;
                }
            }
        }
        return b;
    }
}
