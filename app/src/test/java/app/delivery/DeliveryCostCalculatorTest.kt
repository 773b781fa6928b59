/*
 * Checks DeliveryCostCalculator's prices against a configuration that lists an unrelated delivery
 * first, so the conditions must be found by name. Results are compared as whole DeliveryCost
 * values.
 */
package app.delivery

import com.melrovio.ua.data.DeliveryConditions
import com.melrovio.ua.data.ItemsRange
import com.melrovio.ua.data.ProgressivePrice
import com.melrovio.ua.data.RemoteConfiguration
import org.junit.Assert.assertEquals
import org.junit.Test

class DeliveryCostCalculatorTest {
    private val calculator = DeliveryCostCalculator()

    private fun config(conditions: DeliveryConditions) =
        RemoteConfiguration(listOf(DeliveryConditions("other", 999, null, null, null), conditions), null)

    @Test
    fun aFreeThresholdChargesTheBasePriceBelowItAndNothingFromIt() {
        val config = config(DeliveryConditions("post", 50, 1000, null, ProgressivePrice(0, 1, 1, null)))
        // Below the free threshold of 1000, a sum of 700 pays the base 50, and the second value is
        // the 300 still missing (1000 − 700). At 1000 both values are zero.
        assertEquals(DeliveryCost(50, 300, null, null), calculator.calculate(3, 700, "post", config))
        assertEquals(DeliveryCost(0, 0, null, null), calculator.calculate(3, 1000, "post", config))
    }

    @Test
    fun progressivePriceFollowsTheRangesThenAddsAStepPerStartedBlock() {
        val progressive = ProgressivePrice(2, 3, 40, listOf(ItemsRange(200, 6), ItemsRange(150, 4)))
        // Worked numbers: 3 items fall in the range up to 4, priced 150. That is 1 item past the
        // default maximum of 2, and 150 − 100 = 50. 5 items fall in the range up to 6, priced 200:
        // 1 item past 4, and 200 − 150 = 50.
        val config = config(DeliveryConditions("post", 100, null, null, progressive))
        // Up to the default maximum the base price stands
        assertEquals(DeliveryCost(100, 0, null, null), calculator.calculate(2, 0, "post", config))
        // Inside the ranges: the smallest covering range prices it, the one below gives the hints
        assertEquals(DeliveryCost(150, 0, 1, 50), calculator.calculate(3, 0, "post", config))
        assertEquals(DeliveryCost(200, 0, 1, 50), calculator.calculate(5, 0, "post", config))
        // Past the largest range: 4 more items are 2 started blocks of 3
        assertEquals(DeliveryCost(280, 0, 1, 40), calculator.calculate(10, 0, "post", config))
        // 12 items are 6 past the largest range, still two blocks of 3. The price stays 200 + 2 ×
        // 40 = 280, and the third value is 3 instead of 1.
        assertEquals(DeliveryCost(280, 0, 3, 40), calculator.calculate(12, 0, "post", config))
    }

    @Test
    fun anUnknownDeliveryCostsNothing() {
        // A delivery name missing from the configuration costs 0, whatever the item count and sum.
        assertEquals(DeliveryCost(0, 0, null, null),
            calculator.calculate(3, 700, "courier", config(DeliveryConditions("post", 50, null, null, null))))
    }
}
