package app.screens.main;

import i9.b0_2;
import i9.v_2;

public final class TabEmitter {
    /**
     * emitTab calls c() from non-suspending code and ignores its return value.
     */
    public final v_2<MainTab> tabEvents = b0_2.a(0, 1, null, 4);

    public final void emitTab(MainTab mainTab) {
        this.tabEvents.c(mainTab);
    }
}
