/*
 * One-argument lambda that forwards a suggestion to the SuggestsView's remove callback. The
 * callback is read again on every call, so replacing it takes effect at once; when it is null the
 * call does nothing. An argument that is not a SuggestModel fails the cast.
 */
package app.suggest;

import kotlin.jvm.internal.Intrinsics;

import com.melrovio.ua.global.suggests.SuggestsView;

import kotlin.jvm.functions.Function1;

public final class SuggestRemoveCallback extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements Function1<Object, kotlin.Unit> {
    public final SuggestsView view;

    public SuggestRemoveCallback(SuggestsView view) {
        super(1);
        this.view = view;
    }

    @Override
    public kotlin.Unit invoke(Object it) {
        SuggestState.SuggestModel model = (SuggestState.SuggestModel) it;
        Intrinsics.checkNotNullParameter(model, "it");
        Function1<SuggestState.SuggestModel, kotlin.Unit> onRemoveCallback = this.view.getOnRemoveCallback();
        if (onRemoveCallback != null) {
            onRemoveCallback.invoke(model);
        }
        return kotlin.Unit.INSTANCE;
    }
}
