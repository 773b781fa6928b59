/*
 * Turns connectivity LiveData into a Flow of connected states.
 */
package app.network

import android.content.Context
import androidx.lifecycle.asFlow
import app.livedata.ConnectivityLiveData
import kotlinx.coroutines.flow.Flow

/**
 * Network monitor: emits true while an active network is connected, false otherwise.
 */
class NetworkManager(private val context: Context) {
    /**
     * Each call makes a new ConnectivityLiveData, which asFlow observes while the flow is
     * collected.
     */
    fun connectionChanges(): Flow<Boolean> = ConnectivityLiveData(context).asFlow()
}
