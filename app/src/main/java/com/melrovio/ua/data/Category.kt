package com.melrovio.ua.data

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

/**
 * Recursive: nodes holds child categories. Only name is required when parsed.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class Category(val id: Int?, val name: String, val shardKey: String?, val query: String?, val type: Int?, val nodes: List<Category>?): Parcelable
