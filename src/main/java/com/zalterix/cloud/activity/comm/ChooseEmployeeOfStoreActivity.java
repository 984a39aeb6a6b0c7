/*
 * Lists the employees of one store, with the store id and screen title taken from intent extras,
 * and returns the tapped employee as an activity result under "bean". requestEmployees builds a
 * getUsersByStore request from the current user's credentials plus the store id. It hands this to
 * EmployeeDetailPresenter, which answers through showSuccess or showFailure. Both the first load
 * in initView and the state view's retry go through requestEmployees. A tap finishes the screen at
 * once, with no separate confirm step.
 */
package com.zalterix.cloud.activity.comm;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.EmployeeOfStoreAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;
import com.zalterix.cloud.callback.staff.OperationView;
import com.zalterix.cloud.employee.presenter.EmployeeDetailPresenter;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class ChooseEmployeeOfStoreActivity extends BaseActivity implements OperationView {

    public static final String EXTRA_STORE_ID = "extras.storeid";
    public static final String EXTRA_TITLE = "extras.Title";

    private RecyclerView recyclerView;
    private StateView stateView;

    EmployeeOfStoreAdapter employeeOfStoreAdapter;

    private EmployeeDetailPresenter employeeDetailPresenter;
    private long storeId;
    /**
     * Replaced by the parsed list on every successful response. The null check in showSuccess
     * covers a parse that yields null.
     */
    private List<EmployeeOfStoreBean> employees = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recyclerview_layout;
    }

    @Override
    protected void initView() {
        // getExtras() must be non-null here. A missing title gives null, and a missing store id
        // gives 0.
        String title = getIntent().getExtras().getString(EXTRA_TITLE);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        setTitleBar(title, true);

        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter also gets a store name, read from SpUtils under sp_storename rather than
        // from the intent.
        employeeOfStoreAdapter = new EmployeeOfStoreAdapter(this, SpUtils.getString("sp_storename"));
        recyclerView.setAdapter(employeeOfStoreAdapter);

        employeeDetailPresenter = new EmployeeDetailPresenter(this);
        requestEmployees();

    }

    final void requestEmployees() {
        // UserStore.getCurrentUser() must return a user here. Its encode and token go into the
        // common request data, and storeuid is added afterwards.
        JSONObject map = RequestData.getInstance().getCommRequestData("getUsersByStore", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        map.put("storeuid",storeId);
        employeeDetailPresenter.loadEmployeeDetail(map.toString());
    }

    @Override
    protected void initData() {

        employeeOfStoreAdapter.setOnItemClickListener(ChooseEmployeeOfStoreItemListener.create(this));
        stateView.setOnRetryListener(ChooseEmployeeOfStoreClickListener.create(this));



    }

    @Override
    public void showSuccess(String responseBodyString) {
        JSONObject data = JSON.parseObject(responseBodyString);
        if (CommonUtils.handleResponse(data,this)){
            employees = JsonUtils.parseList(data.getString("items"), EmployeeOfStoreBean.class);
            // A null parse result and an empty items array both end in the empty state.
            if(employees!=null&&employees.size()>0){
                stateView.setState(StateView.STATE_HIDDEN);
                // addAll appends, so these items are added to whatever the adapter already holds.
                employeeOfStoreAdapter.addAll(employees);
            }else {
                stateView.setMessage("暂无数据");
                stateView.setState(StateView.STATE_EMPTY);
            }
        }else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(data));
        }
    }

    @Override
    public void showFailure(String message) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(message);
    }

    static void handleItemClick(ChooseEmployeeOfStoreActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        // The row comes from holder.getAdapterPosition(), not from the position argument, so it
        // reflects where the holder sits in the adapter now.
        EmployeeOfStoreBean bean = activity.employeeOfStoreAdapter.getItems().get(holder.getAdapterPosition());
        // A null entry leaves the screen open.
        if (bean != null) {
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

    static void handleClick(ChooseEmployeeOfStoreActivity activity, View view) {
        // Retry sends the same request again for the same store.
        activity.requestEmployees();
    }
}
