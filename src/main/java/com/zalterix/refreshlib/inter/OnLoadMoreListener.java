package com.zalterix.refreshlib.inter;

/**
 * Called by the refresh lists when the user reaches the end of the list and more can be loaded.
 */
public interface OnLoadMoreListener {
    void loadMore();
}
