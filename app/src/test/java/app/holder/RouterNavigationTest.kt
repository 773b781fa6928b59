/*
 * Drives Router against a real FragmentManager in a Robolectric activity. Commands are queued, and
 * a ContainerNavigator bound to the queue applies them to a FrameLayout container. shownTag idles
 * the main looper before reading which fragment the container shows. Each screen's key becomes its
 * fragment tag, which is what the assertions compare.
 */
package app.holder

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.util.ContainerNavigator
import app.util.NavigateToWebCommand
import app.util.FragmentCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class RouterNavigationTest {

    class Page : Fragment()

    /**
     * The factory argument is ignored; every command gets a new empty Page.
     */
    private val creator = object : FragmentCreator {
        override fun create(fragmentFactory: Any?): Any = Page()
    }

    private fun screen(key: String) = NavigateToWebCommand(key, creator)

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    private val containerId = 4242
    /**
     * The container view must exist before the navigator replaces fragments into its id.
     */
    private val fm = activity.supportFragmentManager.also {
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
    }

    private fun shownTag(): String? {
        // Fragment transactions run on the main looper, so it is idled before the lookup.
        shadowOf(Looper.getMainLooper()).idle()
        return fm.findFragmentById(containerId)?.tag
    }

    @Test
    fun commandsSentBeforeBindingAreAppliedOnceInOrderWhenTheNavigatorBinds() {
        val router = Router()
        router.navigate(Replace(screen("root")))
        router.navigate(screen("second"))
        // Nothing is shown until a navigator is bound.
        assertEquals(null, shownTag())

        router.queue.bind(ContainerNavigator(activity, containerId, fm))
        assertEquals("second", shownTag())
        // Root is replaced without a back stack entry and second is added on top of it, giving one
        // entry.
        assertEquals(1, fm.backStackEntryCount)
        assertTrue(router.queue.pending.isEmpty())
    }

    @Test
    fun forwardStacksBackAndResetPopOneAndBackToReturnsToTheRoot() {
        val router = Router()
        router.queue.bind(ContainerNavigator(activity, containerId, fm))
        router.navigate(Replace(screen("root")))
        Router.forward(router, screen("a"), false, 2, null)
        router.navigate(screen("b"))
        assertEquals("b", shownTag())
        // "a" stacked on the root and "b" on top of it make two back stack entries.
        assertEquals(2, fm.backStackEntryCount)

        router.back()
        assertEquals("a", shownTag())

        router.navigate(screen("c"))
        // reset pops only c, the latest screen, returning to a.
        router.reset()
        assertEquals("a", shownTag())

        router.navigate(screen("c"))
        // toCart clears the back stack down to the root.
        router.toCart()
        assertEquals("root", shownTag())
        assertEquals(0, fm.backStackEntryCount)

        router.reset()
        // With nothing left to pop, reset finishes the activity; the looper is idled so that runs.
        shownTag()
        assertTrue(activity.isFinishing)
    }
}
