/*
 * Passes a toggled option row to the view model. For either option type it reads the option and
 * the checked flag already written into the item, then calls toggleOption with both values.
 */
package app.filter2;

import app.filter.FilterOption2;

import filter.options.CatalogItem;
import filter.options.FilterOptionsAdapter;

import filteroption.FilterOptionViewModel;

public final class SelectionListener implements FilterOptionsAdapter.OnItemCheckedListener {

    public final FilterOptionsFragment owner;
    
    @Override
    public void onModelChecked(CatalogItem item) {
        FilterOptionViewModel viewModel;
        FilterOption2 option;
        boolean checked;
        if (item instanceof CatalogItem.CheckableOption) {
            FilterOptionsFragment this$0 = this.owner;
            viewModel = this$0.getViewModel();
            option = ((CatalogItem.CheckableOption)item).option;
            checked = ((CatalogItem.CheckableOption)item).checked;
        } else {
        
            // Items of any other type are ignored, and the view model is not touched.
            if (!(item instanceof CatalogItem.Option)) {
                return;
            }
            FilterOptionsFragment this$0 = this.owner;
            viewModel = this$0.getViewModel();
            option = ((CatalogItem.Option)item).option;
            checked = ((CatalogItem.Option)item).checked;
        }
       
        // Both branches meet here with the option and checked state taken from the same item.
        viewModel.toggleOption(option, checked);
    }
    
    public SelectionListener(FilterOptionsFragment inst) {
        super();
        this.owner = inst;
    }
}
