/*
 * Fetches catalog pages and search results over HTTP with OkHttp and parses the JSON bodies with
 * Moshi. Both calls build a URL from the region host settings, suspend on the request, and throw
 * an exception whose message is the HTTP status code for any unsuccessful response.
 */
package app.productlist

import app.config.RegionSettings
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Response
import app.network.await
import app.network.toRequest
import com.melrovio.ua.data.Catalog
import com.melrovio.ua.data.Category
import java.net.URLEncoder

class ProductListRepository(
    private val client: OkHttpClient,
    private val moshi: Moshi,
) {

    suspend fun getNetworkProducts(shardKey: String, categoryQuery: String, query: String, sort: String, page: Int, localeQueries: String): Catalog {
        // A blank sort adds nothing; otherwise it becomes a sort parameter, so "price" gives
        // "&sort=price".
        val search = if (sort.isNotEmpty()) "&sort=$sort" else ""
        val url = "https://${RegionSettings.hosts.catalog}/$shardKey/catalog?$categoryQuery&$query&limit=100&$search&page=$page$localeQueries"

        val response: Response =
            client.newCall(url.toRequest()).await()

        if (!response.isSuccessful) {
            response.close()
            throw Exception(response.code.toString())
        }
        val body = response.body!!.string()
        val result: Catalog? = moshi.adapter(Catalog::class.java).fromJson(body)

        return result!!
    }

    suspend fun search(query: String): Category {
        // The search text is URL-encoded as UTF-8 so spaces and symbols survive in the query
        // string.
        val url = "https://${RegionSettings.hosts.searchExactmatch}/${RegionSettings.gender}?query=${URLEncoder.encode(query, "UTF-8")}"

        val response: Response =
            client.newCall(url.toRequest()).await()

        if (!response.isSuccessful) {
            response.close()
            throw Exception(response.code.toString())
        }
        val body = response.body!!.string()
        val result: Category? = moshi.adapter(Category::class.java).fromJson(body)

        return result!!
    }
}
