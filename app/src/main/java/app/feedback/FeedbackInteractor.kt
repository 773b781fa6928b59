/*
 * Turns a product's cached or freshly fetched FeedbackResponse into display models. getFeedbacks
 * checks the shared cache map before calling FeedbackRepository and stores what it loads, so both
 * builders reuse one network result per product. getCarouselFeedbacks wraps each feedback in a
 * view item and gathers the photos of all feedbacks into one flat image list, while
 * getFullFeedbacks keeps photos per feedback and adds coloured size and colour labels. Both format
 * the timestamp the same way and build photo URLs only when imtId is given.
 */
package app.feedback

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import app.home.HomeListFactory
import app.cart.address.CheckoutAdapter as FeedbackViewItem
import app.product.data.ProductLink
import com.melrovio.de.R
import com.melrovio.ua.App
import com.melrovio.ua.data.FeedbackResponse
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Provides methods for retrieving feedbacks of a product.
 *
 * @param repository for loading feedbacks from the Internet.
 * @param cache for keeping already loaded feedbacks by product id.
 */
class FeedbackInteractor(
    private val dispatcher: HomeListFactory,
    private val repository: FeedbackRepository,
    val cache: MutableMap<Int, FeedbackResponse>
) {

    /**
     * A cache hit skips the network; a miss stores the loaded response under the id the response
     * itself carries. Repository exceptions propagate to the caller and nothing is cached then.
     */
    suspend fun getFeedbacks(id: Int): FeedbackResponse {
        var response: FeedbackResponse? =
            cache.get(id)
        if (response == null) {
            response = repository.getFeedback(id)
            cache.put(response.id, response)
        }
        return response as FeedbackResponse
    }

    suspend fun getCarouselFeedbacks(id: Int, imtId: Int?): FeedbackState {
        val feedbacks = ArrayList<FeedbackViewItem>()
        val images = ArrayList<ProductLink>()
        getFeedbacks(id).feedbacks.forEach { result ->
            val feedback = result
            val date: String = result.datetime.let SimpleDateFormat@{
                // datetime is in seconds; multiplying by 1000L gives milliseconds as a Long, e.g.
                // 1 becomes 1000 ms. The text uses the device's default locale and time zone.
                val millis = (it * 1000L)
                return@SimpleDateFormat SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault()).format(Date(millis))
            }
            if (imtId != null) {
                feedback.photos?.forEach { photo ->
                    val imageFormat = "https://feedback-photos.example/feedbacks/" + imtId/10000 + "/" + imtId + "/" + photo + "_fs.jpg"
                    val imageFormat2 = "https://feedback-photos.example/feedbacks/" + imtId/10000 + "/" + imtId + "/" + photo + "_ms.jpg"
                    images.add(
                        ProductLink(
                            imageFormat,
                            imageFormat2
                        )
                    )
                }
            }
            // Carousel items get no size or colour label and an empty per-item photo list; their
            // photos go only into the shared images list.
            val feedbackItem = FeedbackItem(feedback, date, null, null, ArrayList())
            feedbacks.add(FeedbackViewItem(feedbackItem))
        }
        return FeedbackState(
            feedbacks,
            images
        )
    }

    /**
     * Returns list of written feedbacks with formatted date, size, color and photo links.
     *
     * @param id of a product.
     * @return list of [FeedbackItem].
     */
    suspend fun getFullFeedbacks(id: Int, imtId: Int?): List<FeedbackItem> {
        val feedbacks = ArrayList<FeedbackItem>()

        getFeedbacks(id).feedbacks.forEach { result ->
            val photos: Collection<String>? = result.photos
            val feedback = result
            val date: String = result.datetime.let SimpleDateFormat@{
                val millis = (it * 1000L)
                return@SimpleDateFormat SimpleDateFormat("d MMMM yyyy, HH:mm", Locale.getDefault()).format(Date(millis))
            }
            var images = ArrayList<ProductLink>()
            var size = result.size
            var color = result.color
            // Without imtId no URLs are built, so images stays empty even when the feedback has
            // photos.
            if (imtId != null && photos != null) {
                photos.forEach { photo ->
                    val imageFormat = "https://feedback-photos.example/feedbacks/" + imtId/10000 + "/" + imtId + "/" + photo + "_fs.jpg"
                    val imageFormat2 = "https://feedback-photos.example/feedbacks/" + imtId/10000 + "/" + imtId + "/" + photo + "_ms.jpg"
                    images.add(
                        ProductLink(
                            imageFormat,
                            imageFormat2
                        )
                    )
                }
            }
            var sizeSpannable: SpannableString? = null
            var colorSpannable: SpannableString? = null

            if (size != null) {
                sizeSpannable = SpannableString("${App.context.getString(R.string.size)}: $size")
                // The span colours only the value after the label: with the text "Size: XL"
                // (length 8) and size "XL", it runs from 6 to 8, and the label keeps its default
                // colour.
                sizeSpannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    sizeSpannable.length - size.length,
                    sizeSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            if (color != null) {
                colorSpannable = SpannableString("${App.context.getString(R.string.color)}: $color")
                colorSpannable.setSpan(
                    ForegroundColorSpan(Color.BLACK),
                    colorSpannable.length - color.length,
                    colorSpannable.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            val feedbackItem = FeedbackItem(
                feedback,
                date,
                sizeSpannable,
                colorSpannable,
                images
            )
            feedbacks.add(feedbackItem)
        }



        // Items keep the response's feedback order; an empty feedbacks list gives an empty result.
        return feedbacks
    }
}
