/*
 * Converts a Suggest to and from a JSON object with four string members: name, shardKey, query and
 * filters. fromJson reads the members in any order and skips names it does not know. It builds the
 * Suggest only after the object is closed, so every member must be present. toJson writes the same
 * four names in a fixed order through one shared String adapter, so an object it writes reads back
 * with the same values.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SuggestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Suggest>() {
    /**
     * The position of each name here is the index that selectName returns and the branch it picks
     * in fromJson, from name at 0 to filters at 3, so reordering this list without changing the
     * when branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "shardKey", "query",
        "filters")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "name")

    /**
     * A member given as JSON null throws unexpectedNull at once. A member that never appears
     * throws missingProperty only after endObject. If a name appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): Suggest {
        var name: String? = null
        var shardKey: String? = null
        var query: String? = null
        var filters: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("name", "name", reader)
                1 -> shardKey = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("shardKey", "shardKey", reader)
                2 -> query = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("query", "query", reader)
                3 -> filters = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("filters", "filters", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Suggest(
            name = name ?: throw Util.missingProperty("name", "name", reader),
            shardKey = shardKey ?: throw Util.missingProperty("shardKey", "shardKey", reader),
            query = query ?: throw Util.missingProperty("query", "query", reader),
            filters = filters ?: throw Util.missingProperty("filters", "filters", reader)
        )
    }

    /**
     * A null value throws instead of being written as JSON null, so callers that need null must
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, `value_`: Suggest?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, `value_`.name)
        writer.name("shardKey")
        stringAdapter.toJson(writer, `value_`.shardKey)
        writer.name("query")
        stringAdapter.toJson(writer, `value_`.query)
        writer.name("filters")
        stringAdapter.toJson(writer, `value_`.filters)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Suggest)"
}
