/*
 * Runs the dot placement between a key text and its value again each time the watched view's
 * layout changes. It keeps the key, container, value and dots views and passes all four to
 * FragmentNavigation.placeDotsBetweenKeyAndValue. The old and new bounds that the callback
 * receives are not read.
 */
package app.productdetails;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.navigation.FragmentNavigation;

public final class DotsLayoutListener implements View.OnLayoutChangeListener {
    public final int type;
    public final TextView key;
    public final ViewGroup container;
    public final TextView value;
    public final View dots;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        // There are three branches, but every value of type, including any value other than 0 and
        // 1, ends in the same call with the same four views.
        switch (type) {
            case 0: {
                TextView key = this.key;
                ViewGroup viewGroup = this.container;
                TextView value = this.value;
                View dots = this.dots;
                // Each stored view is checked before the call, so a null one throws here, inside
                // the layout callback.
                Intrinsics.checkNotNullParameter(key, "$key");
                Intrinsics.checkNotNullParameter(viewGroup, "$this_placeDotsBetweenKeyAndValue");
                Intrinsics.checkNotNullParameter(value, "$value");
                Intrinsics.checkNotNullParameter(dots, "$dots");
                FragmentNavigation.placeDotsBetweenKeyAndValue(key, viewGroup, value, dots);
                return;
            }
            case 1: {
                TextView key2 = this.key;
                ViewGroup viewGroup2 = this.container;
                TextView value2 = this.value;
                View dots2 = this.dots;
                Intrinsics.checkNotNullParameter(key2, "$key");
                Intrinsics.checkNotNullParameter(viewGroup2, "$this_placeDotsBetweenKeyAndValue");
                Intrinsics.checkNotNullParameter(value2, "$value");
                Intrinsics.checkNotNullParameter(dots2, "$dots");
                FragmentNavigation.placeDotsBetweenKeyAndValue(key2, viewGroup2, value2, dots2);
                return;
            }
            default: {
                TextView key3 = this.key;
                ViewGroup viewGroup3 = this.container;
                TextView value3 = this.value;
                View dots3 = this.dots;
                Intrinsics.checkNotNullParameter(key3, "$key");
                Intrinsics.checkNotNullParameter(viewGroup3, "$this_placeDotsBetweenKeyAndValue");
                Intrinsics.checkNotNullParameter(value3, "$value");
                Intrinsics.checkNotNullParameter(dots3, "$dots");
                FragmentNavigation.placeDotsBetweenKeyAndValue(key3, viewGroup3, value3, dots3);
                return;
            }
        }
    }

    /**
     * Parameter order differs from field order: the last parameter is type, and the four views map
     * to key, container, value and dots in turn.
     */
    public DotsLayoutListener(TextView textView, ViewGroup viewGroup, TextView textView2, View view, int type) {
        this.type = type;
        this.key = textView;
        this.container = viewGroup;
        this.value = textView2;
        this.dots = view;
    }

}
