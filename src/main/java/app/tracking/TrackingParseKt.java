package app.tracking;

import app.tail.Tail;
import app.tail.TailLocation;
import app.tail.TailLocationWay;
import app.tail.TailSort;

import e9.i_2;
import e9.j_2;
import e9.n_2;

import g6.o_2;
import g6.q_2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.cart.a1_2;

import v6.c_2;

public final class TrackingParseKt {

    /**
     * Returns "||" for null input, when j_2.a0 holds, or as soon as any entry has no part accepted
     * by i_2.U.
     */
    public static final String normalizeEntries(String entries) {
        if (entries == null || j_2.a0(entries)) return "||";
        List<String> split = n_2.A0(entries, new String[]{","}, false, 0, 6);
        String output = "";
        for(String entry : split) {
            List<String> parts = n_2.A0(entry, new String[]{"|"}, false, 0, 6);

            // Index of the first part that i_2.U accepts, or -1 when no part is accepted.
            int index = parts.indexOf(parts.stream().filter(it -> i_2.U(it) != null).findFirst().orElse(null));
            if (index == -1) {
                // Returning here drops whatever earlier entries already added to output.
                return "||";
            } else {
                // keep up to three parts after the first numeric one, padded with empty parts
                index = index + 1;
                c_2 range = new c_2(index, Math.min(a1_2.u(parts), index + 2));
                List mutableList = o_2.I0(range.isEmpty() ? q_2.g
                        : o_2.G0(parts.subList(range.a().intValue(), range.h + 1)));
                // At least three elements, so the joined result always has at least two "|"
                // separators.
                while (mutableList.size() < 3) {
                    ((ArrayList) mutableList).add("");
                }
                String p1 = o_2.q0(mutableList, "|", null, null, 0, null, null, 62);
                String output2 = output;
                Intrinsics.checkNotNullParameter(",", "separator");
                output2 = n_2.J0(output2).toString();
                p1 = n_2.J0(p1).toString();
                // Entries are joined with "," only when both sides are non-empty, so an empty
                // result adds no stray separator.
                output = (output2 == null || output2.length() == 0) ? p1 : ((p1 == null || p1.length() == 0) ? output2 : output2 + "," + p1);
                if (output == null) {
                    output = "||";
                }
            }
        }
        return output;
    }

    /**
     * Parts at positions 0, 1 and 2 pick location, way and sort by code. A missing or unmatched
     * part keeps that field's DEFAULT.
     */
    public static final Tail parseTrackingInfo(String entries) {
        // This path uses the five-argument constructor, not the DEFAULT values filled in below.
        if (entries == null || j_2.a0(entries)) return new Tail(null, null, null, 0, 15);
        TailLocation location = TailLocation.DEFAULT;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        String[] strings = {"|"};
        String loc = (String) o_2.k0(n_2.A0(entries, strings, false, 0, 6));
        if (loc != null) {
            TailLocation[] values = TailLocation.values();
            int length = values.length;
            int i = 0;
            TailLocation match;
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                match = values[i];
                // The first constant whose code matches wins, so duplicate codes resolve in
                // declaration order.
                if (Intrinsics.areEqual(match.code, loc)) {
                    break;
                }
                i++;
            }
            if (match != null) {
                location = match;
            }
        }
        TailLocationWay way = TailLocationWay.DEFAULT;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        String p1 = (String) o_2.l0(n_2.A0(entries, new String[]{"|"}, false, 0, 6), 1);
        if (p1 != null) {
            TailLocationWay[] values = TailLocationWay.values();
            int length = values.length;
            int i = 0;
            TailLocationWay match;
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                match = values[i];
                if (Intrinsics.areEqual(match.code, p1)) {
                    break;
                }
                i++;
            }
            if (match != null) {
                way = match;
            }
        }
        TailSort sort = TailSort.DEFAULT;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        String p2 = (String) o_2.l0(n_2.A0(entries, new String[]{"|"}, false, 0, 6), 2);
        if (p2 != null) {
            TailSort[] values = TailSort.values();
            int length = values.length;
            int i = 0;
            TailSort match;
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                match = values[i];
                if (Intrinsics.areEqual(match.code, p2)) {
                    break;
                }
                i++;
            }
            if (match != null) {
                sort = match;
            }
        }
        // Taken from the first accepted part anywhere in the string, which may be one of the three
        // parts used above. It is -1 when there is none.
        final int i = parseFirstInteger(entries);

        return new Tail(location, way, sort, i);
    }

    /**
     * Returns -1 for null input, when j_2.a0 holds, or when i_2.U accepts no part.
     */
    public static final int parseFirstInteger(String string) {
        if (string == null || j_2.a0(string)) return -1;
        Iterator iterator = n_2.A0(string, new String[]{"|"}, false, 0, 6).iterator();
        String firstOrNull = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (i_2.U((String) next) != null) {
                firstOrNull = (String) next;
                break;
            }
        }
        String iterString = firstOrNull;
        if (iterString == null) return -1;
        Integer num = i_2.U(iterString);
        if (num == null)
            return -1;
        return num;
    }
}
