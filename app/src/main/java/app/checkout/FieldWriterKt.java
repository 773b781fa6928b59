package app.checkout;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonWriter;
import java.io.IOException;

public final class FieldWriterKt {
    // Writes the value through the field writer, then the string.
    public static void writeIntThenString(int value, JsonAdapter<Integer> fieldWriter, JsonWriter stringParcelWriter, String str) throws IOException {
        // The int goes in before the string, so readers must take them in this order.
        fieldWriter.toJson(stringParcelWriter, value);
        stringParcelWriter.name(str);
    }
}
