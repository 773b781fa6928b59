package app.screens.main

import okhttp3.OkHttpClient
import org.json.JSONObject

class MainRepository(private val client: OkHttpClient) {
    suspend fun getMinimalAppVersion(): String {
        val response = client.newCall(buildRequest("https://images.shop.example/configuration/android/v1.json")).await()
        val body = response.body!!.string()
        // If "minimal_app_version" is missing, getString throws JSONException.
        return JSONObject(body).getString("minimal_app_version")
    }
}
