/*
 * Describes a screen by an optional key and a creator, and builds its fragment on request.
 */
package app.util

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import app.holder.Screen

/**
 * A fragment screen: screenKey names its back-stack entry (the creator's class name when absent)
 * and fragmentFactory creates the fragment.
 */
class NavigateToWebCommand(
    val screenKey: String? = null,
    val fragmentFactory: FragmentCreator
) : Screen {

    constructor(fragment: FragmentCreator) : this(null, fragment)

    /**
     * The defaults form: bit 1 of mask leaves screenKey at its default.
     */
    constructor(screenKey: String?, fragmentFactory: FragmentCreator, mask: Int) :
        this(if (mask and 1 != 0) null else screenKey, fragmentFactory)

    /**
     * With no key, the creator's runtime class name is used, so screens built from the same
     * creator class share one entry name.
     */
    override val className: String
        get() = screenKey ?: fragmentFactory.javaClass.name

    /**
     * The creator's result must be a Fragment, or this cast fails.
     */
    fun createFragment(factory: FragmentFactory): Fragment = fragmentFactory.create(factory) as Fragment

    override fun toString(): String = "NavigateToWebCommand($className)"
}
