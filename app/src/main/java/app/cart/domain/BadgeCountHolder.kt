/*
 * Holds the badge count as a state flow, lazily seeded from default shared preferences, defaulting
 * to 0.
 */
package app.cart.domain

import app.config.PreferencesHolder
import kotlinx.coroutines.flow.MutableStateFlow

class BadgeCountHolder {
    val badgeCount by lazy {
        MutableStateFlow(
            PreferencesHolder.getDefaultSharedPreferences()
                .getInt("badge_count_key", 0)
        )
    }
}
