/*
 * Deletes the saved card with the given id through the card repository.
 */
package app.payment2

class RemoveCardCoroutine(private val viewModel: PaymentViewModel, private val cardId: String) {

    suspend operator fun invoke() {
        viewModel.paymentInteractor.cardRepository.removeCard(cardId)
    }
}
