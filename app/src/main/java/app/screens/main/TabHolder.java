package app.screens.main;

import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.n_2;

import i9.f0_2;
import i9.w_2;

public final class TabHolder {
    /**
     * Starts as null, before any fragment has been published.
     */
    public final w_2<n_2> stateFlow = f0_2.a(null);
    public ViewGroup container;
    public ViewTreeObserver.OnGlobalLayoutListener listener;
}
