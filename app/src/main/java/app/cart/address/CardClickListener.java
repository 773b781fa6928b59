/*
 * Handles a click on a card row of a card selector in one of two ways, chosen by which constructor
 * built the listener: the selector-first constructor sets kind 0 and the card-first one sets kind
 * 1. Both constructors take the same two objects, so the order of the arguments alone decides
 * between selecting the card and handing it to the remove callback.
 */
package app.cart.address;

import android.view.View;

import app.cart.DeliveryOption;
import com.melrovio.ua.screens.cart.ui.CardSelectorView;
import kotlin.jvm.internal.Intrinsics;

public final class CardClickListener implements View.OnClickListener {
    // 0: select the card and notify the selection callback, otherwise: pass the card to the action callback
    public final int kind;
    public final DeliveryOption card;
    public final CardSelectorView cardSelector;

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                {
                    CardSelectorView selector = this.cardSelector;
                    DeliveryOption selected = this.card;
                    int defaultIndex = CardSelectorView.DEFAULT_CARD_STYLE;
                    // Throws if the selector is null. The card is then marked as selected on the
                    // view before the selection callback receives it.
                    Intrinsics.checkNotNullParameter(selector, "this$0");
                    selector.selectCard(selected);
                    selector.getOnSelectCardCallback().invoke(selected);
                    return;
                }
            default:
                {
                    DeliveryOption selected = this.card;
                    CardSelectorView selector = this.cardSelector;
                    int defaultIndex = CardSelectorView.DEFAULT_CARD_STYLE;
                    Intrinsics.checkNotNullParameter(selector, "this$0");
                    // A null card is skipped, so the remove callback never receives null.
                    if (selected != null) {
                        selector.getOnRemoveCardCallback().invoke(selected);
                    }
                    return;
                }
        }
    }

    public CardClickListener(CardSelectorView cardSelector, DeliveryOption card) {
        kind = 0;
        this.cardSelector = cardSelector;
        this.card = card;
    }

    public CardClickListener(DeliveryOption card, CardSelectorView cardSelector) {
        kind = 1;
        this.card = card;
        this.cardSelector = cardSelector;
    }
}
