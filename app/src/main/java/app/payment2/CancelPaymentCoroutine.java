/*
 * A suspend lambda that reports a cancelled payment: when run, it posts a Cancelled result
 * carrying the view model's paymentId through the interactor's repository, then calls enqueueWork
 * on the same interactor. create and invoke each build a fresh instance bound to the same view
 * model, and invoke runs it at once with Unit. The body never suspends, so one invokeSuspend call
 * finishes the work.
 */
package app.payment2;

import app.checkout.PaymentResult;
import app.payment3.PaymentInteractor;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import java.util.Objects;

@DebugMetadata(c = "com.example.shop.screens.payment.PaymentViewModel$cancel$1", f = "PaymentViewModel.kt", l = {}, m = "invokeSuspend")
public final class CancelPaymentCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PaymentViewModel this$0;

    public CancelPaymentCoroutine(PaymentViewModel paymentViewModel, Continuation<? super CancelPaymentCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = paymentViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CancelPaymentCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object obj, Object continuation) {
        CancelPaymentCoroutine coroutine = new CancelPaymentCoroutine(this.this$0, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resume value is a failed Result, before either side effect happens.
        ResultKt.throwOnFailure(obj);
        PaymentViewModel viewModel = this.this$0;
        PaymentInteractor interactor = viewModel.paymentInteractor;
        PaymentResult.Cancelled result = new PaymentResult.Cancelled(viewModel.paymentId);
        Objects.requireNonNull(interactor);
        interactor.paymentRepository.postPaymentStatusEvent(result);
        // Runs only after the status event has been posted.
        this.this$0.paymentInteractor.enqueueWork();
        return Unit.INSTANCE;
    }
}
