package com.melrovio.ua.screens.cart.ui

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.cart.DeliveryOption
import app.databinding.CatalogBinding
import app.databinding.PaymentCardBinding
import com.melrovio.de.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CheckoutSectionViewsTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)
    private val parent = FrameLayout(context).also { activity.setContentView(it) }

    @Test
    fun fieldShowsTheErrorStateUntilTheUserTypes() {
        val field = CatalogBinding.inflate(LayoutInflater.from(context), parent, true).etEmail
        field.showErrorState()
        assertTrue(field.drawableState.contains(R.attr.state_error))
        field.setText("a@b.c")
        assertFalse(field.drawableState.contains(R.attr.state_error))
    }

    @Test
    fun savedCardRowsSelectAndAskForRemovalOfTheirCard() {
        val selector = PaymentCardBinding.inflate(LayoutInflater.from(context), parent, true).cardSelector
        val first = DeliveryOption("1", "**** 1111")
        val second = DeliveryOption("2", "**** 2222")
        val selected = mutableListOf<DeliveryOption?>()
        val removed = mutableListOf<DeliveryOption?>()
        selector.onSelectCardCallback = { selected += it }
        selector.onRemoveCardCallback = { removed += it }
        selector.cards = listOf(first, second)
        selector.addCard(first, first.title)
        selector.addCard(second, second.title)
        selector.selectCard(first)
        assertEquals(View.INVISIBLE, row(selector, R.id.ivRemove).visibility)

        row(selector, R.id.radioButton).performClick()
        assertEquals(listOf<DeliveryOption?>(second), selected)
        assertEquals(View.VISIBLE, row(selector, R.id.ivRemove).visibility)
        row(selector, R.id.ivRemove).performClick()
        assertEquals(listOf<DeliveryOption?>(second), removed)
    }

    private fun row(selector: CardSelectorView, id: Int): View = selector.getChildAt(1).findViewById(id)!!
}
