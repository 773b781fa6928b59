/*
 * Runs after a language choice: it puts the saved language's configuration into the given
 * context's resources, then relaunches the package's launcher activity in a fresh task.
 */
package settings

import android.content.Context
import android.content.Intent
import app.config.LocaleHelper
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Applies a newly chosen language: the stored language is read when an activity attaches its
 * base context, so the application's resources take it and the app's task is started again
 * from its launcher activity.
 */
class ApplyLanguageJob(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Texts built from the application context read its resources: they take the language too.
        val resources = context.resources
        resources.updateConfiguration(LocaleHelper.wrapWithSavedLanguage(context).resources.configuration, resources.displayMetrics)
        // If the package has no launch intent, the resources are still updated but nothing
        // restarts. NEW_TASK lets a non-activity context start the activity, and CLEAR_TASK
        // finishes the old activities so they are rebuilt in the new language.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }
}
