/*
 * Gives view models one way to run a suspending request: launchRequest starts it in
 * viewModelScope, so clearing the model cancels it. Each run calls exactly one callback, or none
 * when it is cancelled.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.checkout.Resource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.IOException

abstract class BaseViewModel : ViewModel() {

    /**
     * Runs request off the main thread and hands its result back on the main thread: a network
     * failure (IOException) as Resource.Exception, any other failure as Resource.Error.
     */
    fun <T> launchRequest(
        request: suspend () -> T,
        onResult: (Resource.Data<T>) -> Unit,
        onError: (Resource.Failure) -> Unit
    ): Job = viewModelScope.launch {
        val result = try {
            Resource.Data(withContext(Dispatchers.IO) { request() })
        } catch (e: CancellationException) {
            // Rethrown first, because the Throwable branch below would otherwise report a
            // cancelled request as Resource.Error.
            throw e
        } catch (e: IOException) {
            onError(Resource.Exception(e))
            return@launch
        } catch (e: Throwable) {
            onError(Resource.Error(e))
            return@launch
        }
        // Called outside the try, so an exception thrown by onResult is not turned into an onError
        // call.
        onResult(result)
    }
}
