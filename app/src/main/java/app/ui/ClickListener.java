/*
 * Dispatches clicks to one of three owners: the constructor used picks a kind code and stores the
 * owner untyped, and onClick switches on that code and casts owner back. The two fields must
 * always come from the same constructor.
 */
package app.ui;

import android.view.View;

import com.melrovio.ua.global.BaseFragment;
import com.melrovio.ua.screens.cart.ui.CollapseView;

import kotlin.jvm.functions.Function0;

/**
 * One click listener for several owners; kind tells which: 0 a screen's toolbar navigation icon
 * (Back through the screen), 1 an action given as a function (snackbar Undo), 2 a checkout section header (collapse toggle).
 */
public final class ClickListener implements View.OnClickListener {
    /**
     * Set by the constructor and never changed, so each instance keeps one behaviour for its whole
     * life.
     */
    public final int kind;
    public final Object owner;

    public ClickListener(BaseFragment fragment) {
        this.kind = 0;
        this.owner = fragment;
    }

    public ClickListener(Function0<?> action) {
        this.kind = 1;
        this.owner = action;
    }

    public ClickListener(CollapseView collapseView) {
        this.kind = 2;
        this.owner = collapseView;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((BaseFragment) owner).onBackPressed();
                return;
            case 2: {
                // A tap on a section header toggles it and reports the new collapsed state.
                CollapseView collapseView = (CollapseView) owner;
                collapseView.setCollapsed(!collapseView.isCollapsed());
                collapseView.getOnCollapseCallback().invoke(collapseView.isCollapsed());
                return;
            }
            // Kind 1 lands here, and the function's return value is discarded.
            default:
                ((Function0<?>) owner).invoke();
        }
    }
}
