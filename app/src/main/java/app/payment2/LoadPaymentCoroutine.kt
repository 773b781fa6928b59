/*
 * Submits one payment and then polls its order status, using the view model both for inputs and
 * for reporting results. The steps run in a fixed order: sticker, public key, signing, submission,
 * pending order, then polling. Failures in the setup steps and a failing last poll both set an
 * error state and call enqueueWork.
 */
package app.payment2

import app.checkout.Resource
import app.config.retryWithDelay
import kotlinx.coroutines.CoroutineScope

class LoadPaymentCoroutine(private val viewModel: PaymentViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val countryId = viewModel.currentCountry.countryId
            val sticker = viewModel.paymentInteractor.getSticker()
            val publicKey = viewModel.paymentInteractor.paymentRepository.getPaymentPublicKey()
            // The internalSign from this result is what submitPayment receives, so signing must
            // come before submitting.
            val signedPayment = viewModel.paymentInteractor.signPayment(
                viewModel.paymentId,
                viewModel.checkoutData.userData.customerId,
                countryId,
                viewModel.checkoutData.availableProducts,
                viewModel.checkoutData.totalCost,
                viewModel.checkoutData.deliveryCost,
                viewModel.checkoutData.deliveryService
            )

            viewModel.paymentInteractor.submitPayment(
                viewModel.paymentId, viewModel.checkoutData, sticker,
                signedPayment.internalSign, publicKey, viewModel.currentCountry
            )
            viewModel.paymentInteractor.addPendingOrder(
                viewModel.paymentId,
                viewModel.checkoutData,
                viewModel.currentCountry
            )

            // Polls the order status in its own coroutine; an attempt returning true asks for another one
            retryWithDelay(maxRetries = 20, block = { attempt ->
                var finished = false
                try {
                    val response = viewModel.paymentInteractor.paymentRepository.getOrderStatus(viewModel.paymentId, sticker)

                    // Only results 0 and 2 end polling; any other value leaves finished false, so
                    // another attempt follows.
                    when (response.result) {
                        0 -> {
                            viewModel.handleOrderStatus(response)
                            finished = true
                        }
                        2 -> {
                            viewModel.handlePaymentError(response.error ?: "")
                            finished = true
                        }
                    }

                    // On the last of the 20 attempts (index 19), work is enqueued whatever the
                    // result, even after one of the finishing branches above has run.
                    if (attempt == 20 - 1)
                        viewModel.paymentInteractor.enqueueWork()
                } catch (e: Exception) {
                    // Exceptions from earlier attempts are swallowed and that attempt is retried;
                    // only an exception on the last attempt surfaces as an error state.
                    if (attempt == 20 - 1) {
                        viewModel.state.value = Resource.Error(e)
                        viewModel.paymentInteractor.enqueueWork()
                    }
                }

                !finished
            }, initialDelay = 100, factor = 2.0, maxDelay = 1000L)
        } catch (e: Exception) {
            viewModel.state.value = Resource.Error(e)
            viewModel.paymentInteractor.enqueueWork()
        }
    }
}
