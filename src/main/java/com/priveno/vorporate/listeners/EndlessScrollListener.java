package com.priveno.vorporate.listeners;

import android.widget.AbsListView;

/**
 * Asks for the next page when the list is scrolled near its end; waits for the list to grow
 * before it asks again.
 */
public abstract class EndlessScrollListener implements AbsListView.OnScrollListener {

    // How many rows before the end start the next load.
    private int visibleThreshold = 2;
    private int currentPage = 0;
    private int previousTotalItemCount = 0;
    private boolean loading = true;

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // A shorter list (another adapter was set) starts counting again and may load its next page.
        if (totalItemCount < previousTotalItemCount) {
            currentPage = 0;
            previousTotalItemCount = totalItemCount;
            loading = false;
        }
        // Growth while loading means the page arrived: the wait ends and the page count goes up.
        if (loading && totalItemCount > previousTotalItemCount) {
            loading = false;
            previousTotalItemCount = totalItemCount;
            currentPage++;
        }
        // Example: 20 rows, 5 visible from row 13 gives 13 + 5 + 2 = 20, which reaches the end and
        // asks for the next page.
        if (!loading && firstVisibleItem + visibleItemCount + visibleThreshold >= totalItemCount) {
            // Returning false lets the next scroll ask again.
            loading = onLoadMore(currentPage + 1, totalItemCount);
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    /**
     * Returns true while the asked page is loading.
     */
    public abstract boolean onLoadMore(int page, int totalItemsCount);
}
