/*
 * Checks on each scroll change whether the bottom of its first child has come into view while
 * scrolling down. If it has, and more can be loaded with no load running, it calls the listener
 * once, until onLoadMoreComplete. It keeps only the two flags and shows no footer text.
 */
package com.zalterix.refreshlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

/**
 * A ScrollView that calls its load-more listener once when scrolled to the bottom while more can
 * be loaded, until onLoadMoreComplete.
 */
public class RefreshScrollView extends ScrollView {

    private OnLoadMoreListener onLoadMoreListener;
    private boolean hasLoadMore = true;
    private boolean loadingMore;

    public RefreshScrollView(Context context) {
        super(context);
    }

    public RefreshScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        if (!hasLoadMore) {
            // Stopping load-more also clears a running load.
            loadingMore = false;
        }
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The content is the first child; its bottom is the content height.
        View child = getChildAt(0);
        // t > oldt limits this to downward scrolls. For example, with a view height of 800, t =
        // 1200 and a child bottom of 2000, 1200+800 >= 2000, so a load starts.
        if (child != null && t > oldt && t + getHeight() >= child.getBottom() && hasLoadMore && !loadingMore
                && onLoadMoreListener != null) {
            loadingMore = true;
            onLoadMoreListener.loadMore();
        }
    }
}
