/*
 * Tracks whether any activity in the process is started and publishes Foreground or Background
 * through a state flow that starts as Background. Only onActivityStarted and onActivityStopped
 * act: they keep a running count of started activities. The other lifecycle callbacks do nothing.
 */
package app.config;

import android.app.Activity;
import android.os.Bundle;

import app.cart.ContextUtils;

import kotlinx.coroutines.flow.StateFlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class AppForegroundTracker implements AppStateCallbacks {
    /**
     * Counts activities between onStart and onStop; going from 0 to 1 means entering the
     * foreground, and going from 1 to 0 means leaving it.
     */
    public int startedActivityCount;
    /**
     * Set at every stop, so a stop and restart caused by a configuration change such as rotation
     * changes neither state.
     */
    public boolean changingConfigurations;
    public final MutableStateFlow<AppStateCallbacks.AppState> stateFlow = StateFlowKt.MutableStateFlow(AppStateCallbacks.AppState.Background);

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The pre-increment means only the move from zero started activities to one counts; a
        // second activity starting over the first takes the count to 2 and emits nothing.
        if (++startedActivityCount == 1 && !changingConfigurations) {
            this.stateFlow.setValue(AppStateCallbacks.AppState.Foreground);
            ContextUtils.logDebug(this, "APPLICATION IS FOREGROUND");
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        changingConfigurations = activity.isChangingConfigurations();
        if (--startedActivityCount == 0 && !changingConfigurations) {
            this.stateFlow.setValue(AppStateCallbacks.AppState.Background);
            ContextUtils.logDebug(this, "APPLICATION IS BACKGROUND");
        }
    }
}
