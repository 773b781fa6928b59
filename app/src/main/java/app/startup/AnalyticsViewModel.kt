package app.startup

import androidx.lifecycle.ViewModel
import app.tracking.Tracker

/**
 * MainActivity's view model: hands the analytics tracker to the deep-link handling.
 */
class AnalyticsViewModel(val analytics: Tracker) : ViewModel()
