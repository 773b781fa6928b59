/*
 * Acts as the catch action for MainViewModel's loading pipeline and receives the collector, the
 * Throwable and a continuation. It stores the cause on a fresh instance and returns Unit without
 * rethrowing or emitting anything.
 */
package app.screens.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function3;

// Swallows the error; the flow just completes
@DebugMetadata(c = "com.melrovio.ua.screens.main.fragment.MainViewModel$2", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
public final class MainViewModelErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    // Set by invoke to the caught Throwable; nothing in this class reads it.
    public Object cause;

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        Throwable throwable = (Throwable) p2;
        Continuation completion = (Continuation) p3;
        MainViewModelErrorHandler handler = new MainViewModelErrorHandler(completion);
        handler.cause = throwable;
        Unit unit = Unit.INSTANCE;
        // throwOnFailure on Unit never throws, since Unit is not a failure result.
        ResultKt.throwOnFailure(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Does nothing beyond checking the resumed result.
        return Unit.INSTANCE;
    }

    public MainViewModelErrorHandler(Continuation<? super MainViewModelErrorHandler> completion) {
        super(3, (Continuation) completion);
    }
}
