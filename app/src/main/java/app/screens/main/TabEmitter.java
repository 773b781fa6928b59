package app.screens.main;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

public final class TabEmitter {
    /**
     * emitTab calls tryEmit() from non-suspending code and ignores its return value.
     */
    public final MutableSharedFlow<MainTab> tabEvents = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.SUSPEND);

    public final void emitTab(MainTab mainTab) {
        this.tabEvents.tryEmit(mainTab);
    }
}
