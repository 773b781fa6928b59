package app.recentlyviewed;

import f6.l_2;

import java.util.List;

import p6.p_2;

import app.checkout.Resource;

import app.cart.a1_2;

/** Publishes every received product list as a successful resource. */
@l6.e_2(c = "com.melrovio.ua.screens.recentviewed.RecentlyViewedViewModel$1", f = "RecentlyViewedViewModel.kt", l = {}, m = "invokeSuspend")
public final class RecentlyViewedObserver extends l6.i_2 implements p_2 {
    public Object products;
    public final RecentlyViewedViewModel viewModel;

    public RecentlyViewedObserver(RecentlyViewedViewModel recentlyViewedViewModel, j6.d_2<? super RecentlyViewedObserver> continuation) {
        super(2, (j6.d_2) continuation);
        this.viewModel = recentlyViewedViewModel;
    }

    // Builds a fresh observer for the received list and runs its body at once, so each list
    // publishes its own Success.
    @Override
    public Object D(Object obj, Object obj2) {
        List list = (List) obj;
        j6.d_2 continuation = (j6.d_2) obj2;
        RecentlyViewedViewModel recentlyViewedViewModel;
        RecentlyViewedObserver observer = new RecentlyViewedObserver(recentlyViewedViewModel = this.viewModel, continuation);
        observer.products = list;
        l_2 unit = l_2.a;
        a1_2.T(unit);
        List loaded = (List) observer.products;
        // Any list, empty included, becomes a Success. No Loading or error state is published from
        // here.
        recentlyViewedViewModel.items.k(new Resource.Success<>(loaded));
        return unit;
    }

    @Override
    public final j6.d_2<l_2> b(Object obj, j6.d_2<?> continuation) {
        RecentlyViewedObserver observer = new RecentlyViewedObserver(this.viewModel, (j6.d_2) continuation);
        // Each emission gets its own instance, so a list from an earlier emission is never reused.
        observer.products = obj;
        return (j6.d_2<l_2>) (j6.d_2) observer;
    }

    @Override
    public final Object j(Object obj) {
        a1_2.T(obj);
        List loaded = (List) this.products;
        this.viewModel.items.k(new Resource.Success<>(loaded));
        return l_2.a;
    }
}
