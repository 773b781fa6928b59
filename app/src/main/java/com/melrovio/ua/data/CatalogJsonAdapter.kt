/*
 * Converts a Catalog to and from JSON with the keys state, version and data; state and data are
 * required, and version may be left out. fromJson records in a bit mask whether version was read.
 * It then calls either the plain constructor or a reflective constructor that fills in the default
 * for version, and it looks up that reflective constructor once and caches it. toJson writes the
 * three keys in order through the int adapter and the CatalogData adapter.
 */
package com.melrovio.ua.data

import app.checkout.FieldWriterKt.writeIntThenString as writeEntry
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused")
class CatalogJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Catalog>() {

    /**
     * Volatile, so a constructor cached by one thread is seen by other threads; if two threads
     * race, each simply looks it up.
     */
    @Volatile
    private var constructorRef: Constructor<Catalog>? = null

    private val options: JsonReader.Options = JsonReader.Options.of("state",
            "version", "data")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java, kotlin.collections.emptySet(), "state")

    private val dataAdapter: JsonAdapter<CatalogData> = moshi.adapter<CatalogData>(CatalogData::class.java, kotlin.collections.emptySet(), "data")

    override fun fromJson(reader: JsonReader): Catalog {
        var state: Int? = null
        var version: Int? = 0
        var data: CatalogData? = null
        // Bit 1 stays set while "version" is missing and its default has to be used
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("state", "state", reader)
                1 -> {
                    version = intAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("version", "version", reader)
                    // Clearing bit 1 turns -1 into -3, and -3 is the value checked after the loop.
                    mask0 = mask0 and 2.inv()
                }
                2 -> data = dataAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown key, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"state":1,"version":3,"data":{...}} leaves mask0 at -3 and takes the direct
        // path. Without version, mask0 stays -1, and the defaults constructor sets version to 0.
        if (mask0 == -3) {
            return Catalog(
                state = state ?: throw Util.missingProperty("state", "state", reader),
                version = version as Int,
                data = data ?: throw Util.missingProperty("data_", "data", reader)
            )
        } else {
            // Use the synthetic defaults constructor so the missing version gets its default value
            val localConstructor: Constructor<Catalog> = this.constructorRef
                    ?: Catalog::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                            Int::class.javaPrimitiveType, CatalogData::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments follow the declared parameter types: state, version, data, the mask,
            // and then null for the marker parameter.
            return localConstructor.newInstance(
                state ?: throw Util.missingProperty("state", "state", reader),
                version,
                data ?: throw Util.missingProperty("data_", "data", reader),
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: Catalog?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("state")
        // Each call gets an int field plus the name of the key that follows it; data is written
        // after the second call.
        writeEntry(value.state, intAdapter, writer, "version")
        writeEntry(value.version, intAdapter, writer, "data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Catalog)"
}
