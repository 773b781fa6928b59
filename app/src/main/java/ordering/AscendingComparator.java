/*
 * Singleton comparator that orders Comparable values in their natural order. Its reversed() hands
 * back the matching descending singleton instead of wrapping itself.
 */
package ordering;

import kotlin.jvm.internal.Intrinsics;

import java.util.Comparator;

public final class AscendingComparator implements Comparator {

    public static final AscendingComparator ASCENDING;

    @Override
    public int compare(Object o, Object o1) {
        Comparable a = (Comparable) o;
        Comparable b = (Comparable) o1;
        Intrinsics.checkNotNullParameter(a, "a");
        Intrinsics.checkNotNullParameter(b, "b");
        // compare(2, 5) is negative, so 2 sorts first; a null argument fails the not-null check
        // before any comparison.
        return a.compareTo(b);
    }
    
    @Override
    public final Comparator<Comparable<Object>> reversed() {
        return (Comparator<Comparable<Object>>) (Comparator) DescendingComparator.DESCENDING;
    }

    public AscendingComparator() {
    }

    static {
        AscendingComparator instance = new AscendingComparator();
        ASCENDING = instance;
    }
}
