package app.checkout

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter

/** Writes the value with its adapter, then the name of the key that follows it. */
fun <T> writeEntry(value: T, adapter: JsonAdapter<T>, writer: JsonWriter, nextName: String) {
    adapter.toJson(writer, value)
    writer.name(nextName)
}
