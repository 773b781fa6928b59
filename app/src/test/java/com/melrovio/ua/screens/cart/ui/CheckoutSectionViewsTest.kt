/*
 * Checks that the email field of the checkout layout shows its error state until the user types.
 * The layout is inflated into a plain activity themed with AppTheme, and the field's drawable
 * state is read before and after setText.
 */
package com.melrovio.ua.screens.cart.ui

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.databinding.CatalogBinding
import com.melrovio.de.R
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
    /**
     * The theme wrapper lets the layout's theme attributes resolve during inflation.
     */
    private val context = ContextThemeWrapper(activity, R.style.AppTheme)
    private val parent = FrameLayout(context).also { activity.setContentView(it) }

    @Test
    fun fieldShowsTheErrorStateUntilTheUserTypes() {
        val field = CatalogBinding.inflate(LayoutInflater.from(context), parent, true).etEmail
        field.showErrorState()
        assertTrue(field.drawableState.contains(R.attr.state_error))
        field.setText("a@b.c")
        // Setting text clears the error state from the drawable state.
        assertFalse(field.drawableState.contains(R.attr.state_error))
    }
}
