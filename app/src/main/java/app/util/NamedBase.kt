/*
 * Supplies Screen's className as the runtime subclass's fully qualified name.
 */
package app.util

import app.holder.Screen

abstract class NamedBase : Screen {
    override val className: String
        get() = javaClass.name
}
