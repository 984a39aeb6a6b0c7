package com.zalterix.refreshlib.view;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;

/**
 * The pull-to-refresh frame around the refresh lists; onRefreshComplete ends the refresh.
 */
public class SwipeRefreshLayoutAndMore extends SwipeRefreshLayout {

    public SwipeRefreshLayoutAndMore(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutAndMore(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onRefreshComplete() {
        setRefreshing(false);
    }
}
