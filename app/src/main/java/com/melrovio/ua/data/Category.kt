/*
 * Parcelable, Moshi-serialisable category tree node: only name is required, and nodes holds nested
 * child categories of the same type.
 */
package com.melrovio.ua.data

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Category(@JvmField val id: Int?, @JvmField val name: String, @JvmField val shardKey: String?, @JvmField val query: String?, @JvmField val type: Int?, @JvmField val nodes: List<Category>?): Parcelable
