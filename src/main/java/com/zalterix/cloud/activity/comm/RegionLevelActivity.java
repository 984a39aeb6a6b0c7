/*
 * Shows the areas delivered by SelectedTgAreasRequest and returns the tapped one to the caller.
 * load shows a loading indicator and starts the request. showSelectedAreas then fills the adapter,
 * while onAreaSelected shows the message text instead. The message view's click listener calls
 * load again and reuses the request object made in initData, so initData must have run before any
 * retry.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.RegionLevelAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.home.target.SelectedTgAreasBean;
import com.zalterix.cloud.target.callback.SelectedAreasCallback;
import com.zalterix.cloud.target.ranking.SelectedTgAreasRequest;

import java.util.List;

/**
 * Lists the areas the signed-in user may look at; the tapped one goes back to the caller under
 * "extras.areaInfo". A failed or empty load shows its message, and tapping it loads again.
 */
public class RegionLevelActivity extends BaseActivity implements SelectedAreasCallback {

    public static final String EXTRA_AREA_INFO = "extras.areaInfo";

    private RecyclerView recyclerView;
    private TextView messageTextView;
    RegionLevelAdapter adapter;
    SelectedTgAreasRequest request;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choose_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择区域", true);
        recyclerView = findView(R.id.recyclerView);
        messageTextView = findView(R.id.messageTextView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new RegionLevelAdapter(this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(RegionLevelItemListener.create(this));
        messageTextView.setOnClickListener(RegionLevelClickListener.create(this));
    }

    @Override
    protected void initData() {
        request = new SelectedTgAreasRequest(this);
        load();
    }

    /**
     * Shared by the first load and by retries. Each call shows the indicator again, and whichever
     * callback answers dismisses it.
     */
    private void load() {
        showLoading("正在加载...");
        request.loadSelectedTgAreas();
    }

    static void handleItemClick(RegionLevelActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        Intent intent = new Intent();
        // The area bean goes in through one of putExtra's Serializable or Parcelable overloads.
        // position indexes the adapter's current items.
        intent.putExtra(EXTRA_AREA_INFO, activity.adapter.getItems().get(position));
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    /**
     * The view argument is ignored, and any click simply repeats load.
     */
    static void handleClick(RegionLevelActivity activity, View view) {
        activity.load();
    }

    @Override
    public void showSelectedAreas(List<SelectedTgAreasBean> areaList) {
        dismissLoading();
        // Hides any message left by an earlier failure before the new items are handed to the
        // adapter.
        messageTextView.setVisibility(View.GONE);
        adapter.setItems(areaList);
    }

    @Override
    public void onAreaSelected(String message, int code) {
        dismissLoading();
        messageTextView.setVisibility(View.VISIBLE);
        messageTextView.setText(message);
    }
}
