/*
 * Acts as the coroutine block run for each product list the recently viewed view model collects.
 * It stores the list in the view model's items LiveData, wrapped as Resource.Data, which replaces
 * the initial Loading state. The list arrives through invoke or create and is kept in products
 * until the body reads it.
 */
package app.recentlyviewed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.List;

import app.checkout.Resource;

/** Publishes every received product list as a successful resource. */
@DebugMetadata(c = "com.melrovio.ua.screens.recentviewed.RecentlyViewedViewModel$1", f = "RecentlyViewedViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecentlyViewedObserver extends SuspendLambda implements Function2<Object, Object, Object> {
    // Set on the fresh instance that create or invoke builds, never on the instance they are
    // called on.
    public Object products;
    public final RecentlyViewedViewModel viewModel;

    public RecentlyViewedObserver(RecentlyViewedViewModel recentlyViewedViewModel, Continuation<? super RecentlyViewedObserver> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = recentlyViewedViewModel;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        List list = (List) obj;
        Continuation continuation = (Continuation) obj2;
        RecentlyViewedViewModel recentlyViewedViewModel;
        // Works on a fresh instance holding the list, then publishes it directly without calling
        // invokeSuspend. The body has no suspension point, so both paths do the same work.
        RecentlyViewedObserver observer = new RecentlyViewedObserver(recentlyViewedViewModel = this.viewModel, continuation);
        observer.products = list;
        Unit unit = Unit.INSTANCE;
        // throwOnFailure never throws for Unit. In invokeSuspend, the same call rethrows a failure
        // result passed in.
        ResultKt.throwOnFailure(unit);
        List loaded = (List) observer.products;
        recentlyViewedViewModel.items.setValue(new Resource.Data<>(loaded));
        return unit;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        RecentlyViewedObserver observer = new RecentlyViewedObserver(this.viewModel, (Continuation) continuation);
        observer.products = obj;
        return (Continuation<Unit>) (Continuation) observer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        List loaded = (List) this.products;
        // setValue needs the main thread. The upstream is moved to IO by flowOn, while this body
        // runs in viewModelScope, whose dispatcher is the main one.
        this.viewModel.items.setValue(new Resource.Data<>(loaded));
        return Unit.INSTANCE;
    }
}
