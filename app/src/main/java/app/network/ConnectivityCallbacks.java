/*
 * Receives a Context when connectivity is gained and when it is lost.
 */
package app.network;

import android.content.Context;

public interface ConnectivityCallbacks {
    void onConnected(Context context);

    void onDisconnected(Context context);
}
