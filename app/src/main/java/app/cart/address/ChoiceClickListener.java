/*
 * Records the index a user taps in a single-choice dialog into an IntRef passed in by the caller,
 * so any code holding the same IntRef sees the new value.
 */
package app.cart.address;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class ChoiceClickListener implements DialogInterface.OnClickListener {

    public final IntRef selection;

    /**
     * Only changes the label used in the null check, because every kind stores which in the same
     * way.
     */
    public final int kind;

    public ChoiceClickListener(IntRef intRef, int kind) {
        this.kind = kind;
        this.selection = intRef;
    }

    // The product list's sort dialog.
    public ChoiceClickListener(IntRef intRef) {
        this(intRef, 1);
    }

    @Override 
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(this.selection, "$selectedPosition");
                this.selection.element = which;
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.selection, "$selectedPosition");
                this.selection.element = which;
                break;
            default:
                IntRef value = this.selection;
                Intrinsics.checkNotNullParameter(value, "$selectedLang");
                value.element = which;
                break;
        }
    }
}
