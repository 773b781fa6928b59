/*
 * Wraps an observer so that it fires only when it atomically turns the live data's pending flag
 * from true to false. A value is therefore not delivered again to a re-attached observer or to a
 * second one.
 */
package app.livedata;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SingleEventObserver implements Observer {
    public final SingleEventLiveData liveData;

    public final Observer observer;

    public SingleEventObserver(SingleEventLiveData liveData, Observer observer) {
        this.liveData = liveData;
        this.observer = observer;
    }

    @Override
    public final void onChanged(Object it) {
        SingleEventLiveData liveData = this.liveData;
        Observer observer = this.observer;
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        if (liveData.pending.compareAndSet(true, false)) observer.onChanged(it);
    }
}
