/*
 * Forwards each MainTab from the TabEmitter's shared flow into MainViewModel.tabEvents; it is the
 * onEach action set up there. invoke creates a new collector per tab, stores the tab and sets the
 * event directly, matching invokeSuspend. create builds a fresh instance holding the tab. The
 * SingleEventLiveData receives one setValue per emitted tab.
 */
package app.screens.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melrovio.ua.screens.main.fragment.MainViewModel$4", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainViewModelTabCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object tab;
    public final MainViewModel viewModel;

    @Override
    public Object invoke(Object p1, Object p2) {
        // The cast assumes the shared flow carries only MainTab values.
        MainTab mainTab = (MainTab) p1;
        Continuation completion = (Continuation) p2;
        MainViewModel owner = this.viewModel;
        MainViewModelTabCollector collector = new MainViewModelTabCollector(owner, completion);
        collector.tab = mainTab;
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        MainTab selected = (MainTab) collector.tab;
        // Repeated tabs are not filtered here: a shared flow does not drop equal values, so the
        // same tab emitted twice reaches setValue twice.
        owner.tabEvents.setValue(selected);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MainTab selected = (MainTab) tab;
        viewModel.tabEvents.setValue(selected);
        return Unit.INSTANCE;
    }

    public MainViewModelTabCollector(MainViewModel viewModel, Continuation<? super MainViewModelTabCollector> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MainViewModelTabCollector collector = new MainViewModelTabCollector(viewModel, (Continuation) completion);
        collector.tab = value;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
