package app.screens.main;

import androidx.lifecycle.q_2;

import app.base.BaseViewModel;
import app.config.LazyUtilKt;
import app.livedata.SingleEventLiveData;
import app.state.StateCallbackProducer;
import app.state.StateChangesFlow;
import app.state.StateListener;
import app.state.StateObserver;
import app.tracking.Tracker;

import f9.g0_2;
import f9.v0_2;
import f9.y_2;

import i9.d0_2;
import i9.n_2;
import i9.o_2;
import i9.t_2;
import i9.u_2;
import i9.w_2;

import java.util.LinkedHashSet;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

/**
 * Drives the main screen. The constructor starts four collections: tab index, loading flag, tab
 * events and screen tracking. It also schedules work, and all of this happens once per instance.
 */
public final class MainViewModel extends BaseViewModel {
    public final MainInteractor mainInteractor;
    public final Tracker analytics;
    public final q_2<Integer> tabIndex;
    public final SingleEventLiveData<MainTab> tabEvents;
    public final q_2<Boolean> loading;
    public final Lazy tabHolder;
    /**
     * Assigned only after the loading collection starts. A loading value that arrives before that
     * assignment finds it null, so nothing is cancelled and collection carries on.
     */
    public v0_2 collectJob;

    public MainViewModel(TabEmitter tabNavigator, MainInteractor mainInteractor, Tracker analytics) {
        super();
        this.mainInteractor = mainInteractor;
        this.analytics = analytics;
        tabIndex = new q_2<>();
        tabEvents = new SingleEventLiveData<>();
        loading = new q_2<>();
        // Built on first getTabHolder() call. The constructor makes that call for screen tracking,
        // so the holder always exists once construction finishes.
        tabHolder = LazyUtilKt.lazyNone(MainViewModelRouterFactory.INSTANCE);

        w_2 indexFlow = (w_2) mainInteractor.tabSource.indexFlow.getValue();
        y_2 dispatcher = g0_2.c;
        i9.d_2 indexUpdates = h9.h_2.j(indexFlow, dispatcher);
        MainViewModelIndexCollector indexCollector = new MainViewModelIndexCollector(this, null);
        h9.h_2.n(new u_2(indexUpdates, indexCollector), c.b_2.e(this));

        StateObserver stateObserver = mainInteractor.stateObserver;
        LinkedHashSet set = new LinkedHashSet<>();
        Ref.ObjectRef<StateListener> listenerRef = new Ref.ObjectRef<>();
        StateCallbackProducer producer = new StateCallbackProducer(listenerRef, stateObserver, null);
        i9.b_2 callbackFlow = new i9.b_2<>(producer, null, 0, null, 14);
        i9.d_2 states = new StateChangesFlow(callbackFlow, set);
        // Skip values equal to the previous one, unless the flow already does so
        if (!(states instanceof d0_2)) {
            i9.i_2 keySelector = i9.i_2.h;
            i9.h_2 areEquivalent = i9.h_2.h;
            i9.c_2 distinct;
            // Rewraps unless the flow already uses exactly this key selector and equivalence pair,
            // so the same wrapper is never stacked twice.
            if (!(states instanceof i9.c_2) || (distinct = (i9.c_2) states).h != keySelector || distinct.i != areEquivalent) {
                states = new i9.c_2<>(states, keySelector, areEquivalent);
            }
        }
        LoadingStateFlow loadingStates = new LoadingStateFlow(states);
        LoadingStateTransform transform = new LoadingStateTransform(mainInteractor, null);
        n_2 transformed = new n_2(loadingStates, transform);
        i9.d_2 loadingFlow = h9.h_2.j(new o_2(transformed), dispatcher);
        MainViewModelErrorHandler errorHandler = new MainViewModelErrorHandler(null);
        // The error handler wraps the whole loading pipeline upstream of the collector. After a
        // failure, no further loading value reaches it.
        i9.k_2 caught = new i9.k_2(loadingFlow, errorHandler);

        // Publishes the value and cancels its own collection job
        @DebugMetadata(c = "com.melrovio.ua.screens.main.fragment.MainViewModel$3", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
        final class LoadingCollector extends SuspendLambda implements Function2 {
            public boolean isLoading;

            @Override
            public Object invoke(Object o1, Object o2) {
                boolean booleanValue = (Boolean) o1;
                Continuation completion = (Continuation) o2;
                Boolean boxed = booleanValue;
                // Each value gets a new collector. invoke does not run its own body; it calls
                // invokeSuspend on the new instance.
                LoadingCollector collector = new LoadingCollector(completion);
                collector.isLoading = boxed;
                Unit unit = Unit.INSTANCE;
                collector.invokeSuspend(unit);
                return unit;
            }

            @Override
            public final Object invokeSuspend(Object result) {
                ResultKt.throwOnFailure(result);
                boolean value = isLoading;
                MainViewModel.this.loading.k(value);
                // Cancelling here means only the first loading value is published; later changes
                // never reach the loading field.
                v0_2 job = MainViewModel.this.collectJob;
                if (job != null) {
                    job.a(null);
                }
                return Unit.INSTANCE;
            }

            public LoadingCollector(Continuation<? super LoadingCollector> completion) {
                super(2, (Continuation) completion);
            }

            @Override
            public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                LoadingCollector collector = new LoadingCollector((Continuation) completion);
                collector.isLoading = (Boolean) value;
                return (Continuation<Unit>) (Continuation) collector;
            }
        }
        LoadingCollector loadingCollector = new LoadingCollector(null);
        // The self-cancel in LoadingCollector depends on this field being set before a value is
        // delivered.
        collectJob = h9.h_2.n(new u_2(caught, loadingCollector), c.b_2.e(this));

        i9.d_2 tabUpdates = h9.h_2.j(h9.h_2.d(tabNavigator.tabEvents), dispatcher);
        MainViewModelTabCollector tabCollector = new MainViewModelTabCollector(this, null);
        h9.h_2.n(new u_2(tabUpdates, tabCollector), c.b_2.e(this));

        // The call to getTabHolder() here forces the lazy holder into existence during
        // construction.
        i9.d_2 screenUpdates = h9.h_2.j(getTabHolder().currentScreen, dispatcher);
        t_2 screens = new t_2(screenUpdates);
        MainViewModelFragmentCollector fragmentCollector = new MainViewModelFragmentCollector(this, null);
        h9.h_2.n(new u_2(screens, fragmentCollector), c.b_2.e(this));

        mainInteractor.workScheduler.schedule(androidx.work.d_2.REPLACE);
    }

    public final TabHolder getTabHolder() {
        return (TabHolder) tabHolder.getValue();
    }
}
