/*
 * A clickable header that shows or hides a separate target view, storing "expanded" in the view's
 * activated flag. The icon, header text and target id come from styled attributes. The target is
 * looked up when the view attaches, so calling setCollapsed earlier only flips the flag until
 * onAttachedToWindow applies it. setTitles swaps the default header text for a title and subtitle
 * pair.
 */
package com.melrovio.ua.screens.cart.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.cart.address.BooleanIgnoreLambda
import app.catalog2.AttrIds
import app.ui.ClickListener
import com.melrovio.de.R
import com.melrovio.de.databinding.LayoutCollapseHeaderBinding

class CollapseView(context: Context, attrs: AttributeSet?)
    : FrameLayout(context, attrs, 0) {

    companion object {
        const val DEFAULT_COLLAPSE_STYLE = 0
    }

    private val headerText: TextView
    private val titleText: TextView
    private val subTitleText: TextView

    private val targetId: Int

    var targetView: View? = null

    var onCollapseCallback: ((Boolean) -> Unit) = BooleanIgnoreLambda.INSTANCE

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.CollapseView, DEFAULT_COLLAPSE_STYLE, DEFAULT_COLLAPSE_STYLE)
        // The indexes follow R.styleable.CollapseView: 1 is the icon, 2 the header text and 0 the
        // target id. Any attribute left unset yields 0.
        val iconId = typedArray.getResourceId(1, DEFAULT_COLLAPSE_STYLE)
        val titleId = typedArray.getResourceId(2, DEFAULT_COLLAPSE_STYLE)
        targetId = typedArray.getResourceId(0, DEFAULT_COLLAPSE_STYLE)
        typedArray.recycle()

        val view = LayoutInflater.from(context)
                .inflate(R.layout.layout_collapse_header, this, false)
        addView(view)

        val binding = LayoutCollapseHeaderBinding.bind(view)
        headerText = binding.tvHeader
        subTitleText = binding.tvSubTitle
        titleText = binding.tvTitle
        binding.imgIcon.setImageResource(iconId)
        headerText.setText(titleId)

        setOnClickListener(ClickListener(this))
    }

    fun setCollapsed(collapse: Boolean) {
        // Activated means expanded, and views start non-activated, so a new view counts as
        // collapsed and hides its target.
        isActivated = !collapse
        updateTargetVisibility()
    }

    fun isCollapsed(): Boolean {
        return !isActivated
    }

    fun updateTargetVisibility() {
        targetView?.visibility = if (isActivated) View.VISIBLE else View.GONE
    }

    fun setTitles(title: String, subTitle: String) {
        // Either non-empty string shows both lines and hides the header; for example, ("Card", "")
        // shows an empty subtitle line. Two empty strings bring the header back.
        val visible = title.isNotEmpty() || subTitle.isNotEmpty()
        titleText.text = title
        subTitleText.text = subTitle
        titleText.visibility = if (visible) View.VISIBLE else View.GONE
        subTitleText.visibility = if (visible) View.VISIBLE else View.GONE
        headerText.visibility = if (!visible) View.VISIBLE else View.GONE
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The search covers only the parent and its descendants, so the target must sit within
        // that subtree.
        targetView = (parent as View).findViewById(targetId)
        updateTargetVisibility()
    }
}
