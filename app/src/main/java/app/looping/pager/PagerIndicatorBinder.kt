/*
 * Wires a ViewPager2 to a looping BaseListAdapter and a ScrollingPagerIndicator. attachAdapter
 * must run first so that scrollToCenter can read the pager's adapter. setImages then swaps the
 * items, sizes the indicator and jumps to the middle of the looped range. Raw pager positions are
 * reduced modulo the adapter's size() to get dot indices.
 */
package app.looping.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.melrovio.ua.global.customview.scrollingpagerindicator.ScrollingPagerIndicator

object PagerIndicatorBinder {

@JvmStatic
fun <T> BaseListAdapter<T>.setImages(
    images: List<T>,
    pager: ViewPager2,
    indicator: ScrollingPagerIndicator
) {
    items = images
    notifyDataSetChanged()
    (indicator.parent as ViewGroup).visibility = if (size() > 1) View.VISIBLE else View.GONE
    indicator.setDotCount(images.size)
    indicator.setCurrentPosition(0)
    scrollToCenter(pager, 0)
}

@JvmStatic
fun scrollToCenter(pager: ViewPager2, position: Int) {
    val adapter = pager.adapter as BaseListAdapter<*>
    val count = adapter.size()
    // Start in the middle of the looped range so the user can scroll both ways
    val currentItem = if (count > 0) {
        val start = Int.MAX_VALUE / 2
        // With count 4, start 1073741823 minus its remainder 3 gives 1073741820, a multiple of
        // count, so position 0 maps to dot 0.
        start - start % count + position
    } else {
        0
    }
    // Posted so the jump happens after the pager has processed the adapter change; any exception
    // from setCurrentItem is dropped.
    pager.post {
        try {
            pager.setCurrentItem(currentItem, false)
        } catch (e: Exception) {
            // ignore
        }
    }
}

@JvmStatic
fun attachAdapter(
    pager: ViewPager2,
    loopingAdapter: BaseListAdapter<*>,
    indicator: ScrollingPagerIndicator
) {
    pager.adapter = loopingAdapter
    pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            if (loopingAdapter.size() != 0) {
                // Modulo maps the large looped position back to a dot index; the size check avoids
                // division by zero.
                indicator.onPageScrolled(position % loopingAdapter.size(), positionOffset)
            }
        }
    })
}
}
