/*
 * Marks one row of a vertical list of delivery companies as selected. selectCompany stores the
 * choice, then walks the companies list alongside the child views and sets each row's radio button
 * from an id comparison. The view never adds rows itself, so the children must already be in place
 * when selectCompany runs.
 */
package com.melrovio.ua.screens.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.RadioButton
import app.cart.UiDeliveryCompany
import app.cart.address.CompanyLambda
import com.melrovio.de.R

class DeliveryCompanySelectorView(context: Context, attrs: AttributeSet?)
    : LinearLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_DELIVERY_STYLE = 0
    }

    @JvmField
    var companies = listOf<UiDeliveryCompany>()
    var selectedCompany: UiDeliveryCompany? = null
    var onSelectCallback: ((UiDeliveryCompany) -> Unit) = CompanyLambda.INSTANCE

    init {
        orientation = LinearLayout.VERTICAL
        showDividers = SHOW_DIVIDER_NONE
    }

    /**
     * Child views must be in the same order as companies; the selection is matched by id, not by
     * object identity.
     */
    fun selectCompany(company: UiDeliveryCompany?) {
        selectedCompany = company
        companies.forEachIndexed { index, company ->
            val deliveryView = getChildAt(index)
            val isSelected = company.id == selectedCompany?.id
            val radioButton = deliveryView.findViewById<RadioButton>(R.id.radioButton)
            // Every row is written, checked or not, so the previously selected row is unchecked
            // without tracking it separately.
            radioButton?.isChecked = isSelected
        }
    }
}
