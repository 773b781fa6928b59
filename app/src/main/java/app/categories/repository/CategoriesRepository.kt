/*
 * Loads the category Menu from the catalog host over HTTP and keeps a copy in local storage under
 * a file name tied to the current region. getNetworkCategories sends the stored catalog version as
 * If-None-Match, saveCacheCategories writes the file and updates that version, and
 * resetCatalogVersion sets it to zero so the next request carries no such header.
 * getCacheCategories reads the same file back, so writes and reads agree only while country and
 * language stay unchanged.
 */
package app.categories.repository

import app.config.LocalStorage
import app.config.PreferencesHolder
import app.config.RegionSettings
import app.network.await
import com.squareup.moshi.Moshi
import com.melrovio.ua.data.Menu
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import okhttp3.OkHttpClient
import okhttp3.Request

class CategoriesRepository(
    private val client: OkHttpClient,
    private val converter: Moshi,
    private val localStorage: LocalStorage
) {
    /**
     * Country and language are part of the name, so each region keeps its own cache file.
     */
    fun getCacheFileName() =
        "${RegionSettings.country}_${RegionSettings.language}_categories.txt"

    suspend fun getNetworkCategories(): Menu {
        val url = buildString {
            append("https://")
            append(RegionSettings.hosts.catalog)
            append("/v5/api?")
            append(RegionSettings.getQueryParams())
        }

        val request = Request.Builder().apply {
            url(url)
            // The header is only added for a positive version; zero means there is no version to
            // compare.
            if (RegionSettings.catalogVersion > 0)
                addHeader("If-None-Match", RegionSettings.catalogVersion.toString())
        }.build()
        // use closes the response on both the return path and the throw path.
        client.newCall(request).await().use { response ->
            val body = response.body
            if (response.isSuccessful) {
                val source = body!!.source()
                return converter.adapter(Menu::class.java).fromJson(source)!!
            }

            // Any status outside 2xx, including 304 when the version matches, ends here as an
            // exception whose message is the numeric code.
            throw Exception("${response.code}")
        }
    }

    /**
     * Emits exactly one value: null for an empty file or a parse failure, otherwise whatever
     * fromJson returns.
     */
    suspend fun getCacheCategories(): Flow<Menu?> = flow {
        localStorage.readFile(getCacheFileName())
            .takeIf { it.isNotEmpty() }
            ?.let { data ->
                emit(try {
                    localStorage.moshi.adapter(Menu::class.java).fromJson(data)
                } catch (ex: Exception) {
                    null
                })
            }
            ?: emit(null)
    }

    /**
     * Keeps the menu for the next start and its version for the If-None-Match header.
     */
    fun saveCacheCategories(menu: Menu) {
        localStorage.writeFile(getCacheFileName(), localStorage.moshi.adapter(Menu::class.java).toJson(menu))
        // The version is kept in memory for the next request header and in preferences under a key
        // built from country code and language.
        RegionSettings.catalogVersion = menu.version
        PreferencesHolder.getDefaultSharedPreferences().edit()
            .putInt("local_catalog_version-${RegionSettings.country.code}-${RegionSettings.language}", menu.version)
            .apply()
    }

    fun resetCatalogVersion() {
        RegionSettings.catalogVersion = 0
    }
}
