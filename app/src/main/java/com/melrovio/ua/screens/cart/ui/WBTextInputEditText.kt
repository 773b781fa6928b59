/*
 * An edit text that merges extra drawable states while hasError is set, so state-based backgrounds
 * can show errors. Both setError overloads and showErrorState set the flag and then refresh the
 * drawable state. A text watcher built from this view is attached at construction.
 */
package com.melrovio.ua.screens.cart.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import app.cart.address.AttrIds
import app.cart.address.ErrorResetWatcher
import com.google.android.material.textfield.TextInputEditText
import com.melrovio.de.R

class WBTextInputEditText(context: Context, attrs: AttributeSet?) : TextInputEditText(context, attrs, R.attr.editTextStyle) {

    private var hasError = false

    init {
        val textWatcher = ErrorResetWatcher(this)
        addTextChangedListener(textWatcher)
    }

    fun showErrorState() {
        hasError = true
        refreshDrawableState()
    }

    override fun onCreateDrawableState(extraSpace: Int): IntArray {
        // One extra slot is reserved so the merged error states fit in the returned array.
        val drawableState = super.onCreateDrawableState(extraSpace + 1)
        if (hasError) {
            mergeDrawableStates(drawableState, AttrIds.styleableIds)
        }
        return drawableState
    }

    override fun setError(errorText: CharSequence?) {
        // The flag is set before refreshDrawableState because the refresh reads it; a null message
        // clears the error state.
        hasError = errorText != null
        refreshDrawableState()
        super.setError(errorText)
    }

    override fun setError(errorText: CharSequence?, icon: Drawable?) {
        hasError = errorText != null
        refreshDrawableState()
        super.setError(errorText, icon)
    }
}
