/*
 * Loading-state wrapper: Idle, Loading, Failure (Exception allows a null throwable, Error doesn't)
 * or Data; Nothing lets the stateless objects fit any Resource<T>.
 */
package app.checkout

sealed class Resource<out Value> {
    object Idle : Resource<Nothing>()
    object Loading : Resource<Nothing>()
    abstract class Failure(val throwable: Throwable?) : Resource<Nothing>()
    class Exception(e: Throwable?) : Failure(e)
    class Error(error: Throwable) : Failure(error)
    data class Data<out Value>(@JvmField val value: Value) : Resource<Value>()
}
