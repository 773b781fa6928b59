/*
 * Reports each non-null Fragment from the TabHolder state flow to the Tracker as a screen view; it
 * is the onEach action MainViewModel attaches to that flow. invoke builds a new collector per
 * Fragment, stores the Fragment in it and calls trackScreen directly, doing the same work as
 * invokeSuspend. create builds a fresh instance holding the given value for the coroutine
 * machinery.
 */
package app.screens.main;

import androidx.fragment.app.Fragment;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melrovio.ua.screens.main.fragment.MainViewModel$5", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainViewModelFragmentCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object fragment;
    public final MainViewModel viewModel;

    @Override
    public Object invoke(Object p1, Object p2) {
        // The cast expects a Fragment; MainViewModel filters out nulls before values reach here.
        Fragment screen = (Fragment) p1;
        Continuation completion = (Continuation) p2;
        MainViewModel owner = this.viewModel;
        MainViewModelFragmentCollector collector = new MainViewModelFragmentCollector(owner, completion);
        collector.fragment = screen;
        Unit unit = Unit.INSTANCE;
        // A no-op on Unit, kept in the same order as in invokeSuspend.
        ResultKt.throwOnFailure(unit);
        Fragment current = (Fragment) collector.fragment;
        owner.analytics.trackScreen(current);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        Fragment current = (Fragment) fragment;
        viewModel.analytics.trackScreen(current);
        return Unit.INSTANCE;
    }

    public MainViewModelFragmentCollector(MainViewModel viewModel, Continuation<? super MainViewModelFragmentCollector> completion) {
        super(2, (Continuation) completion);
        // Shared by every copy made through invoke or create, so all of them report to the same
        // view model's tracker.
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MainViewModelFragmentCollector collector = new MainViewModelFragmentCollector(viewModel, (Continuation) completion);
        collector.fragment = value;
        return (Continuation<Unit>) (Continuation) collector;
    }
}
