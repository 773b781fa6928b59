/*
 * Shows a full-screen dialog with a swipeable pager of product photos, one image per page.
 * newInstance packs the photo list, start index and rotation flag into arguments. onCreateView
 * reads them back to build the pager, and onDestroyView undoes any orientation change made there.
 */
package app.ui

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.config.ViewMode
import app.config.ImageLoaderKt
import app.product.data.ProductLink
import com.melrovio.de.R

/**
 * Full-screen photo viewer: pages through the given photos, starting at the given one. With force
 * rotation the activity may turn while the gallery is shown.
 */
class GalleryFragment : DialogFragment() {

    /**
     * Holds the activity's orientation from before the gallery opened. It stays null unless force
     * rotation was asked for, which tells onDestroyView whether to restore anything.
     */
    private var previousOrientation: Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_gallery, container, false)
        // A missing list falls back to empty, giving a pager with no pages instead of a crash.
        val media = requireArguments().getParcelableArrayList<ProductLink>(ARG_LIST_OF_MEDIA).orEmpty()
        view.findViewById<ViewPager2>(R.id.galleryPager)!!.apply {
            adapter = PhotoPageAdapter(media)
            // false jumps straight to the start page without a scroll animation.
            setCurrentItem(requireArguments().getInt(ARG_INITIALLY_CHECKED_ITEM_INDEX), false)
        }
        if (requireArguments().getBoolean(ARG_FORCE_ROTATION)) {
            // Saved before being overwritten so the exact earlier mode can be put back later.
            previousOrientation = requireActivity().requestedOrientation
            requireActivity().requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR
        }
        return view
    }

    override fun onDestroyView() {
        // Runs before super, while the fragment is still attached; with no saved value nothing
        // changes.
        previousOrientation?.let { requireActivity().requestedOrientation = it }
        super.onDestroyView()
    }

    private class PhotoPageAdapter(val media: List<ProductLink>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.FIT_CENTER
            }
            // The page is only the ImageView itself, so an anonymous holder with no extra fields
            // is enough.
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val link = media[position]
            // The trailing lambda is empty, so whatever the loader reports on completion is
            // ignored.
            ImageLoaderKt.loadImage(holder.itemView as ImageView, link.url, link.title, ViewMode.Detail) {}
        }

        override fun getItemCount() = media.size
    }

    companion object {
        const val ARG_LIST_OF_MEDIA = "arg_list_of_media"
        const val ARG_INITIALLY_CHECKED_ITEM_INDEX = "arg_initially_checked_item_index"
        const val ARG_FORCE_ROTATION = "arg_force_rotation"

        @JvmStatic
        fun newInstance(media: ArrayList<ProductLink>, position: Int, forceRotation: Boolean) = GalleryFragment().apply {
            arguments = Bundle().apply {
                putParcelableArrayList(ARG_LIST_OF_MEDIA, media)
                putInt(ARG_INITIALLY_CHECKED_ITEM_INDEX, position)
                putBoolean(ARG_FORCE_ROTATION, forceRotation)
            }
        }
    }
}
