/*
 * Follows a product's reviews from its page. The first test opens a product page by deep link and
 * opens the gallery from the review photo strip. It then moves to FeedbackFragment, opens a
 * review's own photos, returns, and enters the reviews again through the carousel to check tab
 * reselection. The second test navigates straight to reviews that fail to load. It records every
 * Resource value the view model emits, showing that retry passes through Loading to a new Failure.
 */
package com.melrovio.ua.journeys

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.categories.CategoriesFragment
import app.checkout.Resource
import app.feedback.FeedbackFragment
import app.feedback.FeedbackViewHolder
import app.catalog2.ProductFragmentFactory
import app.util.NavigateToWebCommand
import app.productdetails.ProductDetailFragment
import app.ui.GalleryFragment
import com.melrovio.ua.AppDriver.back
import com.melrovio.ua.AppDriver.idle
import com.melrovio.ua.AppDriver.row
import com.melrovio.ua.AppDriver.launch
import com.melrovio.ua.AppDriver.tap
import com.melrovio.ua.AppDriver.userTap
import com.melrovio.de.R
import com.melrovio.ua.AppDriver.top
import com.melrovio.ua.AppDriver.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.ConscryptMode

/** From MainActivity: a product's page -> "all reviews" or a review of the carousel -> the reviews screen. */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class ReviewsJourneyTest {

    /** The review photos of the product page; all reviews of the dress with their photos, a photo
     *  opens the gallery there; back; the carousel opens them too; the tab reselected scrolls them to the top, then goes to the tab's root. */
    @Test
    fun allReviewsWithPhotosOpenTheGalleryAndGoBack() {
        val activity = launch("https://shop.example/?card=30610011")
        val page = activity.top() as ProductDetailFragment
        // The carousel fills asynchronously, so the test waits for it before checking that the
        // all-reviews label is visible.
        waitFor("the review carousel") { page.feedbackAdapter!!.itemCount > 0 }
        assertEquals(View.VISIBLE, page.binding!!.tvShowFeedback.visibility)
        // The reviews' photos under the carousel open the gallery at the tapped one.
        waitFor("the review photos") { page.feedbackPhotoAdapter!!.itemCount == 3 }
        // Taps the third photo. The gallery is added to the page's child fragment manager with
        // index 2 as its initially checked item.
        page.binding!!.rvFeedbackPhotos.row(2).userTap()
        (page.childFragmentManager.findFragmentByTag("GalleryFragment") as GalleryFragment).let {
            assertEquals(2, it.requireArguments().getInt(GalleryFragment.ARG_INITIALLY_CHECKED_ITEM_INDEX))
            // Dismissing and idling removes the gallery before the next tap.
            it.dismiss(); idle()
        }
        page.binding!!.tvShowFeedback.userTap()

        val reviews = activity.top() as FeedbackFragment
        // The reviews arrive asynchronously; Resource.Data carries the loaded list.
        waitFor("the reviews") { reviews.viewModel.feedbacks.value is Resource.Data }
        val items = (reviews.viewModel.feedbacks.value as Resource.Data).value
        assertEquals(3, reviews.adapter.itemCount)
        assertEquals(View.GONE, reviews.binding!!.progress.visibility)
        // Picks the review with exactly two photos, so that index 1 exists in its photo strip.
        val withPhotos = items.indexOfFirst { it.photos.size == 2 }
        reviews.binding!!.recyclerView.row(withPhotos)
        val photos = (reviews.binding!!.recyclerView.findViewHolderForAdapterPosition(withPhotos) as FeedbackViewHolder).recyclerView
        // Re-enables layout of the nested photo list so its rows are laid out and can be tapped.
        photos.suppressLayout(false)
        photos.row(1).userTap()
        // This gallery lives in the reviews screen's parent fragment manager, unlike the page's
        // gallery, which lives in the child manager.
        val gallery = reviews.parentFragmentManager.findFragmentByTag("GalleryFragment") as GalleryFragment
        assertEquals(1, gallery.requireArguments().getInt(GalleryFragment.ARG_INITIALLY_CHECKED_ITEM_INDEX))
        // The gallery receives that review's photo list unchanged, with the tapped index as its
        // initial item.
        assertEquals(items[withPhotos].photos, gallery.requireArguments().getParcelableArrayList<android.os.Parcelable>(GalleryFragment.ARG_LIST_OF_MEDIA))
        gallery.dismiss(); idle()

        activity.back()
        // An identity check: back returns to the same page instance, not a rebuilt one.
        assertTrue(activity.top() === page)
        // Tapping the first carousel review opens the reviews screen as well.
        page.binding!!.rvFeedback.row(0).userTap()
        val again = activity.top() as FeedbackFragment
        waitFor("the reviews again") { again.viewModel.feedbacks.value is Resource.Data }

        // Reselecting the tab scrolls a scrolled list to the top first, then goes to the tab's root.
        val list = again.binding!!.recyclerView
        list.scrollToPosition(2); idle()
        // Precondition: the list really is scrolled before the tab is reselected.
        assertTrue((list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() > 0)
        activity.tap(R.id.tab_shop)
        // The first reselect keeps the same reviews screen and only scrolls it to position 0.
        assertTrue(activity.top() === again)
        assertEquals(0, (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        activity.tap(R.id.tab_shop)
        // The second reselect, with the list already at the top, pops the tab's stack to its root.
        assertTrue(activity.top() is CategoriesFragment)
    }

    /** Error path: reviews that fail to load (here of a product the server doesn't know) show the error box; retry asks again. */
    @Test
    fun reviewsThatFailShowTheErrorAndRetryAsksAgain() {
        val activity = launch()
        // Navigates with the product fragment factory for id 1 and idles until the reviews screen
        // is on top.
        activity.findMainFragment()!!.navigate(NavigateToWebCommand(fragmentFactory = ProductFragmentFactory(1, null)))
        idle()
        val reviews = activity.top() as FeedbackFragment
        waitFor("the error") { reviews.viewModel.feedbacks.value is Resource.Failure }
        val seen = mutableListOf<Resource<*>>()
        // LiveData hands a new observer its current value, so seen[0] is the first Failure. Retry
        // then adds Loading and a new Failure, which makes three values in all.
        reviews.viewModel.feedbacks.observeForever { seen += it }
        reviews.binding!!.errorContainer.errorButton.userTap()
        waitFor("the error again") { seen.size == 3 && seen.last() is Resource.Failure }
        assertEquals(Resource.Loading, seen[1])
    }
}
