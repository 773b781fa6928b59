package app.ui;

import android.view.View;

import com.melrovio.ua.global.BaseFragment;

import kotlin.jvm.functions.Function0;

/**
 * One click listener for several owners; kind tells which: 0 a screen's toolbar navigation icon
 * (Back through the screen), 1 an action given as a function (snackbar Undo).
 */
public final class ClickListener implements View.OnClickListener {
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

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                ((BaseFragment) owner).onBackPressed();
                return;
            default:
                ((Function0<?>) owner).invoke();
        }
    }
}
