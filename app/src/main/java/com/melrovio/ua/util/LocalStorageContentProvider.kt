/*
 * Exposes four local files through a read-only content provider. A query on the single "data" path
 * returns a cursor with one row whose columns hold the contents of the favorites, cart, orders and
 * user files, read through LocalStorage. onCreate builds that storage with a Moshi instance that
 * uses Kotlin reflection adapters. If there is no context, storage stays null and onCreate reports
 * failure. Insert, update and delete change nothing.
 */
package com.melrovio.ua.util

import app.config.LocalStorage

import android.content.ContentProvider
import android.content.ContentValues
import android.content.UriMatcher
import android.database.MatrixCursor
import android.net.Uri

import com.squareup.moshi.Moshi

import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

class LocalStorageContentProvider : ContentProvider() {
    private val mimeTypeDir = "vnd.android.cursor.dir/vnd.com.wildberries.ua.provider.data"
    private val uriMatcher = UriMatcher(UriMatcher.NO_MATCH).apply {
        addURI("com.melrovio.ua.provider", "data", 0)
    }
    private var storage: LocalStorage? = null

    override fun onCreate(): Boolean {
        storage = context?.let {
            val builder = Moshi.Builder()
            builder.add(KotlinJsonAdapterFactory())
            LocalStorage(it, builder.build())
        }
        return storage != null
    }

    override fun query(uri: Uri,
            projection: Array<String>?,
            selection: String?,
            selectionArgs: Array<String>?,
            sortOrder: String?) = MatrixCursor(arrayOf("favorites.txt", "cart.txt", "orders.txt", "user.txt"))
            .apply {
                if (uriMatcher.match(uri) == 0) {
                    storage?.let {
                        val fav = it.readFile("favorites.txt")
                        val cart = it.readFile("cart.txt")
                        val ord = it.readFile("orders.txt")
                        val usr = it.readFile("user.txt")
                        // One row, one column per file
                        newRow().add("favorites.txt", fav)
                            .add("cart.txt", cart)
                            .add("orders.txt", ord)
                            .add("user.txt", usr)
                    }
                    // Registers the cursor to watch this URI for change notifications.
                    setNotificationUri(context?.contentResolver, uri)
                }
            }

    /**
     * Writes are not supported: insert returns no URI, and update and delete report zero affected
     * rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    /**
     * The directory MIME type is returned only for the matched path.
     */
    override fun getType(uri: Uri) = if (uriMatcher.match(uri) == 0) mimeTypeDir else null
}
