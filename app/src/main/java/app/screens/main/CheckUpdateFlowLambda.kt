/*
 * Compares a hard-coded current version with the minimal version from the repository, part by part
 * as integers, and emits true only when the minimal version is greater. It emits exactly one value
 * per collection.
 */
package app.screens.main

import app.config.ComparisonResult
import kotlinx.coroutines.flow.FlowCollector

class CheckUpdateFlowLambda(private val interactor: MainDependencies) : suspend (FlowCollector<Boolean>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Boolean>) {
        val lastVersion = interactor.mainRepository.getMinimalAppVersion()
        val currentVersion = "1.0.66"
        val currentParts = Regex("\\.").split(currentVersion, 0)
        val lastParts = Regex("\\.").split(lastVersion, 0)
        val max = maxOf(currentParts.size, lastParts.size)
        var comparison = ComparisonResult.BOTH_EQUAL
        for (index in 0 until max) {
            // Parts missing from the shorter version count as zero
            val currentPart = if (index < currentParts.size) currentParts[index].toInt() else 0
            // A part that is not a whole number makes toInt throw NumberFormatException, which
            // ends the collection.
            val lastPart = if (index < lastParts.size) lastParts[index].toInt() else 0
            if (currentPart > lastPart) {
                comparison = ComparisonResult.FIRST_BIGGER
                break
            }
            if (currentPart < lastPart) {
                comparison = ComparisonResult.SECOND_BIGGER
                break
            }
        }
        val response: Boolean = comparison == ComparisonResult.SECOND_BIGGER
        collector.emit(response)
    }
}
