/*
 * Checks Validators on fixed samples, with App as the Robolectric application.
 */
package app.cart

import app.checkout.Country
import app.config.Validators
import com.melrovio.ua.App
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The country rules of the checkout fields beyond the journeys' (com.melrovio.ua.journeys.CheckoutJourneyTest) German ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class CheckoutTest {
    @Test
    fun fieldRulesFollowTheCountry() {
        // Polish codes need the hyphen and five digits alone fail; a US code with a four-digit
        // extension passes.
        assertTrue(Validators.validatePostalCode(Country.POLAND, "00-950").isValid)
        assertFalse(Validators.validatePostalCode(Country.POLAND, "00950").isValid)
        assertTrue(Validators.validatePostalCode(Country.USA, "10001-1234").isValid)
        // A digit makes a name invalid while a hyphen is allowed; a blank address yields a
        // non-empty error message.
        assertFalse(Validators.validateName("Anna2").isValid)
        assertTrue(Validators.validateName("Anne-Marie").isValid)
        assertFalse(Validators.validateAddress("  ").errorMessage.isEmpty())
    }
}
