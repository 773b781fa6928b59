/*
 * Holds a state flow that TabLayoutListener updates with the current container's active child
 * fragment on layout passes, along with a container view and a layout listener.
 */
package app.screens.main;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class TabHolder {
    /**
     * Starts as null, before any fragment has been published.
     */
    public final MutableStateFlow<Fragment> stateFlow = StateFlowKt.MutableStateFlow(null);
    public ViewGroup container;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;
}
