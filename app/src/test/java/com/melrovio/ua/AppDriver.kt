package com.melrovio.ua

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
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
        for (i in 0 until 200) { idle(); if (check()) return; Thread.sleep(50) }
        fail("timed out waiting for $what")
    }

    /** Starts the stub server and the app as its host does, optionally with a deep link. */
    fun launch(uri: String? = null): MainActivity {
        stubs.StubServer.start()
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val controller = Robolectric.buildActivity(MainActivity::class.java, uri?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) })
        return controller.setup().get().also { controllers[it] = controller; idle() }
    }

    private val controllers = java.util.WeakHashMap<MainActivity, ActivityController<MainActivity>>()

    /** Ends the activity as the system does when a new task clears it. */
    fun MainActivity.end() { controllers.remove(this)!!.pause().stop().destroy(); idle() }

    /** The screen on top of the shown tab. */
    fun MainActivity.top(): Fragment? =
        findMainFragment()!!.childFragmentManager.fragments.first { !it.isHidden }.let {
            (it as app.screens.container.TabContainerFragment).findActiveChildFragment()
        }

    /** Taps the view as a user can, once it is shown with a size; fails when it never is. */
    fun View.userTap() {
        val name = runCatching { resources.getResourceEntryName(id) }.getOrDefault(toString())
        waitFor("$name shown with a size") { isShown && width > 0 && height > 0 }
        // A row of a list (a dialog's choices) is tapped through its list, as the list's touch handling does.
        val list = parent as? android.widget.AdapterView<*>
        if (list == null) performClick() else list.getPositionForView(this).let { list.performItemClick(this, it, list.getItemIdAtPosition(it)) }
        idle()
    }

    /** The row at [position] of a list, scrolled into view. */
    fun RecyclerView.row(position: Int): View {
        scrollToPosition(position); idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    fun MainActivity.tap(tab: Int) = findMainFragment()!!.bottomBar!!.findViewById<View>(tab)!!.userTap()
    fun MainActivity.back() { onBackPressed(); idle() }
}
