/*
 * Parcelable colour entry pairing a required display name with a numeric id.
 */
package com.melrovio.ua.data

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Color(val name: String, val id: Int): Parcelable
