package app.feedback

import android.view.View
import app.catalog2.ProductFragmentFactory
import app.checkout.Resource
import app.payment2.Payments
import app.util.NavigateToWebCommand
import com.melrovio.ua.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import scrc.TabHost

/** The reviews screen as the product page opens it (ProductFragmentFactory(id, root)), against the stand-ins. */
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

    /** F1/F2: every review is listed with its date, size/colour lines and photo links under the root id. */
    @Test
    fun reviewsLoadWithPhotosOfTheRootModel() {
        val screen = open(30610011, 901001)
        Payments.await("the reviews") { screen.viewModel.feedbacks.value is Resource.Data }
        val items = (screen.viewModel.feedbacks.value as Resource.Data).value
        assertTrue(items.isNotEmpty())
        assertEquals(items.size, screen.adapter.itemCount)
        val withPhoto = items.first { it.photos.isNotEmpty() }
        assertTrue(withPhoto.photos[0].url.startsWith("https://feedback-photos.example/feedbacks/90/901001/"))
        assertEquals(View.GONE, screen.binding!!.progress.visibility)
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
