package app.feedback

import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import app.network.await
import app.network.toRequest
import com.melrovio.ua.data.FeedbackResponse

/**
 * Entry point for a network operations.
 *
 * @param client for network requests.
 */
class FeedbackRepository(
    private val client: OkHttpClient,
    private val json: Moshi
) {

    /**
     * Loads provided information about all written feedbacks for product by it's [id]
     *
     * @param id of a product.
     * @return retrieved [FeedbackResponse] or throws an exception
     */
    suspend fun getFeedback(id: Int): FeedbackResponse {
        // Each product has its own JSON file named by its id.
        val url = "https://content-cdn.example/ru-feedbacks/${id}.json"
        val request = url.toRequest()

        val response = client.newCall(request).await()
        // A non-successful response throws with the HTTP status code as the message; a null body
        // or null parse result throws NullPointerException.
        return if (response.isSuccessful) {
            response.body!!.string().let {
                json.adapter(FeedbackResponse::class.java).fromJson(it)!!
            }
        } else {
            response.close()
            throw Exception(response.code.toString())
        }
    }
}
