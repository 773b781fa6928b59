/*
 * Network state keyed by an Android Network handle, with the connected flag kept by NetworkState.
 */
package app.network;

import android.net.Network;

import kotlin.jvm.internal.Intrinsics;

public final class NetworkHandleState extends NetworkState {
    public final Network network;

    public NetworkHandleState(Network network, boolean isConnected) {
        super(isConnected);
        this.network = network;
    }

    @Override
    public boolean equals(Object o) {
        // Equality compares only the handle and ignores the connected flag; two states with null
        // handles are equal.
        if (o instanceof NetworkHandleState) {
            return Intrinsics.areEqual(((NetworkHandleState) o).network, network);
        }
        return false;
    }

    @Override
    public int hashCode() {
        Network network = this.network;
        return network == null ? 0 : network.hashCode();
    }
}
