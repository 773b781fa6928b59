package app.screens.main;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.TypedArray;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;

import com.melrovio.de.R;

import java.util.Objects;

import app.cart.DialogClickListener;
import app.cart.address.MultiClickListener;

/**
 * One observer class for three streams, picked by kind. 0 selects a tab, 1 updates the cart badge
 * count, and any other value shows the install dialog.
 */
public final class MainObserver implements Observer {
    public final int kind;
    public final MainFragment fragment;

    public MainObserver(MainFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        int kind = this.kind;
        e3.a_2 cartItem = null;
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
                    e3.e_2 bottomNavigation = mainFragment.bottomNavigation;
                    // Without bottom navigation the count is dropped.
                    if (bottomNavigation != null) {
                        e3.c_2 menuView = bottomNavigation.h;
                        menuView.f(R.id.tab_cart);
                        p2.a_2 badge = menuView.w.get(R.id.tab_cart);
                        // The badge is built from the badge style only once and cached under
                        // tab_cart; later counts reuse it.
                        if (badge == null) {
                            Context context = menuView.getContext();
                            badge = new p2.a_2(context);
                            int[] attrs = m2.c_2.c;
                            int[] emptyAttrs = new int[0];
                            d3.m_2.a(context, null, R.attr.badgeStyle, R.style.Widget_MaterialComponents_Badge);
                            d3.m_2.b(context, null, attrs, R.attr.badgeStyle, R.style.Widget_MaterialComponents_Badge, emptyAttrs);
                            TypedArray array = context.obtainStyledAttributes(null, attrs, R.attr.badgeStyle,
                                    R.style.Widget_MaterialComponents_Badge);
                            badge.i(array.getInt(4, 4));
                            if (array.hasValue(5)) {
                                badge.j(array.getInt(5, 0));
                            }
                            badge.f(g3.c_2.a(context, array, 0).getDefaultColor());
                            if (array.hasValue(2)) {
                                badge.h(g3.c_2.a(context, array, 2).getDefaultColor());
                            }
                            badge.g(array.getInt(1, 8388661));
                            int dimensionPixelOffset = array.getDimensionPixelOffset(3, 0);
                            badge.n.q = dimensionPixelOffset;
                            badge.l();
                            int dimensionPixelOffset1 = array.getDimensionPixelOffset(6, 0);
                            badge.n.r = dimensionPixelOffset1;
                            badge.l();
                            // The typed array is recycled only after every value has been read
                            // from it.
                            array.recycle();
                            menuView.w.put(R.id.tab_cart, badge);
                        }
                        menuView.f(R.id.tab_cart);
                        e3.a_2[] items = menuView.l;
                        if (items != null) {
                            // If no item has the tab_cart id, the badge is cached but never
                            // attached.
                            for (e3.a_2 item : items) {
                                if (item.getId() == R.id.tab_cart) {
                                    cartItem = item;
                                    break;
                                }
                            }
                        }
                        if (cartItem != null) {
                            cartItem.setBadge(badge);
                        }
                        boolean visible;
                        // Only a count of exactly zero hides the badge; any other value shows it.
                        if (count == null || count.intValue() != 0) {
                            visible = true;
                        } else {
                            visible = false;
                        }
                        badge.setVisible(visible, false);
                        badge.n.p = visible;
                        Intrinsics.checkNotNullExpressionValue(count, "count");
                        badge.j(count);
                    }
                    return;
                }
            default:
                {
                    MainFragment mainFragment = this.fragment;
                    Boolean forced = (Boolean) obj;
                    int i = MainFragment.INITIAL_INDEX;
                    Intrinsics.checkNotNullParameter(mainFragment, "this$0");
                    // A forced update gives a dialog that cannot be cancelled.
                    boolean cancelable = !forced;
                    y2.b_2 builder = new y2.b_2(mainFragment.j0(), R.style.Theme_WB_MaterialAlertDialog);
                    builder.f(R.string.warning);
                    builder.c(R.string.installGllobalAppText);
                    builder.a.m = cancelable;
                    // A cancelable dialog opens the store link from the install button and offers
                    // OK to close. A forced dialog offers only install.
                    if (cancelable) {
                        builder.e(R.string.install,
                                new DialogClickListener(mainFragment, "https://play.google.com/store/apps/details?id=com.example.store"));
                        builder.d(R.string.ok, null);
                    } else {
                        builder.e(R.string.install, null);
                    }
                    AlertDialog dialog = builder.b();
                    // For a forced dialog the install listener is attached to alert.o after
                    // building, because the builder was given none.
                    if (!cancelable) {
                        AlertController alert = dialog.i;
                        Objects.requireNonNull(alert);
                        alert.o.setOnClickListener(new MultiClickListener(mainFragment,
                                "https://play.google.com/store/apps/details?id=com.example.store"));
                    }
                    return;
                }
        }
    }
}
