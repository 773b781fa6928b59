/*
 * Adds the text to the current list, stores the earlier list in the map under the parent id, and
 * returns a fresh empty list.
 */
package app.cart;

import java.util.ArrayList;
import java.util.HashMap;

public final class ListAppendHelper {

    public static ArrayList appendAndCreateList(ArrayList list, String txt, int parentId, HashMap map, ArrayList prev, int capacity) {
        list.add(txt);
        map.put(parentId, prev);
        return new ArrayList<String>(capacity);
    }
}
