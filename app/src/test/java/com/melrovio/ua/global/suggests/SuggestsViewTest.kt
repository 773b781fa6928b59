/*
 * Checks SuggestsView's list: a caption row and suggestion rows with their text, and the remove
 * icon shown only for models given a drawable. It also checks the tap and remove callbacks. The
 * view is placed in a plain activity, and its RecyclerView is measured and laid out by hand so
 * rows exist to inspect.
 */
package com.melrovio.ua.global.suggests

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.suggest.SuggestState
import app.suggest.SuggestType
import com.melrovio.de.R
import com.melrovio.ua.data.Category
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The suggestion list behind C11/C13/C14: captions and rows, row taps and the remove icon of history rows. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SuggestsViewTest {

    /**
     * A drawable marks a removable row; the other models pass null in that place.
     */
    private fun model(name: String, type: SuggestType, removable: Boolean) = SuggestState.SuggestModel(
        Category(null, name, null, null, null, null), type, null, if (removable) ColorDrawable() else null
    )

    @Test
    fun rowsForwardTapsAndOnlyHistoryRowsOfferRemoval() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = SuggestsView(activity, null)
        activity.setContentView(view)
        view.visibility = View.VISIBLE
        val recent = model("shoes", SuggestType.RECENT_SEARCH, true)
        val server = model("shoe rack", SuggestType.SUGGESTION, false)
        val clicked = mutableListOf<SuggestState.SuggestModel>()
        val removed = mutableListOf<SuggestState.SuggestModel>()
        view.onClickCallback = { clicked.add(it) }
        view.onRemoveCallback = { removed.add(it) }

        view.setData(listOf(SuggestState.Caption("Recent searches"), recent, server))
        // The RecyclerView is the view's first child.
        val list = view.getChildAt(0) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        // Laying out at a fixed 480 × 800 creates the rows, and idling runs what the adapter
        // posted.
        list.layout(0, 0, 480, 800)
        shadowOf(Looper.getMainLooper()).idle()

        // One caption plus two suggestion rows.
        assertEquals(3, list.childCount)
        assertEquals("Recent searches", list.getChildAt(0)!!.findViewById<TextView>(R.id.tvTitle)!!.text.toString())
        val recentRow = list.getChildAt(1)!!
        val serverRow = list.getChildAt(2)!!
        assertEquals("shoes", recentRow.findViewById<TextView>(R.id.textView)!!.text.toString())
        assertEquals(View.VISIBLE, recentRow.findViewById<View>(R.id.ivRight)!!.visibility)
        // The icon shows only when the model carries a drawable.
        assertEquals(View.GONE, serverRow.findViewById<View>(R.id.ivRight)!!.visibility)

        serverRow.performClick()
        recentRow.findViewById<View>(R.id.ivRight)!!.performClick()
        assertEquals(listOf(server), clicked)
        // A tap on the remove icon reaches only onRemoveCallback, not the row's click callback.
        assertEquals(listOf(recent), removed)

        view.setData(emptyList())
        // After a new layout pass the adapter is empty.
        list.layout(0, 0, 480, 800)
        assertEquals(0, list.adapter!!.itemCount)
    }
}
