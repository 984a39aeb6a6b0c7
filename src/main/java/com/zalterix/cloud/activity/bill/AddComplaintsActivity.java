/*
 * Shows a paged, searchable bill list loaded through BillListPresenter with fixed moduleId and
 * typeId. On an item tap it fetches that bill's detail through BillDetailPresenter and opens
 * EditComplaintsActivity with it. initView builds the views, presenters and adapter and requests
 * page 1, and initData then wires listeners for refresh, load-more, retry, search and item clicks.
 * List replies arrive in onDailyList, which replaces or appends items and advances the shared page
 * field.
 */
package com.zalterix.cloud.activity.bill;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bill.adapter.DailyAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.bill.BillDetailBean;
import com.zalterix.cloud.bean.bill.DailyBean;
import com.zalterix.cloud.bill.presenter.BillDetailPresenter;
import com.zalterix.cloud.bill.presenter.BillListPresenter;
import com.zalterix.cloud.bill.callback.BillDetailCallback;
import com.zalterix.cloud.bill.callback.DailyCallback;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class AddComplaintsActivity extends BaseActivity implements BillDetailCallback, DailyCallback {

    BillListPresenter listPresenter;
    BillDetailPresenter detailPresenter;
    private RefreshRecyclerView refreshListView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    DailyAdapter adapter;
    ClearEditText searchEdit;
    StateView stateView;
    /**
     * Next page to request: refresh and search set it to 1, and onDailyList sets it to pindex + 1
     * after each result.
     */
    int page = 1;
    /**
     * Search text sent with every list request; it stays empty until the search key is pressed in
     * onEditorAction.
     */
    String keyword = "";
    /**
     * moduleId and typeId are fixed and go with every list request; the detail request sends them
     * too.
     */
    int moduleId = 73;
    int typeId = 3;
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_daily_list_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("\u65b0\u589e\u6295\u8bc9\u5355", true);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshListView = (RefreshRecyclerView) findView(R.id.refreshListView);
        refreshListView.setLayoutManager(new LinearLayoutManager(this));
        listPresenter = new BillListPresenter(this, this);
        searchEdit.setHint("\u8bf7\u8f93\u5165\u5355\u53f7\u6216\u5546\u54c1\u540d\u79f0\u641c\u7d22");
        detailPresenter = new BillDetailPresenter(this, this);
        adapter = new DailyAdapter(this);
        refreshListView.setAdapter(adapter);
        // Passes the literal 1, which matches the initial value of page.
        listPresenter.loadBillList(1, moduleId, typeId, keyword);
    }

    @Override
    protected void initData() {
        refreshLayout.setOnRefreshListener(AddComplaintsRefreshListener.create(this));
        refreshListView.setOnLoadMoreListener(AddComplaintsLoadMoreListener.create(this));
        stateView.setOnRetryListener(AddComplaintsClickListener.create(this));
        searchEdit.setOnEditorActionListener(AddComplaintsEditorActionListener.create(this));
        adapter.setOnItemClickListener(AddComplaintsItemClickListener.create(this));
    }

    static void onRefresh(AddComplaintsActivity activity) {
        // Resetting page lets the reply for page 1 clear the old items in onDailyList instead of
        // appending to them.
        activity.page = 1;
        activity.listPresenter.loadBillList(activity.page, activity.moduleId, activity.typeId, activity.keyword);
    }

    static void onLoadMore(AddComplaintsActivity activity) {
        // Requests page as stored, which onDailyList has already advanced; for example, after page
        // 2 arrives, this asks for page 3.
        activity.listPresenter.loadBillList(activity.page, activity.moduleId, activity.typeId, activity.keyword);
    }

    static void onAddClick(AddComplaintsActivity activity, View view) {
        // Shows the loading state and repeats the request for the current page and keyword without
        // clearing items.
        activity.stateView.setState(StateView.STATE_LOADING);
        activity.listPresenter.loadBillList(activity.page, activity.moduleId, activity.typeId, activity.keyword);
    }

    //软键盘搜索键：按输入的关键字从第一页重新搜索
    static boolean onEditorAction(AddComplaintsActivity activity, TextView view, int actionId, KeyEvent event) {
        boolean handled = true;
        // Only the search action is consumed; any other action, or a null adapter, returns false
        // so the default handling runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH && activity.adapter != null) {
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.page = 1;
            // Old results are cleared at once so they do not show under the loading state while
            // the new search runs.
            activity.adapter.getItems().clear();
            activity.adapter.notifyDataSetChanged();
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.listPresenter.loadBillList(activity.page, activity.moduleId, activity.typeId, activity.keyword);
        } else {
            handled = false;
        }
        return handled;
    }

    static void onItemClick(AddComplaintsActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        DailyBean bean = (DailyBean) activity.adapter.getItems().get(position);
        // A null item is skipped, so no loading dialog is shown without a request.
        if (bean != null) {
            activity.showLoading("\u83b7\u53d6\u6570\u636e\u4e2d...");
            // onBillDetail and onCodeError both dismiss the loading dialog shown above.
            activity.detailPresenter.loadBillDetail(activity.typeId, activity.moduleId, bean.getBillno());
        }
    }

    @Override
    public void onTabSelected(int position) {

    }

    @Override
    public void onDailyList(List<DailyBean> dataSources, int pindex) {
        if (pindex == 1) {//判断是进行的第几页

            adapter.getItems().clear();//回到第一页时清空列表
        }
        // For example, a reply for page 2 sets page to 3, the page the next load-more asks for.
        page = pindex + 1;
        adapter.getItems().addAll(dataSources);
        adapter.notifyDataSetChanged();
        if ((adapter.getItems() != null) && (adapter.getItems().size() > 0)) {
            // A batch of fewer than 15 items is taken as the last page: 10 items turns load-more
            // off, while exactly 15 leaves it on even if the next page is empty.
            if (dataSources.size() < 15) {
                refreshListView.setHasLoadMore(false);
            }else {
                refreshListView.setHasLoadMore(true);
            }

            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            // Reached only when no items are held after merging, for example when a page 1 reply
            // has zero items.
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("\u6682\u65e0\u6570\u636e");
        }
    }

    @Override
    public void onError(String message, int state) {
        // state is passed straight to StateView, so it must be one of its state values.
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void onPage(int p) {
        if (p == 1) {//第一页：下拉刷新完成
            refreshLayout.onRefreshComplete();
        } else {
            // Any page other than 1 is a load-more reply, so only that indicator is ended.
            refreshListView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onBillDetail(BillDetailBean detailBean) {
        dismissLoading();
        Bundle bundle=new Bundle();
        bundle.putSerializable("extras.Bean",detailBean);
        openActivityWithBundle(EditComplaintsActivity.class,bundle);
    }

    @Override
    public void onCodeError(String message, int errorCode) {
        // Closes the loading dialog opened in onItemClick, so a failed detail load does not
        // leave it showing.
        dismissLoading();
        // The message and errorCode are not shown; the toast text is fixed.
        Toast.makeText(this,"\u83b7\u53d6\u6570\u636e\u5931\u8d25,\u8bf7\u91cd\u8bd5",Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {

    }

    @Override
    public void onBillDetailUpdated(BillDetailBean detailBean) {

    }

    @Override
    public void onUpdateError(String message, int errorCode) {

    }

}
