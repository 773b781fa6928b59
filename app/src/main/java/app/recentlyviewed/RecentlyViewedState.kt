package app.recentlyviewed

import app.catalog.CatalogItem

/**
 * What the recently viewed mapper makes of the stored products: one grid row per product.
 */
typealias RecentlyViewedState = List<CatalogItem.ProductItem>
