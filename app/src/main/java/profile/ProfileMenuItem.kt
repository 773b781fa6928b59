/*
 * Menu row model that list diffing identifies by kind and compares by title, icon and value.
 */
package profile

import app.ui.decoration.ListItem

/**
 * A profile menu row: the title, its icon, the kind that picks what a click opens (0 language,
 * 1 FAQ, 2 recently viewed, 3 contact support, 4 about) and an optional value shown at the end.
 */
class ProfileMenuItem(
    @JvmField val title: String,
    icon: Int,
    id: Int,
    details: String = ""
) : ListItem {

    @JvmField
    val iconRes: Int? = icon

    @JvmField
    val value: String = details

    val kind: Int = id

    /**
     * Two rows of the same kind would share a stable id, so each kind should appear once in a
     * list; kind is not part of isSameContent.
     */
    override fun getStableId(): String = kind.toString()

    override fun isSameContent(other: Any?): Boolean =
        other is ProfileMenuItem && other.title == title && other.iconRes == iconRes && other.value == value
}
