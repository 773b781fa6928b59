/*
 * Provides two shared Runnable instances, NO_OP_SEARCH (kind 0) and NO_OP_COUNT (kind 1). Their
 * run picks a branch by kind and returns without changing any state held by this class.
 */
package ui.widgets;

import com.melrovio.ua.global.customview.SearchView;

import com.melrovio.ua.screens.cart.ui.CountView;

public final class NoOpRunnable implements Runnable {
    public static final NoOpRunnable NO_OP_COUNT;
    public static final NoOpRunnable NO_OP_SEARCH;

    static {
        NO_OP_SEARCH = new NoOpRunnable(0);
        NO_OP_COUNT = new NoOpRunnable(1);
    }

    public final int kind;


    public NoOpRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        // Kind 0 takes the search branch; every other kind, including 1, takes the count branch.
        switch (this.kind) {
            case 0:
                {
                    int searchStyle = SearchView.DEFAULT_SEARCH_STYLE;
                    return;
                }
            default:
                {
                    int countStyle = CountView.DEFAULT_COUNT_STYLE;
                    return;
                }
        }
    }

}
