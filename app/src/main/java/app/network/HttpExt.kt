/*
 * Coroutine helpers for OkHttp: a suspending await over an enqueued call, and a GET request built
 * from a URL string.
 */
package app.network

import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/**
 * Runs the call on OkHttp's dispatcher and suspends until the response arrives; cancelling the
 * coroutine cancels the call. Any HTTP status is returned; only a failed exchange throws.
 */
suspend fun Call.await(): Response = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    // The cancellation hook is registered before enqueue, so a cancel at any later point reaches
    // the call.
    enqueue(object : Callback {
        override fun onResponse(call: Call, response: Response) {
            // The caller owns the returned response and must close its body.
            continuation.resume(response)
        }

        override fun onFailure(call: Call, e: IOException) {
            continuation.resumeWithException(e)
        }
    })
}

/**
 * A GET request for this URL.
 */
fun String.toRequest(): Request = Request.Builder().url(this).build()
