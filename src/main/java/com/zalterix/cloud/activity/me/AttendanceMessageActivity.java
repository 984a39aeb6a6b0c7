/*
 * Shows a paged list of notifications fetched with category code 4 and keeps its paging state in
 * step with what arrives. initView requests page 1 and initData wires retry, load-more and
 * pull-to-refresh to further requests. NotificationListFetcher answers through the
 * NotifyListCallback methods. showNotifyList merges a page into the adapter and advances
 * pageIndex, showNotifyMessage shows a state and text, and onNotifyStatus closes whichever loading
 * indicator belongs to the page.
 */
package com.zalterix.cloud.activity.me;

import android.support.v7.widget.LinearLayoutManager;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.notification.NotificationAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.me.NotificationBean;
import com.zalterix.cloud.net.user.NotificationListFetcher;
import com.zalterix.cloud.notify.callback.NotifyListCallback;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class AttendanceMessageActivity extends BaseActivity implements NotifyListCallback {

	private SwipeRefreshLayoutAndMore refreshLayout;

	private StateView stateView;

	private RefreshRecyclerView recyclerView;

	private NotificationAdapter adapter;

	NotificationListFetcher presenter;

	/**
	 * Next page to request: starts at 1 and is set to one past each page delivered to
	 * showNotifyList.
	 */
	int pageIndex = 1;

	@Override
	protected int getLayoutId() {
		return R.layout.refresh_recycle_without_search_layout;
	}

	@Override
	protected void initView() {
		setTitleBar("考勤排班通知", true);
		refreshLayout = findView(R.id.refreshLayout);
		stateView = findView(R.id.stateView);
		recyclerView = findView(R.id.refreshRecycle);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter = new NotificationAdapter(this);
		recyclerView.setAdapter(adapter);
		presenter = new NotificationListFetcher(this);
		presenter.fetchNotifications(this, 1, 4);
	}

	@Override
	protected void initData() {
		// Retry and load-more both use pageIndex, so a retry after a failed first load still asks
		// for page 1.
		stateView.setOnRetryListener(view -> presenter.fetchNotifications(this, pageIndex, 4));

		recyclerView.setOnLoadMoreListener(() -> presenter.fetchNotifications(this,pageIndex, 4));

		refreshLayout.setOnRefreshListener(() -> {
			// Paging restarts from page 1 before the refresh request goes out.
			pageIndex = 1;
			presenter.fetchNotifications(this, 1, 4);
		});
	}

	@Override
	public void showNotifyList(List<NotificationBean> list, int index) {
		// Page 1 replaces the rows (first load or refresh); any later page is appended.
		if(index == 1){
			adapter.getItems().clear();
		}
		pageIndex = index + 1;
		adapter.getItems().addAll(list);
		adapter.notifyDataSetChanged();
		if(adapter.getItems() != null && adapter.getItems().size() > 0){
			// A page shorter than 15 rows counts as the last: 15 rows keep load-more on, 9 rows
			// turn it off.
			if(list.size() < 15){
				recyclerView.setHasLoadMore(false);
			}else{
				recyclerView.setHasLoadMore(true);
			}
			stateView.setState(StateView.STATE_HIDDEN);
		}else{
			stateView.setState(StateView.STATE_EMPTY);
			stateView.setMessage("暂无数据");
		}
	}

	@Override
	public void showNotifyMessage(String msg, int state) {
		stateView.setState(state);
		stateView.setMessage(msg);
	}

	@Override
	public void onNotifyStatus(int index) {
		// Page 1 came from the initial load or a pull-to-refresh, so that spinner is closed; other
		// pages end the load-more footer.
		if (index == 1) {
			refreshLayout.onRefreshComplete();
		} else {
			recyclerView.onLoadMoreComplete();
		}

		adapter.notifyDataSetChanged();
	}
}
