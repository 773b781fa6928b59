/*
 * Stores the earlier list in the map under the parent id, then starts and returns a new list that
 * holds only txt.
 */
package app.cart;

import java.util.ArrayList;
import java.util.HashMap;

public final class MapListFactory {

    public static ArrayList putAndCreateList(int parentId, HashMap map, ArrayList prev, int capacity, String txt) {
        map.put(parentId, prev);
        ArrayList list = new ArrayList<>(capacity);
        list.add(txt);
        return list;
    }
}
