/*
 * One-argument lambda that forwards a clicked suggestion to the SuggestsView's click callback. The
 * callback is read again on every call, so replacing it takes effect at once; when it is null the
 * click is dropped. An argument that is not a SuggestModel fails the cast.
 */
package app.suggest;

import kotlin.jvm.internal.Intrinsics;

import com.melrovio.ua.global.suggests.SuggestsView;

import kotlin.jvm.functions.Function1;

public final class SuggestClickCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final SuggestsView view;

    public SuggestClickCallback(SuggestsView view) {
        super(1);
        this.view = view;
    }

    @Override
    public kotlin.Unit invoke(Object it) {
        SuggestState.SuggestModel model = (SuggestState.SuggestModel) it;
        Intrinsics.checkNotNullParameter(model, "it");
        Function1<SuggestState.SuggestModel, kotlin.Unit> onClickCallback = this.view.getOnClickCallback();
        if (onClickCallback != null) {
            onClickCallback.invoke(model);
        }
        return kotlin.Unit.INSTANCE;
    }
}
