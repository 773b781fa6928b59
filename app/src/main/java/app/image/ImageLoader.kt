/*
 * Attaches a tap handler to an image view.
 */
package app.image

import android.app.Activity
import android.view.View
import android.widget.ImageView

/**
 * Attached to an image Coil has already bound: a tap on it is handed to onTap with the view.
 */
class ImageLoader {
    fun load(activity: Activity, imageView: ImageView, url: String, onTap: (View) -> Unit) {
        // Each call replaces the view's earlier click listener, so only the last onTap is kept.
        imageView.setOnClickListener { onTap(it) }
    }
}
