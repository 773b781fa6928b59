/*
 * Fetches product records for a list of ids from the region's enrichment host, one HTTP request
 * per chunk of ids. Each JSON reply is parsed as a Catalog with Moshi, and its products are
 * appended in request order. A non-success status throws at once, with the status code as the
 * message.
 */
package app.product.data

import app.config.RegionSettings
import app.network.await
import app.network.toRequest
import com.squareup.moshi.Moshi
import com.melrovio.ua.data.Catalog
import com.melrovio.ua.data.Product
import okhttp3.OkHttpClient

class ProductDataSource(
    private val client: OkHttpClient,
    private val serviceFactory: Moshi
) {

    suspend fun getProducts(ids: List<Int>, secure: String): List<Product> {
        val list = mutableListOf<Product>()
        // Ids are requested in chunks of 500
        val chunkedProducts = ids.chunked(500)
        // For 1200 ids this makes three requests, for 500, 500 and 200 ids; an empty list makes
        // none and returns empty.
        for (chunkedProductIds in chunkedProducts) {
            val pids = chunkedProductIds.joinToString(";")
            val catalogHost = RegionSettings.hosts.enrichment
            // The secure value is appended right after the id list, so any separator has to be
            // part of it.
            val url = "https://$catalogHost?nm=$pids$secure"
            val request = url.toRequest()
            val response = client.newCall(request).await()
            if (response.isSuccessful) {
                val adapter = serviceFactory.adapter(Catalog::class.java)
                val body = response.body!!.string()
                val catalog = adapter.fromJson(body)!!
                list += catalog.data.products
            } else {
                response.close()
                throw Exception(response.code.toString())
            }
        }
        return list
    }
}
