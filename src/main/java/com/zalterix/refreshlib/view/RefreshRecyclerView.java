/*
 * Wraps any adapter given to setAdapter in a HeaderAndFooterRecyclerViewAdapter with one footer
 * TextView. It also watches the inner adapter so the footer hides whenever there are no rows. A
 * scroll listener runs checkLoadMore on every scroll, and a load starts when the last laid-out
 * child is the wrapped list's last position, the footer. The flags hasLoadMore and loadingMore
 * gate loading and choose the footer text. The item click listener is kept here so that it carries
 * over to each new wrapper.
 */
package com.zalterix.refreshlib.view;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.zalterix.refreshlib.inter.OnLoadMoreListener;

/**
 * A RecyclerView that loads more at its end: when the last row comes into view while more can be
 * loaded (setHasLoadMore(true)) and no load is running, it shows "加载中..." in its footer and calls
 * the load-more listener once, until onLoadMoreComplete. With nothing more to load the footer says
 * so; with no rows the footer is hidden.
 */
public class RefreshRecyclerView extends RecyclerView {

    public static final String TEXT_PULL_UP = "上拉加载更多";
    public static final String TEXT_LOADING = "加载中...";
    public static final String TEXT_NO_MORE = "没有更多了";

    private final TextView footerView;
    private HeaderAndFooterRecyclerViewAdapter wrapAdapter;
    private HeaderAndFooterRecyclerViewAdapter.OnItemClickListener itemClickListener;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean hasLoadMore = true;
    private boolean loadingMore;

    /**
     * Only events that change the row count are watched, since only they can move the count to or
     * from zero and so change the footer's visibility.
     */
    private final AdapterDataObserver footerObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateFooter();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateFooter();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateFooter();
        }
    };

    public RefreshRecyclerView(Context context) {
        this(context, null);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RefreshRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        footerView = new TextView(context);
        footerView.setGravity(Gravity.CENTER);
        footerView.setTextColor(Color.parseColor("#999999"));
        footerView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        // 12 density-independent pixels in screen pixels, above and below the text.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        footerView.setPadding(0, pad, 0, pad);
        // MATCH_PARENT width, so the footer text centres across the whole list.
        footerView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                checkLoadMore();
            }
        });
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old inner adapter stops reporting to footerObserver before it is replaced, so it can
        // no longer change this footer.
        if (wrapAdapter != null) {
            wrapAdapter.getInnerAdapter().unregisterAdapterDataObserver(footerObserver);
        }
        if (adapter == null) {
            wrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // A new wrapper is made for each adapter. The same footerView is added to it, and the
        // wrapper removes that view from any earlier parent.
        wrapAdapter = new HeaderAndFooterRecyclerViewAdapter(adapter);
        wrapAdapter.addFooterView(footerView);
        // Carries over a click listener set before any adapter existed.
        wrapAdapter.setOnItemClickListener(itemClickListener);
        adapter.registerAdapterDataObserver(footerObserver);
        super.setAdapter(wrapAdapter);
        // Refreshes the footer for the new row count; loadingMore and hasLoadMore are kept across
        // adapters.
        updateFooter();
    }

    public void setOnItemClickListener(HeaderAndFooterRecyclerViewAdapter.OnItemClickListener listener) {
        itemClickListener = listener;
        if (wrapAdapter != null) {
            wrapAdapter.setOnItemClickListener(listener);
        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        onLoadMoreListener = listener;
    }

    public void setHasLoadMore(boolean hasLoadMore) {
        this.hasLoadMore = hasLoadMore;
        if (!hasLoadMore) {
            loadingMore = false;
        }
        updateFooter();
    }

    public void onLoadMoreComplete() {
        loadingMore = false;
        updateFooter();
    }

    private int innerCount() {
        // Counts only the inner rows, not the footer; it is 0 when there is no adapter.
        return wrapAdapter == null ? 0 : wrapAdapter.getInnerAdapter().getItemCount();
    }

    private void updateFooter() {
        // With no rows the footer is GONE, so an empty list shows neither load-more text.
        footerView.setVisibility(innerCount() == 0 ? GONE : VISIBLE);
        footerView.setText(!hasLoadMore ? TEXT_NO_MORE : loadingMore ? TEXT_LOADING : TEXT_PULL_UP);
    }

    private void checkLoadMore() {
        // No load starts while one is running, after setHasLoadMore(false), without a listener, or
        // with no rows.
        if (!hasLoadMore || loadingMore || onLoadMoreListener == null || innerCount() == 0) {
            return;
        }
        LayoutManager manager = getLayoutManager();
        if (manager == null || manager.getChildCount() == 0) {
            return;
        }
        // Takes the last child in layout order. With 20 rows plus the footer, the wrapped count is
        // 21, so a load fires once that child's position is 20.
        View last = manager.getChildAt(manager.getChildCount() - 1);
        // During changes getChildAdapterPosition can return NO_POSITION (-1), which never equals
        // the last index because the count is at least 1 here.
        if (getChildAdapterPosition(last) == wrapAdapter.getItemCount() - 1) {
            loadingMore = true;
            updateFooter();
            onLoadMoreListener.loadMore();
        }
    }
}
