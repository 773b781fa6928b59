/*
 * Parses pipe-separated tracking strings into a Tail. parseTrackingInfo first passes the input to
 * normalizeEntries, which takes each comma-separated entry, keeps up to three parts after its
 * first integer part and pads it to three. It then reads the location, way and sort codes from
 * parts 0 to 2 of that result, matching each against its enum's codes. The position is taken
 * separately, by running parseFirstInteger on the raw input.
 */
package app.tracking;

import app.tail.Tail;
import app.tail.TailLocation;
import app.tail.TailLocationWay;
import app.tail.TailSort;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class TrackingParseKt {

    /**
     * Returns "||" for null or blank input, or as soon as any entry has no part that parses as an
     * integer.
     */
    public static final String normalizeEntries(String entries) {
        if (entries == null || StringsKt.isBlank(entries)) return "||";
        // Each comma-separated entry is handled on its own and rejoined with commas, so
        // "1|a|b|c,2|d" becomes "a|b|c,d||".
        List<String> split = StringsKt.split(entries, new String[]{","}, false, 0);
        String output = "";
        for(String entry : split) {
            List<String> parts = StringsKt.split(entry, new String[]{"|"}, false, 0);

            // Index of the first part that parses as an integer, or -1 when none does.
            int index = parts.indexOf(parts.stream().filter(it -> StringsKt.toIntOrNull(it) != null).findFirst().orElse(null));
            if (index == -1) {
                return "||";
            } else {
                // keep up to three parts after the first numeric one, padded with empty parts
                index = index + 1;
                // For parts [x, 5, a, b, c, d], index becomes 2 and the range is 2..min(5, 4),
                // which selects a, b and c.
                IntRange range = new IntRange(index, Math.min(CollectionsKt.getLastIndex(parts), index + 2));
                // When the numeric part is last, as in [5], the range 1..0 is empty and the entry
                // pads out to "||".
                List mutableList = CollectionsKt.toMutableList((java.util.Collection) (range.isEmpty() ? CollectionsKt.emptyList()
                        : CollectionsKt.toList(parts.subList(range.getStart().intValue(), range.getLast() + 1))));
                // Padding makes a short entry such as "5|a" produce "a||".
                while (mutableList.size() < 3) {
                    ((ArrayList) mutableList).add("");
                }
                // A limit of -1 means joinToString never truncates, so the "..." marker is never
                // added.
                String p1 = CollectionsKt.joinToString(mutableList, "|", "", "", -1, "...", null);
                String output2 = output;
                Intrinsics.checkNotNullParameter(",", "separator");
                output2 = StringsKt.trim((CharSequence) output2).toString();
                p1 = StringsKt.trim((CharSequence) p1).toString();
                // The separator is added only when both sides are non-empty; a padded entry "||"
                // still counts as non-empty and is appended.
                output = (output2 == null || output2.length() == 0) ? p1 : ((p1 == null || p1.length() == 0) ? output2 : output2 + "," + p1);
                if (output == null) {
                    output = "||";
                }
            }
        }
        return output;
    }

    /**
     * Tails are stored as "position|location|way|sort". The three parts after the position pick
     * location, way and sort by code. A missing or unmatched part keeps that field's DEFAULT.
     */
    public static final Tail parseTrackingInfo(String entries) {
        // Null or blank input returns here, before normalizeEntries could turn it into "||".
        if (entries == null || StringsKt.isBlank(entries)) return new Tail(null, null, null, 0, 15);
        TailLocation location = TailLocation.DEFAULT;
        Intrinsics.checkNotNullParameter(entries, "<this>");
        // Codes come from the normalized string, so for "7|a|b|c" the location code is "a". With
        // several entries, parts run across commas: "1|a|b|c,2|d|e|f" gives the sort part "c,d".
        String codes = normalizeEntries(entries);
        String[] strings = {"|"};
        String loc = (String) CollectionsKt.firstOrNull(StringsKt.split(codes, strings, false, 0));
        if (loc != null) {
            TailLocation[] values = TailLocation.values();
            int length = values.length;
            int i = 0;
            TailLocation match;
            // Linear scan that stops at the first constant whose code equals loc; if none matches,
            // location stays DEFAULT.
            while (true) {
                if (i >= length) {
                    match = null;
                    break;
                }
                match = values[i];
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
        // The second normalized part is the way code; getOrNull returns null when there are fewer
        // than two parts.
        String p1 = (String) CollectionsKt.getOrNull(StringsKt.split(codes, new String[]{"|"}, false, 0), 1);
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
        // The third part is the sort code, found by the same kind of scan as location and way.
        String p2 = (String) CollectionsKt.getOrNull(StringsKt.split(codes, new String[]{"|"}, false, 0), 2);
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
        // The position is read from the raw entries, not from codes, so "x|7|a|b|c" gives 7 even
        // though normalization drops that part.
        final int i = parseFirstInteger(entries);

        return new Tail(location, way, sort, i);
    }

    /**
     * Returns -1 for null or blank input, or when no part parses as an integer.
     */
    public static final int parseFirstInteger(String string) {
        if (string == null || StringsKt.isBlank(string)) return -1;
        // Parts are scanned left to right and the scan stops at the first one that parses:
        // "a|12|3" gives 12. Commas are not separators, so "1,2|3" gives 3, because "1,2" does not
        // parse.
        Iterator iterator = StringsKt.split(string, new String[]{"|"}, false, 0).iterator();
        String firstOrNull = null;
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            Object next = iterator.next();
            if (StringsKt.toIntOrNull((String) next) != null) {
                firstOrNull = (String) next;
                break;
            }
        }
        String iterString = firstOrNull;
        if (iterString == null) return -1;
        Integer num = StringsKt.toIntOrNull(iterString);
        if (num == null)
            return -1;
        return num;
    }
}
