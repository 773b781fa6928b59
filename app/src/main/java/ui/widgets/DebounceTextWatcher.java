/*
 * Debounces search input: each text change cancels the SearchView's pending task and posts a new
 * DebouncedSearchRunnable for the latest text after the view's input delay, so only the last edit
 * of a burst runs.
 */
package ui.widgets;

import android.text.Editable;

import com.melrovio.ua.global.customview.SearchView;

public final class DebounceTextWatcher extends FilterApi {

    public final SearchView searchView;

    public DebounceTextWatcher(SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Cancel the pending task and schedule a new one after the debounce delay.
        SearchView searchView = this.searchView;
        searchView.handler.removeCallbacks(searchView.debounceRunnable);
        app.bitmap.pool.DebouncedSearchRunnable task = new app.bitmap.pool.DebouncedSearchRunnable(editable, searchView);
        // Storing the task on the view is what lets the next change cancel it.
        searchView.debounceRunnable = task;
        searchView.handler.postDelayed(task, searchView.getInputDebounce());
    }
}
