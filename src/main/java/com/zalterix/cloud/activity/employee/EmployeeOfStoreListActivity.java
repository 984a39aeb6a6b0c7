/*
 * Lists the employees of one store and filters them locally by name as the user types. The store
 * arrives as a serialized StoreBean extra. Refresh and paging are turned off, so the list comes
 * from a single getUsersByStore request that loadEmployees builds and EmployeeDetailPresenter
 * sends. The OperationView callbacks showSuccess and showFailure report the outcome. The employees
 * field keeps the unfiltered reply, and the text watcher reads it on every change to give the
 * adapter either that list or a filtered copy.
 */
package com.zalterix.cloud.activity.employee;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.support.v7.widget.LinearLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.EmployeeOfStoreAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.employee.presenter.EmployeeDetailPresenter;
import com.zalterix.cloud.callback.staff.OperationView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.List;

public class EmployeeOfStoreListActivity extends BaseActivity implements OperationView {
    /**
     * Intent extra key for the StoreBean; initView needs it before the adapter and the request can
     * be built.
     */
    public static final String EXTRA_STORE = "extras.Store";
    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView recyclerView;
    private ClearEditText searchEdit;
    StateView stateView; //状态
    EmployeeOfStoreAdapter adapter;
    private StoreBean store;
    private EmployeeDetailPresenter presenter;
    /**
     * Unfiltered result of the last successful load; it starts empty, so typing before the reply
     * filters nothing.
     */
    private List<EmployeeOfStoreBean> employees = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_listview_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("\u5458\u5de5\u4fe1\u606f", true);

        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        recyclerView = (RefreshRecyclerView) findView(R.id.refreshListView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        stateView = (StateView) findView(R.id.stateView);

        // The whole store list arrives in one reply, so neither the refresh gesture nor load-more
        // is offered.
        refreshLayout.setEnabled(false);
        recyclerView.setHasLoadMore(false);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        store = (StoreBean) getIntent().getExtras().getSerializable(EXTRA_STORE);

        adapter = new EmployeeOfStoreAdapter(this, store.getStorename());

        searchEdit.setHint("\u641c\u7d22\u5458\u5de5\u59d3\u540d");
        recyclerView.setAdapter(adapter);

        presenter = new EmployeeDetailPresenter(this);

        loadEmployees();
    }

    @Override
    protected void initData() {
        adapter.setOnItemClickListener(EmployeeOfStoreItemListener.create(this));

        stateView.setOnRetryListener(EmployeeOfStoreClickListener.create(this));

        searchEdit.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A blank query gives the adapter the unfiltered list itself. Otherwise each bean
                // whose name contains the typed text, compared case-sensitively, is copied into a
                // new list. Example: with names Ann and Bob, typing nn shows only Ann, and
                // clearing the box shows both again.
                List<EmployeeOfStoreBean> temp = new ArrayList<>();
                if (StringUtils2.isBlank(s)) {
                    temp = employees;
                } else {
                    temp.clear();
                    for (EmployeeOfStoreBean bean : employees) {
                        if (bean.getUsername().contains(s)) {
                            temp.add(bean);
                        }
                    }
                }
                if (adapter != null) {
                    adapter.setItems(temp);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    void onEmployeeItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Uses the holder's current adapter position and the adapter's items, which after
        // filtering can be a subset of employees.
        EmployeeOfStoreBean bean = (EmployeeOfStoreBean) adapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("exteas.emId", bean.getUseruid());
            openActivity(EmployeeDetailActivity.class, bundle);
        }
    }

    /**
     * Retry shows the loading state and repeats the same store request.
     */
    void onClick(View view) {
        stateView.setState(StateView.STATE_LOADING);
        loadEmployees();
    }

    final void loadEmployees() {
        // The common request envelope carries the action name and the signed-in user's code and
        // token. The store id is added as storeuid before the JSON is serialized as a string for
        // the presenter.
        JSONObject json = RequestData.getInstance().getCommRequestData("getUsersByStore", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        json.put("storeuid", store.getStoreuid());
        presenter.loadEmployeeDetail(json.toString());
    }

    @Override
    public void showSuccess(String result) {
        JSONObject json = JSON.parseObject(result);
        if (CommonUtils.handleResponse(json, this)) {
            employees = JsonUtils.parseList(json.getString("items"), EmployeeOfStoreBean.class);
            // A null parse becomes an empty list, so the text watcher can still iterate employees.
            if (employees == null) {
                employees = new ArrayList<>();
            }
            // A non-empty list goes into the adapter and hides the state view; an empty one shows
            // the empty state with a fixed message.
            if (employees != null && employees.size() > 0) {
                stateView.setState(StateView.STATE_HIDDEN);
                adapter.addAll(employees);
            } else {
                stateView.setMessage("\u6682\u65e0\u6570\u636e");
                stateView.setState(StateView.STATE_EMPTY);
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(json));
        }
    }

    @Override
    public void showFailure(String message) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
    }

}
