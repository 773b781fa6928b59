/*
 * Shows delivery options as a vertical stack of inflated radio rows, each with a remove icon.
 * addCard appends one row, and selectCard walks cards by index, so rows must be added in the same
 * order as cards. A trailing row can stand for "no card" and is checked when the selection is
 * null. Radio and remove clicks go to listener objects that hold this view and the row's option.
 */
package com.melrovio.ua.screens.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton
import app.cart.DeliveryOption
import app.cart.address.CardClickListener
import app.cart.address.CardIgnoringLambda
import app.cart.address.SelectedCardLambda
import com.melrovio.de.R

class CardSelectorView(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_CARD_STYLE = 0
    }

    @JvmField
    var cards = listOf<DeliveryOption>()
    var selectedCard: DeliveryOption? = null

    var onSelectCardCallback: ((DeliveryOption?) -> Unit) = SelectedCardLambda.INSTANCE

    var onRemoveCardCallback: ((DeliveryOption?) -> Unit) = CardIgnoringLambda.INSTANCE

    init {
        orientation = LinearLayout.VERTICAL
        showDividers = SHOW_DIVIDER_NONE
    }

    fun selectCard(card: DeliveryOption?) {
        selectedCard = card
        // Rows are matched by id, and only the selected row shows its remove icon; the others are
        // INVISIBLE, so they keep their space.
        cards.forEachIndexed { index, card ->
            val cardView = getChildAt(index)
            val isSelected = card.id == selectedCard?.id
            val radioButton = cardView.findViewById<RadioButton>(R.id.radioButton)!!
            radioButton?.isChecked = isSelected
            val removeCard = cardView.findViewById<View>(R.id.ivRemove)!!
            removeCard?.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
        }
        // This runs after the loop, so the last child's radio is checked only when card is null,
        // even if that child also belongs to a card.
        if (childCount > 0) {
            val radioButton = getChildAt(childCount - 1)?.findViewById<RadioButton>(R.id.radioButton)
            radioButton?.isChecked = card == null
        }
    }

    fun addCard(card: DeliveryOption?, text: String?) {
        val cardView = LayoutInflater.from(context)
                .inflate(R.layout.item_saved_card_new, this, false)
        val radioButton = cardView.findViewById<RadioButton>(R.id.radioButton)!!
        val removeCard = cardView.findViewById<View>(R.id.ivRemove)!!
        radioButton.text = text
        radioButton.isChecked = false
        // New rows start unchecked with the remove icon hidden until selectCard marks one of them.
        removeCard.visibility = View.INVISIBLE
        radioButton.setOnClickListener(CardClickListener(this, card))
        removeCard.setOnClickListener(CardClickListener(card, this))
        addView(cardView)
    }
}
