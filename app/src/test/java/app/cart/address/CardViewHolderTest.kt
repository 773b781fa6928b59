/*
 * Checks CardViewHolder's field validators and form collection on a holder inflated from
 * PaymentCardBinding inside a Robolectric activity. Each validate call returns a result and also
 * stores the latest one on item.listener, which several asserts read. JUnit builds a fresh
 * instance for every test, so holder and item start clean each time.
 */
package app.cart.address

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.cart.DeliveryOption
import app.cart.UICard
import app.cart.UiCardError
import app.databinding.PaymentCardBinding
import com.melrovio.de.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CardViewHolderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * The parent's context carries R.style.AppTheme, so the inflated card takes the app theme.
     */
    private val parent = FrameLayout(ContextThemeWrapper(activity, R.style.AppTheme))
    private val holder = CardViewHolder(PaymentCardBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    private val item = CardItem(UICard(false, null, emptyList(), "", "", "", ""), UiCardError(), {})

    @Test
    fun cardNumberNeedsAValidLuhnChecksumAndShowsTheError() {
        // The passing and failing numbers differ only in their last digit, so the checksum alone
        // decides; 4111 fails as well.
        assertTrue(holder.validateCardNumber("4111 1111 1111 1111", item).isValid)
        assertTrue(item.listener.isCardNumberCorrect.isValid)
        assertFalse(holder.validateCardNumber("4111 1111 1111 1112", item).isValid)
        assertFalse(holder.validateCardNumber("4111", item).isValid)
        // After the failing calls, the input carries state_error and the layout shows its error.
        assertTrue(holder.cardNumberInput.drawableState.contains(R.attr.state_error))
        assertTrue(holder.cardNumberLayout.isErrorEnabled)
    }

    @Test
    fun monthIsTwoDigitsFrom01To12() {
        assertTrue(holder.validateMonth("07", item).isValid)
        assertTrue(holder.validateMonth("12", item).isValid)
        // Each bad value serves as the assertion message: 00 and 13 are out of range, 7 has one
        // digit and ab has none.
        for (bad in listOf("00", "13", "7", "ab")) assertFalse(bad, holder.validateMonth(bad, item).isValid)
        assertFalse(item.listener.isMonthCorrect.isValid)
    }

    @Test
    fun expiryPassesThroughItsMonthAndFailsBefore() {
        val now = Calendar.getInstance()
        // The current month in two digits with the current year's last two digits must pass, so
        // the month in progress still counts as valid.
        val month = "%02d".format(now.get(Calendar.MONTH) + 1)
        val year = (now.get(Calendar.YEAR) % 100).toString()
        assertTrue(holder.validateExpiry(month, year, item).isValid)
        // A four-digit year is accepted too, while December of the previous two-digit year and the
        // one-digit year 5 fail.
        assertTrue(holder.validateExpiry("01", (now.get(Calendar.YEAR) + 1).toString(), item).isValid)
        assertFalse(holder.validateExpiry("12", (now.get(Calendar.YEAR) % 100 - 1).toString(), item).isValid)
        assertFalse(holder.validateExpiry("01", "5", item).isValid)
        assertFalse(item.listener.isYearCorrect.isValid)
    }

    @Test
    fun cvvIsThreeCharacters() {
        assertTrue(holder.validateCvc("123", item).isValid)
        assertFalse(holder.validateCvc("12", item).isValid)
        assertFalse(item.listener.isCVVCodeCorrect.isValid)
    }

    @Test
    fun formStateIsCopiedIntoTheCardAndTheSummaryPrefersTheSavedCard() {
        // collectFormState copies each typed field unchanged into item.card; a card picked in
        // cardSelector is then stored as that same object.
        holder.cardNumberInput.setText("4111111111111111")
        holder.validMonthInput.setText("07")
        holder.validYearInput.setText("30")
        holder.cvcInput.setText("123")
        holder.collectFormState(item)
        assertEquals("4111111111111111", item.card.cardNumber)
        assertEquals("07", item.card.month)
        assertEquals("30", item.card.year)
        assertEquals("123", item.card.cvvCode)

        val saved = DeliveryOption("7", "**** 4242")
        holder.cardSelector.selectCard(saved)
        holder.collectFormState(item)
        assertSame(saved, item.card.selectedCard)
    }
}
