package app.ui.decoration

import androidx.recyclerview.widget.RecyclerView

/**
 * The holder's position in its adapter (RecyclerView 1.1 names it adapterPosition).
 */
val RecyclerView.ViewHolder.bindingAdapterPosition: Int
    get() = adapterPosition
