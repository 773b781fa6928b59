package scrc

import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.holder.Replace
import app.holder.Router
import app.util.ContainerNavigator
import app.util.NavigateToWebCommand
import app.util.d_2
import com.melrovio.ua.global.RouterProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A tab container for screen tests: its router shows screens in its own child container. */
class TabHost : Fragment(), RouterProvider {
    private val tabRouter = Router()
    override fun getRouter(): Router = tabRouter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, state: Bundle?): View =
        FrameLayout(inflater.context).apply { id = CONTAINER }

    override fun onViewCreated(view: View, state: Bundle?) {
        tabRouter.queue.bind(ContainerNavigator(requireActivity(), CONTAINER, childFragmentManager))
    }

    fun shown(): Fragment? {
        idle()
        return childFragmentManager.findFragmentById(CONTAINER)
    }

    companion object {
        const val CONTAINER = 5151

        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** Starts an activity holding one tab whose root screen is a blank page. */
        fun start(): TabHost {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val host = TabHost()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
            host.router.navigate(Replace(screen { Fragment() }))
            idle()
            return host
        }

        fun screen(create: () -> Fragment) = NavigateToWebCommand(null, object : d_2 {
            override fun a(fragmentFactory: Any?): Any = create()
        })
    }
}
