/*
 * Stores the search history as a JSON string array in a local file, and fetches query suggestions
 * from a regional HTTP host. History is encoded and decoded with the Moshi instance held by
 * LocalStorage, while suggestion bodies are parsed with the injected Moshi. Failures are not
 * caught here, so they reach the caller.
 */
package app.suggest

import app.config.LocalStorage
import app.config.RegionSettings
import app.network.await
import app.network.toRequest
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melrovio.ua.data.Suggest
import java.net.URLEncoder
import okhttp3.OkHttpClient
import okhttp3.Response

class SuggestRepository(
    private val client: OkHttpClient,
    private val moshi: Moshi,
    private val localStorage: LocalStorage,
) {
    suspend fun loadSearchHistory(): List<String> {
        val data = localStorage.readFile(FILE_SEARCH_HISTORY)
        // An empty file, or a JSON null, yields an empty history.
        if (data.isNotEmpty()) {
            val type = Types.newParameterizedType(List::class.java, String::class.java)
            val adapter: JsonAdapter<List<String>> = localStorage.moshi.adapter(type)
            // Malformed JSON throws here instead of giving an empty list, and
            // SuggestInteractor.getCacheSearchHistory turns that failure into an empty history.
            val json = adapter.fromJson(data)
            return json.orEmpty()
        }
        return listOf()
    }

    suspend fun getSuggests(query: String): List<Suggest> {
        val endpoint = RegionSettings.gender
        val host = RegionSettings.hosts.searchSuggestions
        // Form encoding, so a space becomes "+".
        val encodedQuery = URLEncoder.encode(query, "UTF-8")
        val url = "https://$host/$endpoint?query=$encodedQuery"

        val request = client.newCall(url.toRequest())
        val response: Response = request.await()

        return response.use {
            // A non-2xx status becomes an exception whose message is the status code.
            if (!response.isSuccessful) {
                throw Exception(response.code.toString())
            }

            // A missing body or a JSON null both throw, and use still closes the response when
            // they do.
            val body = response.body!!

            val type = Types.newParameterizedType(List::class.java, Suggest::class.java)
            val adapter: JsonAdapter<List<Suggest>> = moshi.adapter(type)
            adapter.fromJson(body.source())!!
        }
    }

    /**
     * Replaces the whole file with the list as one JSON array.
     */
    suspend fun saveSearchHistory(history: List<String>) {
        val type = Types.newParameterizedType(List::class.java, String::class.java)
        val adapter: JsonAdapter<List<String>> = localStorage.moshi.adapter(type)
        val json = adapter.toJson(history)
        localStorage.writeFile(FILE_SEARCH_HISTORY, json)
    }

    private companion object {
        /**
         * Load and save share this one name, so each load reads back the most recently saved
         * array.
         */
        const val FILE_SEARCH_HISTORY = "search_history.txt"
    }
}
