/*
 * Checks DeliveryViewHolder's company choice and collapse state against a DeliveryItem whose first
 * callback collects each reported UiDeliveryInfo.
 */
package app.cart.address

import android.app.Activity
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.cart.UiDeliveryCompany
import app.cart.UiDeliveryInfo
import app.databinding.DeliveryBinding
import com.melrovio.de.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DeliveryViewHolderTest {
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val parent = FrameLayout(ContextThemeWrapper(activity, R.style.AppTheme))
    private val holder = DeliveryViewHolder(DeliveryBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    private val meest = UiDeliveryCompany("meest", "MEEST", 0, "5.00 €", "2-3 days")
    private val dhl = UiDeliveryCompany("dhl", "DHL", 0, "9.00 €", "1-2 days")

    @Test
    fun choosingACompanySavesItAndReportsTheSection() {
        val changes = mutableListOf<UiDeliveryInfo>()
        val item = DeliveryItem(UiDeliveryInfo(meest, listOf(meest, dhl), false, 0), { changes += it }, {})
        holder.deliverySelector.companies = listOf(meest, dhl)
        // one row a company, as the section adapter adds them
        repeat(2) { LayoutInflater.from(parent.context).inflate(R.layout.item_delivery_company, holder.deliverySelector, true) }
        // The selector marks the second company. Invoking the select action then stores that same
        // object in item.delivery and reports the section exactly once.
        holder.deliverySelector.selectCompany(dhl)
        DeliveryItemSelectAction(holder, item).invoke(dhl)
        assertSame(dhl, item.delivery.selectedDelivery)
        assertEquals(listOf(item.delivery), changes)
        // Collapsing the view and invoking RemoveItemAction with true stores the collapsed flag on
        // the section.
        holder.collapseView.setCollapsed(true)
        RemoveItemAction(holder, item).invoke(true)
        assertEquals(true, item.delivery.collapsed)
    }

    @Test
    fun withNoCompanyChosenTheSectionKeepsItsChoice() {
        val item = DeliveryItem(UiDeliveryInfo(meest, listOf(meest), false, 0), {}, {})
        // Nothing is selected in the fresh selector, so the stored choice stays the first company.
        holder.saveSelectedCompany(item)
        assertSame(meest, item.delivery.selectedDelivery)
    }
}
