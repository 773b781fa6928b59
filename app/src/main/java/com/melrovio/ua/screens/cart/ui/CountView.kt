/*
 * A quantity stepper with reduce and add buttons around a text field, all tracking count against
 * maxCount. onCountTextChanged cleans and clamps typed text, then reports through
 * updateCountCallback, or through removeCallback for zero. Button and editor-action handling lives
 * in listener objects built with this view; the two buttons are told apart by the listener's
 * second argument. Call updateButtons after count or maxCount changes to refresh the icon and
 * enabled states.
 */
package com.melrovio.ua.screens.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import app.cart.address.CountClickListener
import app.cart.address.CountEditorActionListener
import app.cart.address.IntIgnoringLambda
import app.cart.address.UnitResultLambda
import com.google.android.material.textfield.TextInputEditText
import com.melrovio.de.R
import com.melrovio.de.databinding.LayoutCountViewBinding
import ui.widgets.SearchFocusListener

class CountView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_COUNT_STYLE = 0
    }

    private val reduceButton: ImageView
    private val addButton: ImageView
    @JvmField
    val countInput: TextInputEditText

    @JvmField
    var count: Int = 0

    @JvmField
    var maxCount: Int = 0

    var updateCountCallback: ((Int) -> Unit) = IntIgnoringLambda.INSTANCE

    var removeCallback: ((Unit) -> Unit) = UnitResultLambda.INSTANCE

    init {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_count_view, this, false)
        addView(view)

        val binding = LayoutCountViewBinding.bind(view)
        reduceButton = binding.btnReduce
        addButton = binding.btnAdd
        countInput = binding.etCount

        reduceButton.setOnClickListener(CountClickListener(this, 0))
        addButton.setOnClickListener(CountClickListener(this, 1))

        countInput.onFocusChangeListener = SearchFocusListener(this)
        countInput.setOnEditorActionListener(CountEditorActionListener(this))
    }

    fun notifyUpdateCount() {
        updateCountCallback.invoke(count)
    }

    fun onCountTextChanged(text: String) {
        // Non-digits are stripped, e.g. "1a2" becomes 12; digit runs beyond Int range are
        // treated as above maxCount.
        val newString = text.replace("[^\\d]".toRegex(), "")
        // Text with no digits leaves count unchanged and fires no callback.
        if (newString.isEmpty()) return
        var value = newString.toIntOrNull() ?: Int.MAX_VALUE
        // Values above maxCount are clamped, e.g. 9 with a max of 5 becomes 5, and that count is
        // passed on.
        if (value > maxCount) {
            count = maxCount
            updateCountText()
            updateButtons()
            notifyUpdateCount()
        } else {
            // Zero keeps the old count, writes it back into the field and asks for removal instead
            // of reporting a new count.
            if (value == 0) {
                updateCountText()
                updateButtons()
                removeCallback(Unit)
            } else {
                // In-range values are stored without rewriting the field, so the typed text stays
                // as entered.
                count = value
                updateButtons()
                notifyUpdateCount()
            }
        }
    }

    fun updateButtons() {
        // At a count of one or below, the reduce button shows the remove icon instead.
        val reduceButtonIcon = if (count > 1) {
            R.drawable.ic_cart_reduce_item
        } else {
            R.drawable.ic_cart_remove_item
        }
        reduceButton.setImageResource(reduceButtonIcon)
        // With the default maxCount of 0, both the add button and the text field are disabled.
        addButton.isEnabled = count < maxCount
        countInput.isEnabled = maxCount > 0
    }

    fun updateCountText() {
        countInput.setText(Integer.toString(count))
    }
}
