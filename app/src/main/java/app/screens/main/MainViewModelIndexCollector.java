/*
 * Copies each integer from the cart badge count flow into MainViewModel.tabIndex; it is the onEach
 * action set up there. invoke unboxes the Number, stores it on a new collector and sets the
 * LiveData directly, matching invokeSuspend. create unboxes the same way for a fresh instance.
 * Both paths box the int again into a new Integer before setValue, so a badge count of 5 becomes
 * tabIndex 5.
 */
package app.screens.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.melrovio.ua.screens.main.fragment.MainViewModel$1", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainViewModelIndexCollector extends SuspendLambda implements Function2<Object, Object, Object> {
    public int value;
    public final MainViewModel viewModel;

    @Override
    public Object invoke(Object p1, Object p2) {
        // Accepts any Number; intValue truncates, so a Long beyond the int range would wrap.
        int intValue = ((Number) p1).intValue();
        Continuation completion = (Continuation) p2;
        Number number = intValue;
        MainViewModel owner = this.viewModel;
        MainViewModelIndexCollector collector = new MainViewModelIndexCollector(owner, completion);
        collector.value = number.intValue();
        Unit unit = Unit.INSTANCE;
        ResultKt.throwOnFailure(unit);
        int index = collector.value;
        // setValue needs the main thread. MainViewModel's flowOn moves only the upstream to IO, so
        // this line runs on viewModelScope's dispatcher.
        owner.tabIndex.setValue(new Integer(index));
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        int index = value;
        viewModel.tabIndex.setValue(new Integer(index));
        return Unit.INSTANCE;
    }

    public MainViewModelIndexCollector(MainViewModel viewModel, Continuation<? super MainViewModelIndexCollector> completion) {
        super(2, (Continuation) completion);
        // The view model whose tabIndex each copy writes to.
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        MainViewModelIndexCollector collector = new MainViewModelIndexCollector(viewModel, (Continuation) completion);
        collector.value = ((Number) value).intValue();
        return (Continuation<Unit>) (Continuation) collector;
    }
}
