/*
 * Test helpers that start MainActivity with StubServer and act on it as a user would. Work posted
 * to the main looper runs only when idle is called, so each action idles afterwards. waitFor
 * repeats idling until a condition holds. Activities started by launch are remembered with their
 * controllers so end can tear them down. top, tap and back work on the main fragment and its
 * bottom bar, and userTap scrolls a view into sight before tapping it.
 */
package com.melrovio.ua

import android.content.Intent
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import com.melrovio.ua.screens.main.activity.MainActivity
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Drives the app from its launcher activity the way a user does (tests only). */
object AppDriver {
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs posted work until [check] holds; fails after about 10 s. */
    fun waitFor(what: String, check: () -> Boolean) {
        // 200 rounds of 50 ms make the 10 s. Each round idles first, so results posted from
        // background threads are delivered before the check.
        for (i in 0 until 200) { idle(); if (check()) return; Thread.sleep(50) }
        fail("timed out waiting for $what")
    }

    /** Starts the stub server and the app as its host does, optionally with a deep link. */
    fun launch(uri: String? = null): MainActivity {
        stubs.StubServer.start()
        // Runs the androidx startup initializers the way the host process does before the first
        // activity.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Without a link the activity gets its default intent.
        val controller = Robolectric.buildActivity(MainActivity::class.java, uri?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
        // The controller is kept so end can pause, stop and destroy this activity later.
        return controller.setup().get().also { controllers[it] = controller; idle() }
    }

    /**
     * Weak keys let an activity that was never ended be garbage-collected.
     */
    private val controllers = java.util.WeakHashMap<MainActivity, ActivityController<MainActivity>>()

    /** Ends the activity as the system does when a new task clears it. */
    fun MainActivity.end() { controllers.remove(this)!!.pause().stop().destroy(); idle() }

    /** The screen on top of the shown tab. */
    fun MainActivity.top(): Fragment? =
        findMainFragment()!!.childFragmentManager.fragments.first { !it.isHidden }.let {
            (it as app.screens.container.TabContainerFragment).findActiveChildFragment()
        }

    /** Taps the view as a user can: after a swipe of the page that holds it, once it is shown with a size and its centre
     *  lies in its part seen on screen; fails when it never is. */
    fun View.userTap() {
        // A view without a resource name falls back to toString, since getResourceEntryName throws
        // for those.
        val name = runCatching { resources.getResourceEntryName(id) }.getOrDefault(toString())
        swipeTo()
        waitFor("$name shown with a size, its centre on screen") { isShown && width > 0 && height > 0 && centreSeen() }
        // A row of a list (a dialog's choices) is tapped through its list, as the list's touch handling does.
        val list = parent as? android.widget.AdapterView<*>
        // Rows of an AdapterView go through performItemClick with their position and id, so the
        // list's item listener receives them.
        if (list == null) performClick() else list.getPositionForView(this).let { list.performItemClick(this, it, list.getItemIdAtPosition(it)) }
        idle()
    }

    /** The global offset that getGlobalVisibleRect gives starts from the view's own scroll. */
    private fun View.centreSeen(): Boolean {
        val seen = Rect()
        val at = Point()
        // Adding the scroll puts the centre in the same global coordinates as the visible rect.
        return getGlobalVisibleRect(seen, at) && seen.contains(at.x + scrollX + width / 2, at.y + scrollY + height / 2)
    }

    /** Scrolls the nearest page or list that holds the view and scrolls up or down, so that the view's centre is in its middle. */
    private fun View.swipeTo() {
        // The nearest ancestor that can scroll either way is the page. With none, the view is left
        // as it is.
        val page = generateSequence(parent as? View) { it.parent as? View }
            .firstOrNull { it.canScrollVertically(1) || it.canScrollVertically(-1) } as ViewGroup? ?: return
        val at = Rect(0, 0, width, height).also { page.offsetDescendantRectToMyCoords(this, it) }
        // The delta puts the view's centre at the middle of the page. A centre at 900, with
        // scrollY 0 in an 800-high page, scrolls by 900 − 0 − 400 = 500.
        page.scrollBy(0, at.centerY() - page.scrollY - page.height / 2)
        idle()
    }

    /** The row at [position] of a list, scrolled into view. */
    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position); idle()
        // Scrolling and idling lay the row out. The !! fails the test when no holder exists for
        // the position.
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The product cell at [position] of a product list, scrolled into view. */
    fun RecyclerView.cell(position: Int) = getChildViewHolder(row(position)) as app.catalog.ProductAdapter.ProductViewHolder

    /**
     * The tab is found by its menu id in the bottom bar and tapped like any other view.
     */
    fun MainActivity.tap(tab: Int) = findMainFragment()!!.bottomBar!!.findViewById<View>(tab)!!.userTap()
    fun MainActivity.back() { onBackPressed(); idle() }
}
