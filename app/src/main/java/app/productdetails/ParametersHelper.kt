package app.productdetails

import android.view.View
import android.view.ViewGroup

/**
 * The product's parameter rows: g is the container they are inflated into, h is called with the
 * tapped value view and its parameter (copies the product code).
 */
class ParametersHelper(@JvmField val g: ViewGroup) {
    @JvmField
    var h: ((View, ProductSpec) -> Any?)? = null
}
