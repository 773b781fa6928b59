/*
 * Builds the main screen's state from four flows that the constructor starts in viewModelScope.
 * The cart badge count goes into tabIndex, and the first result of the connection-driven pipeline
 * goes into loading. Tab requests from the TabEmitter go into tabEvents, and each non-null screen
 * from the TabHolder's state flow is reported to the Tracker. Each flow's upstream runs on the IO
 * dispatcher, while its onEach action runs on viewModelScope's dispatcher, the main thread, where
 * LiveData.setValue is allowed. The constructor ends by scheduling payment status work.
 */
package app.screens.main;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.work.ExistingWorkPolicy;

import app.base.BaseViewModel;
import app.config.LazyUtilKt;
import app.livedata.SingleEventLiveData;
import app.tracking.Tracker;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlow;

import java.util.concurrent.CancellationException;

import kotlin.Lazy;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MainViewModel extends BaseViewModel {
    public final MainDependencies mainInteractor;
    public final Tracker analytics;
    public final MutableLiveData<Integer> tabIndex;
    public final SingleEventLiveData<MainTab> tabEvents;
    public final MutableLiveData<Boolean> loading;
    /**
     * Filled on the first getTabHolder() call by MainViewModelRouterFactory, which returns a new
     * TabHolder; every later call returns that same instance.
     */
    public final Lazy tabHolder;
    /**
     * Lets LoadingCollector cancel the loading pipeline; it stays null until launchIn returns
     * below.
     */
    public Job collectJob;

    public MainViewModel(TabEmitter tabNavigator, MainDependencies mainInteractor, Tracker analytics) {
        super();
        this.mainInteractor = mainInteractor;
        this.analytics = analytics;
        tabIndex = new MutableLiveData<>();
        tabEvents = new SingleEventLiveData<>();
        loading = new MutableLiveData<>();
        // Must be assigned before the screen flow further down calls getTabHolder().
        tabHolder = LazyUtilKt.lazyNone(MainViewModelRouterFactory.INSTANCE);

        MutableStateFlow<Integer> indexFlow = mainInteractor.cartBadgeSource.getBadgeCount();
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        Flow indexUpdates = FlowKt.flowOn(indexFlow, dispatcher);
        MainViewModelIndexCollector indexCollector = new MainViewModelIndexCollector(this, null);
        // launchIn returns at once; the collection lasts until viewModelScope is cancelled.
        FlowKt.launchIn(FlowKt.onEach(indexUpdates, indexCollector), ViewModelKt.getViewModelScope(this));

        Flow<Boolean> states = mainInteractor.networkManager.connectionChanges();
        // Skip values equal to the previous one, unless the flow already does so
        if (!(states instanceof StateFlow)) {
            states = FlowKt.distinctUntilChanged(states);
        }
        FilteredBooleanFlow loadingStates = new FilteredBooleanFlow(states);
        CheckUpdateFlowContinuation transform = new CheckUpdateFlowContinuation(mainInteractor, null);
        // map turns each filtered connection state into an inner flow through
        // CheckUpdateFlowContinuation. flattenConcat collects those inner flows one after another
        // in emission order, so each must complete before the next state's flow starts. flowOn
        // then runs all of it on IO.
        Flow transformed = FlowKt.map(loadingStates, transform);
        Flow loadingFlow = FlowKt.flowOn(FlowKt.flattenConcat(transformed), dispatcher);
        MainViewModelErrorHandler errorHandler = new MainViewModelErrorHandler(null);
        // Errors from the pipeline are routed to MainViewModelErrorHandler through
        // FlowCatch.catchErrors.
        Flow caught = FlowCatch.catchErrors(loadingFlow, errorHandler);

        // Publishes the value and cancels its own collection job
        @DebugMetadata(c = "com.melrovio.ua.screens.main.fragment.MainViewModel$3", f = "MainViewModel.kt", l = {}, m = "invokeSuspend")
        final class LoadingCollector extends SuspendLambda implements Function2<Object, Object, Object> {
            // Value of the current emission, set by invoke or create before invokeSuspend reads
            // it.
            public boolean isLoading;

            @Override
            public Object invoke(Object o1, Object o2) {
                boolean booleanValue = (Boolean) o1;
                Continuation completion = (Continuation) o2;
                Boolean boxed = booleanValue;
                // A fresh collector per emission keeps values from sharing the isLoading field;
                // its body then runs directly through invokeSuspend.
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
                MainViewModel.this.loading.setValue(value);
                // Cancelling after the first value means loading keeps only that first result, and
                // later connection changes are not collected. If collectJob is still null here,
                // nothing is cancelled and collection continues.
                Job job = MainViewModel.this.collectJob;
                if (job != null) {
                    job.cancel((CancellationException) null);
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
        // collectJob is assigned only here, after launchIn has returned the job.
        collectJob = FlowKt.launchIn(FlowKt.onEach(caught, loadingCollector), ViewModelKt.getViewModelScope(this));

        // asSharedFlow exposes the emitter's flow read-only. The flow has zero replay, so a
        // collector does not receive tabs emitted before it subscribed.
        Flow tabUpdates = FlowKt.flowOn(FlowKt.asSharedFlow(tabNavigator.tabEvents), dispatcher);
        MainViewModelTabCollector tabCollector = new MainViewModelTabCollector(this, null);
        FlowKt.launchIn(FlowKt.onEach(tabUpdates, tabCollector), ViewModelKt.getViewModelScope(this));

        Flow screenUpdates = FlowKt.flowOn(getTabHolder().stateFlow, dispatcher);
        // Null states are dropped, so the tracker only receives actual Fragments.
        Flow screens = FlowKt.filterNotNull(screenUpdates);
        MainViewModelFragmentCollector fragmentCollector = new MainViewModelFragmentCollector(this, null);
        FlowKt.launchIn(FlowKt.onEach(screens, fragmentCollector), ViewModelKt.getViewModelScope(this));

        // ExistingWorkPolicy.REPLACE is the WorkManager policy under which new unique work
        // replaces pending work of the same name.
        mainInteractor.workerEnqueuer.schedulePaymentStatus(ExistingWorkPolicy.REPLACE);
    }

    /**
     * Forces the lazy TabHolder; the first call creates it.
     */
    public final TabHolder getTabHolder() {
        return (TabHolder) tabHolder.getValue();
    }
}
