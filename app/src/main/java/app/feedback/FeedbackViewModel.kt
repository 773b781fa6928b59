/*
 * Holds the feedback load state for the screen: creation starts a load, and each loadFeedbacks
 * call posts Loading, then hands the interactor call to launchRequest, whose callbacks write the
 * outcome into feedbacks.
 */
package app.feedback

import androidx.lifecycle.MutableLiveData
import app.checkout.Resource
import app.base.BaseViewModel

class FeedbackViewModel(
    private val productId: Int,
    private val rootId: Int?,
    private val feedbackInteractor: FeedbackInteractor
) : BaseViewModel() {

    val feedbacks = MutableLiveData<Resource<List<FeedbackItem>>>()

    init {
        loadFeedbacks()
    }

    fun loadFeedbacks() {
        feedbacks.value = Resource.Loading
        launchRequest(
            { feedbackInteractor.getFullFeedbacks(productId, rootId) },
            { feedbacks.value = it },
            { feedbacks.value = it }
        )
    }
}
