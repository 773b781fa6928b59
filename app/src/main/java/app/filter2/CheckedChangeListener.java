/*
 * Forwards a checkbox toggle to a catalog option model. The constructor overload records which of
 * two option types the model is. On each change the new checked state is written into that model,
 * and then the optional item-checked callback receives the model.
 */
package app.filter2;

import android.widget.CompoundButton;

import filter.options.CatalogItem;
import filter.options.FilterOptionsAdapter;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    public final Object model;
    public final FilterOptionsAdapter.OnItemCheckedListener callback;
    /**
     * 0 for a CheckableOption and 1 for an Option; it is fixed by the constructor overload, and
     * onCheckedChanged uses it to cast model back.
     */
    public final int kind;
    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        switch (this.kind) {
            case 0: {
            ((CatalogItem.CheckableOption)model).checked = isChecked;
            // The model is updated before the callback runs, so a listener that reads the item's
            // checked flag sees the new value.
            FilterOptionsAdapter.OnItemCheckedListener callback = this.callback;
            // A null callback is allowed; in that case only the model changes.
            if (callback != null) {
                callback.onModelChecked((CatalogItem)((CatalogItem.CheckableOption) this.model));
            }
            break;
            }
            default: {
            ((CatalogItem.Option)model).checked = isChecked;
            // Same order as the first branch: write the flag, then notify.
            FilterOptionsAdapter.OnItemCheckedListener callback = this.callback;
            if (callback != null) {
                callback.onModelChecked((CatalogItem)((CatalogItem.Option) this.model));
            }
            break;
            }
          }
           
    }

    public CheckedChangeListener(CatalogItem.CheckableOption model, FilterOptionsAdapter.OnItemCheckedListener callback) {
        super();
        this.model = model;
        this.callback = callback;
        this.kind = 0;
    }

    public CheckedChangeListener(CatalogItem.Option model, FilterOptionsAdapter.OnItemCheckedListener callback) {
        super();
        this.model = model;
        this.callback = callback;
        this.kind = 1;
    }
}
