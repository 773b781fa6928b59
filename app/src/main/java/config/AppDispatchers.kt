/*
 * Holds one shared IO dispatcher; @JvmField lets Java read it as a plain static field.
 */
package config

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The dispatcher the locator hands to mappers and interactors for work off the main thread.
 */
object AppDispatchers {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
