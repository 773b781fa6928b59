package app.config

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay

suspend fun retryWithDelay(
    maxRetries: Int,
    block: suspend (currentRetryCount: Int) -> Boolean,
    initialDelay: Long,
    factor: Double,
    maxDelay: Long
) {
    var currentDelay = initialDelay
    coroutineScope {
        // With zero maxRetries the block is never called.
        repeat(maxRetries) { currentRetryCount ->
            // Stop as soon as the block reports that no further retry is needed
            if (!block(currentRetryCount)) return@coroutineScope
            delay(currentDelay)
            // With 100 ms, factor 2 and cap 500, the waits run 100, 200, 400, 500.
            currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        }
    }
}
