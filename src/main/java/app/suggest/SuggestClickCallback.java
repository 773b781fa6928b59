package app.suggest;

import kotlin.jvm.internal.Intrinsics;

import com.melrovio.ua.global.suggests.SuggestsView;

import p6.l_2;

/**
 * Forwards item clicks to the view's click callback. The callback is looked up on every call, so a
 * replacement takes effect at once.
 */
public final class SuggestClickCallback extends q6.i_2 implements l_2 {
    public final SuggestsView view;

    public SuggestClickCallback(SuggestsView view) {
        super(1);
        this.view = view;
    }

    @Override
    public Object L(Object it) {
        SuggestState.SuggestModel model = (SuggestState.SuggestModel) it;
        Intrinsics.checkNotNullParameter(model, "it");
        l_2<SuggestState.SuggestModel, f6.l_2> onClickCallback = this.view.getOnClickCallback();
        // If no callback is set, nothing is forwarded, but the unit value is still returned.
        if (onClickCallback != null) {
            onClickCallback.L(model);
        }
        return f6.l_2.a;
    }
}
