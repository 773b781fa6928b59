package app.screens.main;

import i9.y_2;

import java.util.Objects;

import app.cart.CoroutineUtils;
import p6.p_2;

/**
 * Coroutine body that turns each received Boolean into a new flow running CheckUpdateAppBlock for
 * the interactor.
 */
@l6.e_2(c = "com.melrovio.ua.screens.main.fragment.MainInteractor$checkUpdateAppWithConnectionFlow$2", f = "MainInteractor.kt", l = {}, m = "invokeSuspend")
public final class CheckUpdateFlowContinuation extends l6.i_2 implements p_2 {
    public final MainDependencies this$0;

    public CheckUpdateFlowContinuation(MainDependencies mainInteractor, j6.d_2<? super CheckUpdateFlowContinuation> continuation) {
        super(2, (j6.d_2) continuation);
        this.this$0 = mainInteractor;
    }

    @Override
    public Object D(Object obj, Object obj2) {
        ((Boolean) obj).booleanValue();
        j6.d_2 continuation = (j6.d_2) obj2;
        MainDependencies interactor;
        // This instance is created and then dropped; the result is built directly below, just as
        // in j.
        new CheckUpdateFlowContinuation(interactor = this.this$0, continuation);
        CoroutineUtils.throwOnFailure(f6.l_2.a);
        Objects.requireNonNull(interactor);
        CheckUpdateAppBlock block = new CheckUpdateAppBlock(interactor, null);
        return new y_2<>(block);
    }

    @Override
    public final j6.d_2<f6.l_2> b(Object obj, j6.d_2<?> continuation) {
        // Each call gets a fresh instance bound to the same interactor.
        return (j6.d_2<f6.l_2>) (j6.d_2) new CheckUpdateFlowContinuation(this$0, (j6.d_2) continuation);
    }

    @Override
    public final Object j(Object obj) {
        CoroutineUtils.throwOnFailure(obj);
        MainDependencies interactor = this.this$0;
        Objects.requireNonNull(interactor);
        CheckUpdateAppBlock block = new CheckUpdateAppBlock(interactor, null);
        return new y_2<>(block);
    }
}
