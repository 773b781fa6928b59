/*
 * Fetches a per-region remote configuration JSON over OkHttp, persists the chosen entry to a local
 * file and keeps the latest one in memory. getRemoteConfiguration serves the in-memory copy first,
 * otherwise loads from the network, and on failure falls back to the saved file. load also
 * corrects the stored delivery selection before caching, and getCatalogLanguageAndLocaleQuery
 * builds a query string from the region settings plus the configuration's catalog parameters.
 */
package app.cart

import app.config.LocalStorage
import app.config.RegionSettings
import app.network.await
import app.network.toRequest
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.melrovio.ua.data.RemoteConfiguration
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import okhttp3.OkHttpClient

class RemoteConfigurationDataSource(
    private val client: OkHttpClient,
    private val moshi: Moshi,
    private val localeStorage: LocalStorage,
) {

    /**
     * Replay of one with DROP_OLDEST makes emit never suspend and leaves only the latest
     * configuration in replayCache, which serves as the in-memory cache.
     */
    private val configurationFlow = MutableSharedFlow<RemoteConfiguration>(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    suspend fun getCatalogLanguageAndLocaleQuery(): String {
        val config = getRemoteConfiguration()

        // With region params X and catalogParams Y the result is "X&Y"; with no catalogParams it
        // is X alone.
        return if (config.catalogParams == null) {
            RegionSettings.getQueryParams()
        } else {
            "${RegionSettings.getQueryParams()}&${config.catalogParams}"
        }
    }

    suspend fun getRemoteConfiguration(): RemoteConfiguration {
        // Only a successful load fills the cache, so after a fallback to disk the next call tries
        // the network again; callers arriving before the first emit each trigger their own load.
        return configurationFlow.replayCache.firstOrNull() ?: try {
            load()
        } catch (t: Exception) {
            // Fall back to the configuration saved on disk by the last successful load
            val localString = localeStorage.readFile("remote_configuration.txt")

            // No saved file rethrows the network error; a file that fails to parse or parses to
            // null also ends in rethrowing it.
            val local = if (localString.isNotEmpty()) {
                try {
                    localeStorage.moshi.adapter(RemoteConfiguration::class.java).fromJson(localString)
                } catch (t: Exception) {
                    null
                }
            } else {
                throw t
            }
            local ?: throw t
        }
    }

    private suspend fun load(): RemoteConfiguration {
        val request = client.newCall("https://images.static.example/app/configuration/v2.json".toRequest())
        val response = request.await()
        // Non-success statuses close the response and throw with the status code as message, which
        // sends getRemoteConfiguration to its disk fallback.
        if (!response.isSuccessful) {
            response.close()
            throw Exception(response.code.toString())
        }

        // The body is a JSON object keyed by lowercase country code; a missing region yields an
        // empty delivery list and null catalogParams.
        val mapType = Types.newParameterizedType(Map::class.java, String::class.java, RemoteConfiguration::class.java)
        val responseMap = moshi.adapter<Map<String, RemoteConfiguration>>(mapType).fromJson(response.body!!.string())!!
        val region = RegionSettings.country.code.lowercase()
        val unconfirmed = responseMap[region] ?: RemoteConfiguration(emptyList(), null)

        // Reset the selected delivery option when it is not offered by this configuration
        if ((unconfirmed.delivery.size == 1) || RegionSettings.delivery.isEmpty() || unconfirmed.delivery.find { it.id == RegionSettings.delivery } == null) {
            // Example: with options A and B and a saved id B, nothing changes; with a saved id C,
            // or none, A is saved; with a single option, that one is always saved; with no options
            // an empty id is saved.
            RegionSettings.saveDelivery(unconfirmed.delivery.getOrNull(0)?.id.orEmpty())
        }

        // Written before emitting, so the file read by the fallback is always the configuration
        // last emitted.
        localeStorage.writeFile(
            "remote_configuration.txt",
            localeStorage.moshi.adapter(RemoteConfiguration::class.java).toJson(unconfirmed)
        )
        configurationFlow.emit(unconfirmed)
        return unconfirmed
    }
}
