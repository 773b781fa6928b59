/*
 * Handles an intercepted URL. The URL argument is only null-checked, then the view model's state
 * is set to Loading, the checkout is tracked with the stored checkout data and payment id, and
 * work is enqueued.
 */
package app.payment2;

import app.checkout.Resource;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UrlHandler extends Lambda implements Function1 {

    public final PaymentViewModel viewModel;

    public UrlHandler(PaymentViewModel paymentViewModel) {
        super(1);
        this.viewModel = paymentViewModel;
    }

    @Override
    public Object invoke(Object str) {
        Intrinsics.checkNotNullParameter((String) str, "it");
        // The state is switched to Loading before tracking and enqueueing start.
        this.viewModel.state.setValue(Resource.Loading.INSTANCE);
        PaymentViewModel viewModel = this.viewModel;
        viewModel.paymentInteractor.trackCheckout(viewModel.checkoutData, viewModel.paymentId);
        this.viewModel.paymentInteractor.enqueueWork();
        return Unit.INSTANCE;
    }
}
