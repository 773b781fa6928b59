package app.feedback

import android.view.View
import app.catalog2.ProductFragmentFactory
import app.checkout.Resource
import app.payment2.Payments
import app.util.NavigateToWebCommand
import com.melrovio.ua.App
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import scrc.TabHost

/** The reviews screen as the product page opens it (ProductFragmentFactory(id, root)), against the stand-ins: its error
 *  path, which no product reached from the start shows (journeys: ReviewsJourneyTest). */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class FeedbackScreenTest {
    companion object {
        @BeforeClass @JvmStatic
        fun server() = stubs.StubServer.start()
    }

    private fun open(id: Int, root: Int?): FeedbackFragment {
        val host = TabHost.start()
        host.router.navigate(NavigateToWebCommand(ProductFragmentFactory(id, root)))
        return host.shown() as FeedbackFragment
    }

    /** F2 error path: an unknown product shows the error box, and retry asks again. */
    @Test
    fun unknownProductShowsTheErrorWithRetry() {
        val screen = open(1, null)
        Payments.await("the error") { screen.viewModel.feedbacks.value is Resource.Failure }
        assertEquals(View.VISIBLE, screen.binding!!.errorContainer.root.visibility)
        screen.binding!!.errorContainer.errorButton.performClick()
        assertEquals(Resource.Loading, screen.viewModel.feedbacks.value)
    }
}
