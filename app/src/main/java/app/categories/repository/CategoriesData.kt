package app.categories.repository

import app.ui.decoration.BindableItem
import app.ui.decoration.ListItem

/**
 * The menu rows ready for the list, with the catalog version they were built from.
 */
data class CategoriesData(
    val version: Int,
    @JvmField val items: List<BindableItem<out ListItem>>
)
