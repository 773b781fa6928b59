/*
 * Turns FilterOption data into FilterOption2 items and merges in options the user has selected.
 * mergeFilterItems builds the list with toFilterItems, then adds each selected option whose id is
 * not already in it.
 */
package app.types;

import app.filter.ColorFilterOption;
import app.filter.FilterOption2;

import kotlin.collections.CollectionsKt;

import com.melrovio.ua.data.FilterOption;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class FunctionTypeFactory {

    public FunctionTypeFactory(int i) {
    }

    public List<FilterOption2> toFilterItems(String str, List<FilterOption> list) {
        // Each option becomes one item whose value is its id as text and whose extra is its count
        // text; the key fcolor yields ColorFilterOption instead.
        ArrayList<FilterOption2> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (FilterOption option : list) {
            if (Intrinsics.areEqual(str, "fcolor")) {
                arrayList.add(new ColorFilterOption(option.getId(), option.getName(), String.valueOf(option.getId()), option.countText()));
            } else {
                arrayList.add(new FilterOption2(option.getId(), option.getName(), String.valueOf(option.getId()), option.countText()));
            }
        }
        return arrayList;
    }

    public List<FilterOption2> mergeFilterItems(String str, List<FilterOption> list, Map<Integer, ? extends FilterOption2> map) {
        ArrayList<FilterOption2> arrayList = new ArrayList<>();
        arrayList.addAll(toFilterItems(str, list));
        // Matching is by id alone, through a linear scan of the current list for each selected
        // entry.
        for (Map.Entry<Integer, ? extends FilterOption2> selected : map.entrySet()) {
            FilterOption2 found = null;
            Iterator<FilterOption2> iterator = arrayList.iterator();
            while (iterator.hasNext()) {
                FilterOption2 item = iterator.next();
                if (item.getId() == ((Number) selected.getKey()).intValue()) {
                    found = item;
                    break;
                }
            }
            // Selected options missing from the list go to the front
            if (found == null) {
                FilterOption2 value = selected.getValue();
                // Each insert goes to index 0, so missing entries end up in reverse map order: if
                // ids 5 then 9 are missing, the list starts 9, 5. The copy is a plain
                // FilterOption2 with a null extra.
                arrayList.add(0, new FilterOption2(value.getId(), value.getName(), value.getValue(), null));
            }
        }
        return arrayList;
    }

}
