package app.productlist.viewmodel

import app.catalog.CatalogItem

/**
 * The rows of every page loaded so far; isNewList marks a first page, isLastPage an empty one.
 */
data class ProductListState(
    @JvmField val items: List<CatalogItem>,
    @JvmField val isNewList: Boolean,
    @JvmField val isLastPage: Boolean
)
