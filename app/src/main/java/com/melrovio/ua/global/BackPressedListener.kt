/*
 * Lets a container ask a screen to handle Back before the default action.
 */
package com.melrovio.ua.global

/**
 * A screen or container that may consume the Back press: true means it was handled.
 */
interface BackPressedListener {
    fun onBackPressed(): Boolean
}
