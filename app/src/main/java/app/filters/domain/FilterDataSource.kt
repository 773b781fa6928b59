/*
 * Fetches filter metadata for a catalog shard over OkHttp and parses the JSON body with Moshi into
 * CategoryMetaData. Each method builds a URL on the regional catalog host, awaits the call from a
 * coroutine, and throws when the HTTP status is not successful.
 */
package app.filters.domain

import app.config.RegionSettings
import com.melrovio.ua.data.CategoryMetaData
import okhttp3.OkHttpClient
import app.network.await
import app.network.toRequest
import com.squareup.moshi.Moshi

class FilterDataSource(private val client: OkHttpClient, private val moshi: Moshi) {

    suspend fun getFilters(shard: String, query: String, language: String): CategoryMetaData {
        // query and language are joined with no separator added here, so any "&" between them has
        // to come from the strings themselves.
        val url: String = "https://${RegionSettings.hosts.catalog}/$shard/v2/filters/only?" + "$query$language"
        val call = client.newCall(url.toRequest())
        val response = call.await()

        if (!response.isSuccessful) {
            response.close()
            // The status code becomes the exception message, so a 404 response throws
            // Exception("404").
            throw java.lang.Exception(response.code.toString())
        }

        return moshi.adapter(CategoryMetaData::class.java).fromJson(response.body!!.string())!!
    }

    suspend fun getOptions(
        shard: String,
        filter: String,
        query: String,
        language: String,
    ): CategoryMetaData {
        val url: String =
            "https://${RegionSettings.hosts.catalog}/$shard/filters?filters=$filter&$query$language"
        val call = client.newCall(url.toRequest())
        val response = call.await()

        if (!response.isSuccessful) {
            response.close()
            throw java.lang.Exception(response.code.toString())
        }

        return moshi.adapter(CategoryMetaData::class.java).fromJson(response.body!!.string())!!
    }
}
