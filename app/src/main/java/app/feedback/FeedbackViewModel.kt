package app.feedback

import androidx.lifecycle.q_2
import app.checkout.Resource
import com.melrovio.ua.global.BaseViewModel

class FeedbackViewModel(
    private val productId: Int,
    private val rootId: Int?,
    private val feedbackInteractor: FeedbackInteractor
) : BaseViewModel() {

    val feedbacks = q_2<Resource<List<FeedbackItem>>>()

    /**
     * Loading starts at construction; the retry button calls loadFeedbacks again.
     */
    init {
        loadFeedbacks()
    }

    fun loadFeedbacks() {
        // Loading is set first, so the progress shows and the error view hides before the request
        // runs.
        feedbacks.k(Resource.Loading)
        launch(
            { feedbackInteractor.getFullFeedbacks(productId, rootId) },
            { feedbacks.k(it) },
            { feedbacks.k(it) }
        )
    }
}
