/*
 * Click listener that hands its stored suggestion to a stored callback. SuggestsAdapter creates
 * one with kind 0 for the right icon, wired to the remove callback, and one with kind 1 for the
 * whole row, wired to the item callback.
 */
package app.suggest;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import kotlin.jvm.functions.Function1;

public final class SuggestClickListener implements View.OnClickListener {

    // 0 for the remove icon, 1 for the whole item
    public final int kind;
    public final Function1 callback;
    public final SuggestState.SuggestModel model;

    public SuggestClickListener(Function1 callback, SuggestState.SuggestModel model, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.model = model;
    }

    @Override
    public final void onClick(View it) {
        // Both branches run the same steps, so kind does not change what a click does.
        switch (kind) {
            case 0:
                {
                    Function1 callback = this.callback;
                    SuggestState.SuggestModel model = this.model;
                    Intrinsics.checkNotNullParameter(model, "$model");
                    // The callback is null when the adapter has no handler set; the tap then does
                    // nothing.
                    if (callback != null) {
                        callback.invoke(model);
                    }
                    return;
                }
            default:
                {
                    Function1 callback = this.callback;
                    SuggestState.SuggestModel model = this.model;
                    Intrinsics.checkNotNullParameter(model, "$model");
                    if (callback != null) {
                        callback.invoke(model);
                    }
                    return;
                }
        }
    }

}
