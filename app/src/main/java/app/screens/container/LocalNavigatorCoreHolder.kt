/*
 * Keeps one router per container name, each wrapped in a value holder.
 */
package app.screens.container

import app.holder.Router
import app.holder.ValueHolder

/**
 * One router holder per container name, created on first request and kept for the process, so a
 * container recreated after a configuration change finds the router (and its queued commands).
 */
class LocalNavigatorCoreHolder {
    private val holders = HashMap<String, ValueHolder<Router>>()

    /**
     * Creates a Router on a name's first request; later calls with that name return the same
     * holder.
     */
    fun getRouterHolder(name: String): ValueHolder<Router> =
        holders.getOrPut(name) { ValueHolder(Router()) }
}
