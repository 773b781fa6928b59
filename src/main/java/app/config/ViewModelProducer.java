/*
 * Supplies values for lazy view model lookups by kind, which is set by the constructor used: a
 * fragment returns itself, an owner producer is invoked and its ViewModelStore returned, and any
 * other source is wrapped in a new z6.t_2.a_2. Kind 1 calls the owner producer on every invoke.
 */
package app.config;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Producer lambda: kind 0 yields the fragment itself, kind 1 the view model store
 * of the produced owner, any other kind wraps the given source.
 */
public final class ViewModelProducer extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public ViewModelProducer(Fragment fragment) {
        super(0);
        kind = 0;
        target = fragment;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                return (Fragment) target;
            case 1:
                {
                    // Calling the producer here rather than at construction delays finding the
                    // owner until a store is first needed.
                    ViewModelStore store = ((ViewModelStoreOwner) ((Function0) target).invoke()).getViewModelStore();
                    return store;
                }
            default:
                return new z6.t_2.a_2<>((z6.t_2) target);
        }
    }

    public ViewModelProducer(Function0 ownerProducer) {
        super(0);
        kind = 1;
        target = ownerProducer;
    }

    public ViewModelProducer(z6.t_2 source) {
        super(0);
        kind = 2;
        target = source;
    }
}
