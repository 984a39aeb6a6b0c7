/*
 * Adds one TextView footer and listens to its own scrolling. When the footer comes into view while
 * hasLoadMore is true and no load is running, it sets loadingMore and calls the listener once. The
 * caller ends that load with onLoadMoreComplete, or stops further loads with
 * setHasLoadMore(false). updateFooter chooses the footer text from the two flags, using
 * RefreshRecyclerView's text constants.
 */
package com.zalterix.refreshlib.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

/**
 * An ExpandableListView that loads more at its end, like RefreshRecyclerView: its footer shows
 * whether more is loading or nothing more is left.
 */
public class RefreshExpandableListView extends ExpandableListView implements AbsListView.OnScrollListener {

    private final TextView footerView;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean hasLoadMore = true;
    private boolean loadingMore;

    public RefreshExpandableListView(Context context) {
        this(context, null);
    }

    public RefreshExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(Color.parseColor("#999999"));
        // 12 density-independent pixels converted to screen pixels.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, pad, 0, pad);
        // The footer is added before any adapter, with no data and not selectable, so tapping it
        // does not act as an item click.
        addFooterView(footerView, null, false);
        // The view is its own scroll listener; another setOnScrollListener call would replace it
        // and stop load-more.
        setOnScrollListener(this);
        updateFooter();
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        updateFooter();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        if (!hasLoadMore) {
            // Stopping load-more also clears a running load, so the footer shows the no-more text.
            loadingMore = false;
        }
        updateFooter();
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    private void updateFooter() {
        footerView.setText(!hasLoadMore ? RefreshRecyclerView.TEXT_NO_MORE
                : loadingMore ? RefreshRecyclerView.TEXT_LOADING : RefreshRecyclerView.TEXT_PULL_UP);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // totalItemCount includes the footer, so requiring more than the footer count means at
        // least one list row exists. For example, 10 groups plus 1 footer, with first visible 8
        // and 3 visible: 8+3 >= 11, so a load starts.
        if (totalItemCount > getFooterViewsCount() && firstVisibleItem + visibleItemCount >= totalItemCount
                && hasLoadMore && !loadingMore && onLoadMoreListener != null) {
            loadingMore = true;
            updateFooter();
            onLoadMoreListener.loadMore();
        }
    }
}
