/*
 * A property delegate that lazily builds a ViewBinding from the fragment's view on first read,
 * caches it, and clears it when the fragment's view lifecycle is destroyed.
 */
package com.melrovio.ua.util

import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.viewbinding.ViewBinding

import kotlin.reflect.KProperty

/**
 * Get [ViewBinding] referencing current [Fragment]'s View.
 */
class FragmentViewBindingHolder<T : ViewBinding>(
        private val creator: (View) -> T) : LifecycleObserver {
    private var binding: T? = null

    /**
     * Must be read only while the view exists, since requireView throws otherwise; after a clear,
     * the next read binds the new view and observes its new lifecycle.
     */
    operator fun getValue(fragment: Fragment, property: KProperty<*>): T {
        var current = binding
        if (current == null) {
            current = creator(fragment.requireView())
            binding = current
            fragment.viewLifecycleOwner.lifecycle.addObserver(this)
        }
        return current
    }

    /**
     * Dropping the binding here keeps it from holding the destroyed view.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroyView() {
        binding = null
    }
}
