/*
 * A singleton factory that MainViewModel's lazy tabHolder calls once, on first access, to build a
 * new TabHolder.
 */
package app.screens.main;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainViewModelRouterFactory extends Lambda<TabHolder> implements Function0<TabHolder> {
    public static final MainViewModelRouterFactory INSTANCE = new MainViewModelRouterFactory();

    public MainViewModelRouterFactory() {
        super(0);
    }

    @Override
    public final TabHolder invoke() {
        return new TabHolder();
    }
}
