/*
 * A closed set of deep-link targets, so a when over them can be exhaustive.
 */
package app.startup

import com.melrovio.ua.data.Category
import com.melrovio.ua.data.Product

/**
 * What a deep link asks the app to open in the Categories tab.
 */
sealed class StartupAction {
    class OpenProduct(val product: Product) : StartupAction()
    class OpenBrand(val category: Category) : StartupAction()
    class OpenSearch(val category: Category) : StartupAction()
}
