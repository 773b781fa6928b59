/*
 * Publishes whether the device currently has a connected network, as Boolean LiveData. A broadcast
 * receiver is registered for the connectivity-change action only while the LiveData has active
 * observers, and unregistered when the last one goes away. Each broadcast re-reads the active
 * network and posts the result.
 */
package app.livedata;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

public final class ConnectivityLiveData extends LiveData<Boolean> {

    public final Context context;

    public final BroadcastReceiver receiver;

    public ConnectivityLiveData(Context context) {
        super();
        this.context = context;
        this.receiver = new BroadcastReceiver() {

            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                ConnectivityLiveData liveData = ConnectivityLiveData.this;
                Objects.requireNonNull(liveData);
                Intrinsics.checkNotNullParameter(context, "<this>");
                // A missing or unexpected system service, no active network, or a network that is
                // not connected all post false; only a connected active network posts true.
                Object connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE);
                if (!(connectivityManager instanceof ConnectivityManager)) connectivityManager = null;
                NetworkInfo networkInfo;
                if ((ConnectivityManager) connectivityManager != null) {
                    networkInfo = ((ConnectivityManager) connectivityManager).getActiveNetworkInfo();
                } else {
                    networkInfo = null;
                }
                Boolean isConnected = null;
                if (networkInfo != null) {
                    isConnected = networkInfo.isConnected();
                }
                liveData.postValue(Intrinsics.areEqual(isConnected, true));
            }
        };
    }

    @Override
    public void onActive() {
        // Because registration is tied to onActive, no new value is posted while nothing observes.
        context.registerReceiver(receiver, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
    }

    @Override
    public void onInactive() {
        // Failures while unregistering, such as a receiver that was never registered, are ignored.
        try {
            context.unregisterReceiver(receiver);
        } catch (Exception ignored) {
        }
    }
}
