/*
 * One LiveData observer class whose kind picks one of three MainFragment reactions: kind 0 selects
 * the emitted MainTab, kind 1 updates the cart badge on the bottom bar, and any other kind shows
 * the install dialog. The emitted value's type must match the kind, because each branch casts it
 * directly and a mismatch throws ClassCastException.
 */
package app.screens.main;

import kotlin.jvm.internal.Intrinsics;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import com.melrovio.de.R;

import app.cart.DialogClickListener;
import app.cart.address.MultiClickListener;

public final class MainObserver implements Observer {
    /**
     * Picks the branch in onChanged; any value other than 0 or 1 falls through to the dialog
     * branch.
     */
    public final int kind;
    public final MainFragment fragment;

    public MainObserver(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        switch (kind) {
            case 0:
                fragment.selectTab((MainTab) obj);
                return;
            case 1:
                {
                    MainFragment mainFragment = this.fragment;
                    Integer count = (Integer) obj;
                    int i = MainFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                    BottomNavigationView bottomNavigation = mainFragment.bottomBar;
                    // The bar may be null, for example before the fragment's view exists; in that
                    // case the count is dropped with no effect.
                    if (bottomNavigation != null) {
                        BadgeDrawable badge = bottomNavigation.getOrCreateBadge(R.id.tab_cart);
                        boolean visible;
                        // The badge hides only for an exact zero, so a count of 3 shows 3 and a
                        // count of 0 hides it; a null count passes this test but is rejected by
                        // the not-null check that follows.
                        if (count == null || count.intValue() != 0) {
                            visible = true;
                        } else {
                            visible = false;
                        }
                        badge.setVisible(visible);
                        Intrinsics.checkNotNullExpressionValue(count, "count");
                        badge.setNumber(count);
                    }
                    return;
                }
            default:
                {
                    MainFragment mainFragment = this.fragment;
                    // A null value throws when it is unboxed in the negation below.
                    Boolean forced = (Boolean) obj;
                    int i = MainFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                    // A forced update (true) makes the dialog non-cancelable and leaves out the OK
                    // button, so Install is the only button shown.
                    boolean cancelable = !forced;
                    MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(mainFragment.requireContext(), R.style.Theme_WB_MaterialAlertDialog);
                    builder.setTitle(R.string.warning);
                    builder.setMessage(R.string.installGllobalAppText);
                    builder.setCancelable(cancelable);
                    if (cancelable) {
                        builder.setPositiveButton(R.string.install,
                                new DialogClickListener(mainFragment, "https://play.google.com/store/apps/details?id=com.example.store"));
                        builder.setNegativeButton(R.string.ok, null);
                    } else {
                        builder.setPositiveButton(R.string.install, null);
                    }
                    AlertDialog dialog = builder.show();
                    // For a forced dialog the install listener is attached to the positive button after
                    // building, because the builder was given none.
                    if (!cancelable) {
                        // A listener set directly on the button replaces the dialog's default
                        // handler, which would otherwise dismiss the dialog on each tap; this
                        // keeps a forced dialog on screen.
                        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new MultiClickListener(mainFragment,
                                "https://play.google.com/store/apps/details?id=com.example.store"));
                    }
                    return;
                }
        }
    }
}
