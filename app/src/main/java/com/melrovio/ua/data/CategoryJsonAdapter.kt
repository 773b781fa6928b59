/*
 * Reads and writes Category as JSON. Each known key is matched by index and routed to an adapter
 * taken from Moshi at construction, and unknown keys are skipped. id and type share one nullable
 * Int adapter, and shardKey and query share one String adapter. The nodes list resolves its
 * elements back to a Category adapter, so a whole tree parses recursively.
 */
package com.melrovio.ua.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class CategoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Category>() {
    /**
     * The key order here fixes the indices 0 to 5 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name",
        "shardKey",
        "query",
        "type",
        "nodes"
    )

    /**
     * The boxed Integer type makes this adapter nullable, so a JSON null for id or type becomes
     * null instead of failing.
     */
    private val idAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "id")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "name")

    private val shardKeyAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "shardKey")

    private val nodesAdapter: JsonAdapter<List<Category>?> =
        moshi.adapter(Types.newParameterizedType( List::class.java, Category::class.java),
        emptySet(), "nodes")

    override fun fromJson(reader: JsonReader): Category {
        var id_: Int? = null
        var name_: String? = null
        var shardKey: String? = null
        var query: String? = null
        var type: Int? = null
        var nodes: List<Category>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> id_ = idAdapter.fromJson(reader)
                // name is non-null, so an explicit JSON null fails here, while an absent key is
                // caught after the loop.
                1 -> name_ = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> shardKey = shardKeyAdapter.fromJson(reader)
                3 -> query = shardKeyAdapter.fromJson(reader)
                4 -> type = idAdapter.fromJson(reader)
                5 -> nodes = nodesAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming the unknown name, so both the name
                    // and its value must be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Category(id_, name_ ?: throw Util.missingProperty("name", "name", reader), shardKey, query, type, nodes)
    }

    override fun toJson(writer: JsonWriter, value: Category?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        idAdapter.toJson(writer, value.id)
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("shardKey")
        shardKeyAdapter.toJson(writer, value.shardKey)
        writer.name("query")
        shardKeyAdapter.toJson(writer, value.query)
        writer.name("type")
        idAdapter.toJson(writer, value.type)
        writer.name("nodes")
        nodesAdapter.toJson(writer, value.nodes)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Category)"
    }
}
