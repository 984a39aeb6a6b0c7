/*
 * Shows the inspection entry screen: a two-column grid of two image-and-text tiles that open the
 * task and result screens. initView builds the grid with pull-to-refresh and load-more switched
 * off and the state view hidden, since the content is fixed; initData then registers the click
 * listener, whose callback lands in onGridItemClick with the tile position.
 */
package com.zalterix.cloud.activity.check;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.ImageTextGridAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.List;

public class CheckGridActivity extends BaseActivity {
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecycler;
    private StateView stateView;
    private ImageTextGridAdapter adapter;
    /**
     * Icons are paired with titles by index, so this array and getTitles must keep the same order:
     * index 0 is the task tile, index 1 the result tile.
     */
    private int[] iconResIds = {R.drawable.icon_check_task, R.drawable.icon_check_result};

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("巡检", true);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycler = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);
        refreshRecycler.setLayoutManager(new FullyGridLayoutManager(this, 2));
        stateView.setState(StateView.STATE_HIDDEN);
        refreshLayout.setEnabled(false);
        refreshRecycler.setHasLoadMore(false);
        adapter = new ImageTextGridAdapter(this, iconResIds);
        adapter.setItems(getTitles());
        refreshRecycler.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // Registered in initData, after initView has created the adapter; before that the field is
        // still null.
        adapter.setOnItemClickListener(CheckGridItemClickListener.create(this));
    }

    // Opens the task screen for the first grid item and the result screen for the second
    static void onGridItemClick(CheckGridActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        switch (position) {
            case 0:
                activity.openActivity(CheckTaskActivity.class);
                break;
            case 1:
                activity.openActivity(CheckResultActivity.class);
                break;
            default:
                // Any other position opens nothing.
                break;
        }
    }

    /**
     * Titles in tile order; these positions are the ones onGridItemClick switches on.
     */
    private List<String> getTitles() {
        List<String> titles = new ArrayList<>();
        titles.add("巡检任务");
        titles.add("巡检结果");
        return titles;
    }


}
