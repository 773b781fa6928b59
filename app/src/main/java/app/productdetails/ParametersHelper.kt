/*
 * Holds the parameter container and a settable callback for taps on a value, which is null until
 * assigned.
 */
package app.productdetails

import android.view.View
import android.view.ViewGroup

/**
 * The product's parameter rows: container is where they are inflated, onValueClick is called
 * with the tapped value view and its parameter (copies the product code).
 */
class ParametersHelper(@JvmField val container: ViewGroup) {
    @JvmField
    var onValueClick: ((View, ProductSpec) -> Any?)? = null
}
