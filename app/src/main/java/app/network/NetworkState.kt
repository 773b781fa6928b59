package app.network

/**
 * A network as last seen, with whether it was connected; each subclass decides which part of the
 * network identifies it in equals/hashCode.
 */
abstract class NetworkState(@JvmField val isConnected: Boolean)
