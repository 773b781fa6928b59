/*
 * Fetches product details and similar-product ids over HTTP with OkHttp and parses the JSON with
 * Moshi, while product lists come from ProductDataSource. Both fetch methods await the call and
 * close the response through use. They throw an Exception whose message is the HTTP status code
 * when the response is not successful.
 */
package app.product.data

import app.config.RegionSettings
import app.network.await
import app.network.toRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melrovio.ua.data.ProductDetails
import okhttp3.OkHttpClient

class ProductDetailRepository(
    private val client: OkHttpClient,
    private val converter: Moshi,
    private val productDataSource: ProductDataSource) {

    suspend fun getDetail(id: Int): ProductDetails {
        // The URL includes the current region language, so details come back in that language.
        val url = "${"https://content.cdn.example"}/${RegionSettings.language}/${id}.json"
        val newRequest = client.newCall(url.toRequest())
        val response = newRequest.await()
        return response.use {
            if (response.isSuccessful) converter.adapter(ProductDetails::class.java).fromJson(response.body!!.string())!!
            else throw Exception(response.code.toString())
        }
    }

    suspend fun getSimilarProducts(id: Int): List<Int> {
        val url = "${"https://content.cdn.example"}/similar/${id}.json"
        val newRequest = client.newCall(url.toRequest())
        val response = newRequest.await()
        return response.use {
            if (response.isSuccessful)
                // The ids are read as a List of boxed Integers, the parameterized type Moshi needs
                // for a generic list.
                converter.adapter<List<Int>>(Types.newParameterizedType(List::class.java, Int::class.javaObjectType))
                .fromJson(response.body!!.string())!! else throw Exception(response.code.toString())
        }
    }

    suspend fun getProducts(query: List<Int>, language: String) =
        productDataSource.getProducts(query, language)
}
