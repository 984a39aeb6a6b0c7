/*
 * Lets the user search the employee list page by page, pick one person, and get that person back
 * as an activity result under EXTRA_EMPLOYEE. EmployeeListPresenter does the loading and answers
 * through the ScoreView callbacks. showResult parses each page, and showCount stops the refresh or
 * load-more indicator. The page, keyword and selectedPosition fields are shared by the static
 * handlers that the listeners in initData call, so refresh, load-more, search and retry all
 * request with the current keyword. A result for page 1 always clears the list and the selection
 * before its items are added.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;
import android.view.KeyEvent;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter2.EmployeeAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.callback.staff.ScoreView;
import com.zalterix.cloud.employee.presenter.EmployeeListPresenter;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class ChooseCopyActivity extends BaseActivity implements ScoreView {

    public static final String EXTRA_EMPLOYEE = "extras.Employee";

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecyclerView;
    StateView stateView;
    ClearEditText searchEdit;

    EmployeeAdapter employeeAdapter;
    EmployeeListPresenter employeeListPresenter;

    int selectedPosition = -1;
    /**
     * This is the next page to request. showResult sets it to one past the page just received.
     */
    int page = 1;
    /**
     * The first load in initView uses this empty keyword.
     */
    String keyword = "";

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_listview_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("选择抄送人",true);

        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecyclerView = (RefreshRecyclerView) findView(R.id.refreshListView);
        stateView = (StateView) findView(R.id.stateView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);

        refreshRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        employeeAdapter = new EmployeeAdapter(this);
        refreshRecyclerView.setAdapter(employeeAdapter);

        employeeListPresenter = new EmployeeListPresenter(this);
        employeeListPresenter.loadEmployees(1, keyword);

    }

    @Override
    protected void initData() {

        titleBar.setRightAction(new TitleBar.TitleBarAction("确定") {
            @Override
            public void onClick(View view) {
                if(selectedPosition==-1){
                    Toast.makeText(ChooseCopyActivity.this, "请选择人员", Toast.LENGTH_SHORT).show();
                }else {
                    EmployeeListBean bean = employeeAdapter.getItems().get(selectedPosition);
                    // A null entry leaves the screen open and shows no message.
                    if(bean!=null){
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_EMPLOYEE, bean);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        employeeAdapter.setOnItemClickListener(ChooseCopyItemListener.create(this));
        refreshLayout.setOnRefreshListener(ChooseCopyRefreshListener.create(this));
        refreshRecyclerView.setOnLoadMoreListener(ChooseCopyLoadMoreListener.create(this));
        searchEdit.setOnEditorActionListener(ChooseCopyEditorActionListener.create(this));
        stateView.setOnRetryListener(ChooseCopyClickListener.create(this));

    }

    static void handleItemClick(ChooseCopyActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedPosition = position;
        activity.employeeAdapter.setSelectedPosition(position);
    }

    static void handleRefresh(ChooseCopyActivity activity) {
        // page is reset to 1, and page 1 is what gets requested. When that result arrives,
        // showResult moves page to 2.
        activity.page = 1;
        activity.employeeListPresenter.loadEmployees(1, activity.keyword);
    }

    static void handleLoadMore(ChooseCopyActivity activity) {
        // Asks for page, which the last showResult set to the page after the last one received.
        activity.employeeListPresenter.loadEmployees(activity.page, activity.keyword);
    }

    static boolean handleEditorAction(ChooseCopyActivity activity, TextView textView, int actionId, KeyEvent event) {
        boolean handled = true;
        // 3 is the search action of the soft keyboard
        if (actionId == 3 && activity.employeeAdapter != null) {
            // A new search starts over: the keyword, page and selection are reset and the old
            // items are dropped before page 1 is requested.
            activity.keyword = activity.searchEdit.getText().toString().trim();
            activity.page = 1;
            activity.selectedPosition = -1;
            activity.employeeAdapter.setSelectedPosition(-1);
            activity.employeeAdapter.getItems().clear();
            activity.stateView.setState(StateView.STATE_LOADING);
            activity.employeeListPresenter.loadEmployees(1, activity.keyword);
        } else {
            // Any other action returns false, so the editor handles it as usual.
            handled = false;
        }
        return handled;
    }

    static void handleClick(ChooseCopyActivity activity, View view) {
        // page only moves forward when a result arrives, so a retry asks again for the same page
        // that was not received.
        activity.employeeListPresenter.loadEmployees(activity.page, activity.keyword);
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void showResult(String response, int pageIndex) {
        JSONObject data = JSON.parseObject(response);
        // If handleResponse reports failure, the error text taken from the response is shown
        // instead of the list.
        if (CommonUtils.handleResponse(data, this)) {
            List<EmployeeListBean> employees = JsonUtils.parseList(data.getString("items"), EmployeeListBean.class);
            if (pageIndex == 1) {
                employeeAdapter.getItems().clear();
                selectedPosition = -1;
                employeeAdapter.setSelectedPosition(-1);
            }
            // For example, a result for page 2 sets page to 3, and the next load-more asks for
            // page 3.
            page = pageIndex + 1;
            employeeAdapter.getItems().addAll(employees);
            employeeAdapter.notifyDataSetChanged();

            // Later pages append, so the empty state appears only when the list holds nothing
            // after a page-1 result.
            if (employeeAdapter.getItems() != null && employeeAdapter.getItems().size() > 0) {
                // A page shorter than 15 is treated as the last one. A 15-item page keeps
                // load-more on, and a later 7-item page turns it off.
                if (employees.size() < 15) {
                    refreshRecyclerView.setHasLoadMore(false);
                } else {
                    refreshRecyclerView.setHasLoadMore(true);
                }
                stateView.setState(StateView.STATE_HIDDEN);
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(data));
        }
    }

    @Override
    public void showMessage(String message) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        // Adding "" turns a null message into the text "null" rather than passing null on.
        stateView.setMessage("" + message);
    }

    @Override
    public void showCount(int loadCount) {
        // A count of 1 ends the pull-to-refresh. Any other count ends the load-more footer.
        if(loadCount==1){
            refreshLayout.onRefreshComplete();
        }else{
            refreshRecyclerView.onLoadMoreComplete();
        }
        employeeAdapter.notifyDataSetChanged();
    }
}
