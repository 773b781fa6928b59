/*
 * Sets a key listener on one text field that, when its action runs, expands a CollapseView and
 * then scrolls to a target field. setupCollapseOnKey builds the action and wraps it in an
 * EnterKeyListener; setupNextFocus only forwards to it.
 */
package app.cart.address;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrovio.ua.screens.cart.ui.CollapseView;

import app.bitmap.pool.ScrollToFieldRunnable;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CollapseBindingsKt {
    public static final void setupCollapseOnKey(final TextInputEditText textInputEditText, final CollapseView collapseView, final TextInputLayout textInputLayout, final TextInputEditText textInputEditText2) {
        Intrinsics.checkNotNullParameter(textInputEditText, "<this>");
        Intrinsics.checkNotNullParameter((Object)collapseView, "collapseView");
        Intrinsics.checkNotNullParameter((Object)textInputLayout, "til");
        Intrinsics.checkNotNullParameter(textInputEditText2, "et");
        // The local class captures the collapse view, layout and target field, so each call
        // installs an action bound to its own arguments.
        final class ScrollViewAction extends Lambda<Unit> implements Function0<Unit> {
            @Override
            public Unit invoke() {
                final TextInputEditText editText = textInputEditText2;
                final CollapseView view = collapseView;
                final TextInputLayout layout = textInputLayout;
                Intrinsics.checkNotNullParameter(editText, "<this>");
                Intrinsics.checkNotNullParameter((Object)view, "collapseView");
                Intrinsics.checkNotNullParameter((Object)layout, "til");
                // Expanding comes first so the target field is laid out before the scroll is
                // attempted.
                view.setCollapsed(false);
                // Posting runs the scroll on a later pass of the field's message queue instead of
                // inside the key event itself.
                editText.post(new ScrollToFieldRunnable(layout, editText));
                return Unit.INSTANCE;
            }

            public ScrollViewAction() {
                super(0);
            }
        }
        // Replaces any key listener already set on the receiver field.
        textInputEditText.setOnKeyListener(new EnterKeyListener(new ScrollViewAction()));
    }

    /**
     * The name the receiver form (CartAdapter) calls the same chaining under.
     */
    public static final void setupNextFocus(final TextInputEditText textInputEditText, final CollapseView collapseView, final TextInputLayout textInputLayout, final TextInputEditText textInputEditText2) {
        setupCollapseOnKey(textInputEditText, collapseView, textInputLayout, textInputEditText2);
    }
}
