/*
 * Coroutine body that returns a cold Flow built from a CheckUpdateFlowLambda bound to the stored
 * MainDependencies. The Boolean first argument of invoke is unboxed but not otherwise used, so
 * every call yields the same kind of flow, and its work runs only when a collector subscribes.
 * create gives each coroutine start a fresh instance that holds the same dependencies.
 */
package app.screens.main;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.flow.FlowKt;

import java.util.Objects;


@DebugMetadata(c = "com.melrovio.ua.screens.main.fragment.MainInteractor$checkUpdateAppWithConnectionFlow$2", f = "MainInteractor.kt", l = {}, m = "invokeSuspend")
public final class CheckUpdateFlowContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    // Dependencies given to every flow built here; create and invoke pass this same reference to
    // each new instance.
    public final MainDependencies this$0;

    public CheckUpdateFlowContinuation(MainDependencies mainInteractor, Continuation<? super CheckUpdateFlowContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = mainInteractor;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        Continuation continuation = (Continuation) obj2;
        MainDependencies interactor;
        new CheckUpdateFlowContinuation(interactor = this.this$0, continuation);
        ResultKt.throwOnFailure(Unit.INSTANCE);
        Objects.requireNonNull(interactor);
        CheckUpdateFlowLambda block = new CheckUpdateFlowLambda(interactor);
        return FlowKt.flow((Function2) block);
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckUpdateFlowContinuation(this$0, (Continuation) continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; any other value is ignored.
        ResultKt.throwOnFailure(obj);
        MainDependencies interactor = this.this$0;
        Objects.requireNonNull(interactor);
        CheckUpdateFlowLambda block = new CheckUpdateFlowLambda(interactor);
        return FlowKt.flow((Function2) block);
    }
}
