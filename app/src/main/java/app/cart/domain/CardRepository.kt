/*
 * Keeps saved cards in LocalStorage as a map keyed by card id; addCard and removeCard read the
 * whole map, change one entry (an existing id is replaced) and save it back.
 */
package app.cart.domain

import app.config.LocalStorage
import com.melrovio.ua.data.Card

class CardRepository(private val localStorage: LocalStorage) {
    suspend fun addCard(card: Card) {
        val cards = readCards().toMutableMap()
        cards[card.id] = card
        localStorage.saveCards(cards)
    }

    fun readCards(): Map<String, Card> {
        // Any exception while loading is treated as no saved cards.
        return try {
            localStorage.loadCards()
        } catch (e: Exception) {
            emptyMap()
        }
    }

    suspend fun removeCard(id: String) {
        val cards = readCards().toMutableMap()
        cards.remove(id)
        localStorage.saveCards(cards)
    }
}
