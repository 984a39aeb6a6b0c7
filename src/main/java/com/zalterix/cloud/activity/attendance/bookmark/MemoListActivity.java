/*
 * Shows the memo list of the store whose id is kept in SpUtils under sp_storeid. The list is
 * requested in onResume rather than at setup, so it loads on first display and again whenever the
 * user returns from the add or detail screen. Results fill the adapter and hide the state view;
 * failures show the code and message in the state view, whose retry runs the same load through
 * onViewClick. Tapping a row opens MemoDetailActivity with that memo's id.
 */
package com.zalterix.cloud.activity.attendance.bookmark;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.week.MemoListAdapter;
import com.zalterix.cloud.attendance.callback.bookmark.MemoListView;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.bookmark.MemoListBean;
import com.zalterix.cloud.presenter.memo.MemoListPresenter;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.util.List;

public class MemoListActivity extends BaseActivity implements MemoListView {

    private StateView stateView;
    private RecyclerView recyclerView;

    /**
     * Package-private so the static handlers and the listener classes can reach the adapter and
     * presenter.
     */
    MemoListAdapter adapter;
    MemoListPresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("备忘录",true);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);

        adapter = new MemoListAdapter(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        presenter = new MemoListPresenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadMemoList(SpUtils.getLong("sp_storeid"));
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("添加") {
            @Override
            public void performAction(View view) {
                openActivity(AddMemoActivity.class);
            }
        });
        stateView.setOnRetryListener(MemoListClickListener.create(this));
        adapter.setOnItemClickListener(MemoItemActionListener.create(this));
    }

    // Retry: reloads the memo list of the selected store
    static void onViewClick(MemoListActivity activity, View view) {
        activity.presenter.loadMemoList(SpUtils.getLong("sp_storeid"));
    }

    // Item click: opens the detail page of the clicked memo
    static void onItemAction(MemoListActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // The position indexes the adapter's current items; the cast assumes every item is a
        // MemoListBean.
        MemoListBean bean = (MemoListBean) activity.adapter.getItems().get(position);
        // A null entry is ignored and nothing opens.
        if (bean != null) {
            Bundle bundle = new Bundle();
            // The key matches what MemoDetailActivity reads in initView, and the id goes in as a
            // long.
            bundle.putLong(MemoDetailActivity.EXTRA_ID, bean.getId());
            activity.openActivityWithBundle(MemoDetailActivity.class, bundle);
        }
    }

    @Override
    public void showMemoList(List<MemoListBean> memoListBeans) {
        adapter.setItems(memoListBeans);
        stateView.setState(StateView.STATE_HIDDEN);
    }

    @Override
    public void showMessageWithCode(String message, int code) {
        stateView.setState(code);
        stateView.setMessage(message);
    }
}
