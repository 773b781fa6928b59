/*
 * Stores the given card through the card repository when invoked.
 */
package app.payment2

import com.melrovio.ua.data.Card

class SaveCardCoroutine(private val viewModel: PaymentViewModel, private val card: Card) {

    suspend operator fun invoke() {
        viewModel.paymentInteractor.cardRepository.addCard(card)
    }

}
