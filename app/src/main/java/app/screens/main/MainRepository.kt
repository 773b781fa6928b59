/*
 * Fetches a remote JSON configuration with OkHttp and returns its minimal app version string,
 * which the update check compares with the built-in version.
 */
package app.screens.main

import app.network.await
import app.network.toRequest
import okhttp3.OkHttpClient
import org.json.JSONObject

class MainRepository(private val client: OkHttpClient) {
    suspend fun getMinimalAppVersion(): String {
        val response = client.newCall("https://images.shop.example/configuration/android/v1.json".toRequest()).await()
        // A response with no body throws NullPointerException here.
        val body = response.body!!.string()
        // If "minimal_app_version" is missing, getString throws JSONException.
        return JSONObject(body).getString("minimal_app_version")
    }
}
