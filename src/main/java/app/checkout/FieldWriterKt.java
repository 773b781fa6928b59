package app.checkout;

import app.checkout.FieldWriter;
import writer.StringParcelWriter;

public final class FieldWriterKt {
    // Writes the value through the field writer, then the string.
    public static void writeIntThenString(int value, FieldWriter fieldWriter, StringParcelWriter stringParcelWriter, String str) {
        // The int goes in before the string, so readers must take them in this order.
        fieldWriter.write(stringParcelWriter, value);
        stringParcelWriter.writeString(str);
    }
}
