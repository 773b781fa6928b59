/*
 * Singleton comparator that orders Comparable values from largest to smallest. Its reversed()
 * hands back the ascending singleton.
 */
package ordering;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class DescendingComparator implements Comparator {

    public static final DescendingComparator DESCENDING;

    @Override
    public int compare(Object o, Object o1) {
        Comparable a = (Comparable) o;
        Comparable b = (Comparable) o1;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // The arguments are swapped, so compare(2, 5) is positive and 5 sorts first; a null
        // argument fails the not-null check.
        return b.compareTo(a);
    }
    
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) AscendingComparator.ASCENDING;
    }

    public DescendingComparator() {
    }

    static {
        DescendingComparator instance = new DescendingComparator();
        DESCENDING = instance;
    }
}
