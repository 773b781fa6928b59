/*
 * Merges stored search history with fetched suggestions into one list of SuggestState and
 * publishes it on searchHistoryFlow, which replays the latest list to new collectors.
 * getSuggestsData records the query and caches the fetched suggestions in suggestsFlow; history
 * edits then rebuild the list from that cache without fetching again. History entries come before
 * suggestions in every emitted list.
 */
package app.suggest

import app.home.HomeListFactory
import com.melrovio.ua.data.Suggest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

class SuggestInteractor(
    private val suggestMapper: HomeListFactory,
    private val repository: SuggestRepository,
) {

    val searchHistoryFlow: MutableSharedFlow<List<SuggestState>> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    /**
     * Holds only the last successful fetch, so history edits can reuse it.
     */
    private val suggestsFlow: MutableSharedFlow<List<Suggest>> =
        MutableSharedFlow(replay = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    private var lastQuery: String = ""

    suspend fun addQueryToSearchHistory(query: String) {
        val trimmedQuery = query.trim()
        // Newest query first, without duplicates, at most 10 entries
        val searchHistory = getCacheSearchHistory().toMutableList().apply {
            // For example, history ["b", "a"] and query " a " give ["a", "b", "a"], which distinct
            // reduces to ["a", "b"].
            add(0, trimmedQuery)
        }.distinct().take(10)

        repository.saveSearchHistory(searchHistory)

        // Reuses cached suggestions instead of fetching, and maps with the untrimmed query.
        val suggests = suggestsFlow.replayCache.lastOrNull()

        searchHistoryFlow.emit(
            suggestMapper.buildRecentSearches(text = query, list = searchHistory)
                .plus(
                    elements = suggests?.let { suggestMapper.buildSuggestions(text = query, result = it) }
                        ?: emptyList()
                )
        )
    }

    suspend fun getCacheSearchHistory(): List<String> {
        // A failed load is treated as empty history, so callers go on with suggestions alone.
        return try {
            repository.loadSearchHistory()
        } catch (e: Exception) {
            listOf()
        }
    }

    suspend fun getSearchHistory(query: String): List<SuggestState> {
        var searchHistory = getCacheSearchHistory()

        if (query.isNotBlank()) {
            val filteredQuery = query.trim()
            // Matches a case-insensitive substring, so "Cat" keeps "concatenate"; a blank query
            // keeps the whole history.
            searchHistory = searchHistory.filter { it.lowercase().contains(filteredQuery.lowercase()) }
        }

        return suggestMapper.buildRecentSearches(
            text = query,
            list = searchHistory,
        )
    }

    suspend fun getSuggests(query: String): List<SuggestState> {
        val suggests = repository.getSuggests(query)
        // Emitted before mapping so republishSuggestions can rebuild from this result.
        suggestsFlow.emit(suggests)

        return suggestMapper.buildSuggestions(
            text = query,
            result = suggests,
        )
    }

    suspend fun getSuggestsData(query: String) {
        // Stored so republishSuggestions can rebuild the list for the same query.
        lastQuery = query
        val searchHistoryItems = getSearchHistory(query)
        // A failed fetch still publishes the history part.
        val suggestsItems = try {
            getSuggests(query)
        } catch (e: Exception) {
            listOf()
        }
        searchHistoryFlow.emit(
            searchHistoryItems.plus(suggestsItems)
        )
    }

    suspend fun removeQueryFromSearchHistory(query: String) {
        val searchHistory: MutableList<String> = getCacheSearchHistory().toMutableList()
        // Removal needs an exact, case-sensitive match with the stored entry.
        searchHistory.removeAll { it == query }

        repository.saveSearchHistory(searchHistory)

        republishSuggestions()
    }

    suspend fun republishSuggestions() {
        // Null until a fetch has succeeded, giving history only.
        val suggestItems = when (val suggests = suggestsFlow.replayCache.lastOrNull()) {
            null -> emptyList()
            else -> suggestMapper.buildSuggestions(
                text = lastQuery,
                result = suggests.toMutableList(),
            )
        }
        searchHistoryFlow.emit(
            value = getSearchHistory(lastQuery).plus(
                elements = suggestItems
            )
        )
    }
}
