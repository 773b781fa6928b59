/*
 * Drives the app through Robolectric from a paid order to its order screen and back. Each test
 * starts from paidOrder, which leaves the activity at the cart with one settled order. openOrder
 * then taps the profile tab, taps the order card and takes the fragment on top. The tests check
 * the order screen's rows and stored tracking, and that reselecting the tab or pulling to refresh
 * keeps them consistent.
 */
package com.melrovio.ua.journeys

import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.order.OrderFragment
import com.melrovio.de.R
import com.melrovio.de.databinding.FragmentOrderBinding
import com.melrovio.ua.App
import com.melrovio.ua.screens.main.activity.MainActivity
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.row
import com.melrovio.ua.AppDriver.tap
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.ua.AppDriver.waitFor
import com.melrovio.ua.journeys.PaymentJourneyTest.Companion.paidOrder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profile.ProfileFragment
import profile.ProfileModel

/** From the start: a paid order's card in the profile opens its details with tracking. */
@RunWith(RobolectricTestRunner::class)
class OrderJourneyTest {
    /** The order card of the profile screen now shown (its view is made again when the tab goes back to its root). */
    private fun MainActivity.orderCard(): View {
        val profile = top() as ProfileFragment
        // The order card only exists once the profile adapter holds a ProfileModel item, so its
        // index is looked up after this wait; looking it up earlier could give -1.
        waitFor("the order card") { profile.adapter.value.items.any { it.item is ProfileModel } }
        val row = profile.adapter.value.items.indexOfFirst { it.item is ProfileModel }
        // The list is found again on every call because reselecting the tab rebuilds the profile
        // view, and an older RecyclerView would give a detached row.
        val list = profile.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)!!
        return list.row(row)
    }

    private fun MainActivity.openOrder(): OrderFragment {
        tap(R.id.tab_profile)
        orderCard().userTap()
        return top() as OrderFragment
    }

    /** The card opens the order; its rows show at once, the tracking row follows and is stored. */
    @Test
    fun orderCardOpensTheOrderWithItsTracking() {
        val (activity, id) = paidOrder()
        val order = activity.openOrder()
        assertTrue(FragmentOrderBinding.bind(order.requireView()).toolbar.title.startsWith(activity.getString(R.string.order)))
        assertTrue(order.adapter.value.itemCount >= 2)
        waitFor("the tracking row") { order.adapter.value.itemCount == 3 }
        // The order is only checked in storage after the third row has appeared; storage then
        // holds exactly the one paid order id.
        assertEquals(listOf(id), App.appComponent.getLocalStorage().loadOrders().map { it.id })
        assertTrue(App.appComponent.getLocalStorage().loadOrders().single().orderTrackingInfo!!.shipments.isNotEmpty())

        activity.tap(R.id.tab_profile) // reselect: at the top already, so the tab goes back to its root
        assertTrue(activity.top() is ProfileFragment)
        activity.orderCard().userTap()
        assertTrue(activity.top() is OrderFragment)
        activity.back()
        assertTrue(activity.top() is ProfileFragment)
    }

    /** Pulling the order down asks for the tracking again and ends the spinner. */
    @Test
    fun pullToRefreshFetchesTheTrackingAgain() {
        val (activity, _) = paidOrder()
        val order = activity.openOrder()
        waitFor("the tracking row") { order.adapter.value.itemCount == 3 }
        val swipe = FragmentOrderBinding.bind(order.requireView()).swipeRefreshLayout
        // Setting isRefreshing starts nothing by itself, so the listener the screen registered is
        // read from the layout's private field and called directly.
        swipe.isRefreshing = true // what a pull does, then the listener the screen set
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(swipe)
            as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // The spinner ends when the reload completes; a count of 3 afterwards shows the tracking
        // row was replaced, not added a second time.
        waitFor("the refresh to end") { !swipe.isRefreshing }
        assertEquals(3, order.adapter.value.itemCount)
    }
}
