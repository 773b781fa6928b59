package app.bitmap.pool;

import android.text.Editable;

import com.melrovio.ua.global.customview.SearchView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Posted by DebounceTextWatcher: hands the text to the search view's debounced change listener.
 */
public final class DebouncedSearchRunnable implements Runnable {
    public final Editable editable;
    public final SearchView searchView;

    public DebouncedSearchRunnable(Editable editable, SearchView searchView) {
        this.editable = editable;
        this.searchView = searchView;
    }

    @Override
    public void run() {
        Function1<String, Unit> listener = searchView.searchViewChangeListener;
        if (listener != null) {
            listener.invoke(String.valueOf(editable));
        }
    }
}
