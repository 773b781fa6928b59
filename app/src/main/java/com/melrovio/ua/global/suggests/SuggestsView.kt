/*
 * Hosts a vertical RecyclerView that fills this frame and is backed by a SuggestsAdapter. The
 * adapter's item and remove clicks go to callback objects built from this view. Callers pass the
 * full list through setData and assign onClickCallback and onRemoveCallback. The view starts
 * hidden, so something else has to make it visible.
 */
package com.melrovio.ua.global.suggests

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.suggest.SuggestClickCallback
import app.suggest.SuggestRemoveCallback
import app.suggest.SuggestState
import app.suggest.SuggestsAdapter
import com.melrovio.de.R

class SuggestsView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {

    private val adapter: SuggestsAdapter

    var onClickCallback: ((SuggestState.SuggestModel) -> Unit)? = null

    var onRemoveCallback: ((SuggestState.SuggestModel) -> Unit)? = null

    init {
        adapter = SuggestsAdapter()
        adapter.onItemClick = SuggestClickCallback(this)
        adapter.onRemoveClick = SuggestRemoveCallback(this)
        setBackgroundResource(R.color.background_color)
        val recyclerView = RecyclerView(context, null)
        recyclerView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        recyclerView.setHasFixedSize(true)
        recyclerView.overScrollMode = View.OVER_SCROLL_NEVER
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.adapter = adapter
        addView(recyclerView)
        // The view stays hidden until a caller changes its visibility; adding it to a layout does
        // not show it.
        visibility = View.GONE
    }

    /**
     * Replaces the whole list rather than merging into it, so an empty list clears every row, and
     * the full-refresh notify redraws all items.
     */
    fun setData(items: List<SuggestState>) {
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
    }
}
