/*
 * Network state built from a NetworkInfo, taking its connected flag at construction.
 */
package app.network;

import android.net.NetworkInfo;

// Равенство по типу и подтипу сети
public final class NetworkTypeState extends NetworkState {
    public final NetworkInfo networkInfo;

    /**
     * networkInfo must be non-null, since isConnected is called on it before it is stored.
     */
    public NetworkTypeState(NetworkInfo networkInfo) {
        super(networkInfo.isConnected());
        this.networkInfo = networkInfo;
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof NetworkTypeState) {
            NetworkTypeState other = (NetworkTypeState) o;
            return other.networkInfo.getType() == networkInfo.getType() &&
                    other.networkInfo.getSubtype() == networkInfo.getSubtype();
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Matches equals; for example, type 1 with subtype 0 hashes to 31.
        return networkInfo.getType() * 31 + networkInfo.getSubtype();
    }
}
