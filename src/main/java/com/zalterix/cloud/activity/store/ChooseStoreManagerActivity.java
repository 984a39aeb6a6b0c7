/*
 * Lets the user pick one employee of a store and hands that pick back to the caller as an activity
 * result. initView reads the flag, store id and clerk id extras, sets up a list that loads only
 * once, and asks EmployeeDetailPresenter for the store's users. showSuccess parses the users,
 * keeps a subset chosen by the flag, fills the adapter and preselects the row whose user id equals
 * the clerk id. onItemChosen moves selectedPosition and the adapter highlight together. The
 * title-bar action returns the bean at selectedPosition with RESULT_OK.
 */
package com.zalterix.cloud.activity.store;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.zalterix.cloud.R;
import com.zalterix.cloud.store.adapter.EmployeeChooseAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;
import com.zalterix.cloud.employee.presenter.EmployeeDetailPresenter;
import com.zalterix.cloud.callback.staff.OperationView;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ChooseStoreManagerActivity extends BaseActivity implements OperationView {

    private SwipeRefreshLayoutAndMore refreshLayout;
    private RefreshRecyclerView refreshRecycler;
    private StateView stateView;

    /**
     * Index into the adapter's items of the current pick; -1 means nothing is picked, and the
     * confirm action rejects that with a toast.
     */
    EmployeeChooseAdapter adapter;
    int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    private EmployeeDetailPresenter presenter;
    private long storeId;
    private long clerkId;

    private List<EmployeeOfStoreBean> managers = new ArrayList<>();

    /**
     * 0 keeps only entries passing ChooseStoreManagerFilter, and any other value keeps everyone
     * but the logged-in user; it also picks the title.
     */
    private int flag = 0;

    @Override
    protected void initView() {

        // Bundle getters return 0 for a missing key, so without a flag extra the activity runs in
        // the flag 0 mode.
        flag = getIntent().getExtras().getInt("flag");

        setTitleBar(flag == 0 ? "选择店长" : "选择替班人", true);
        storeId = getIntent().getExtras().getLong("storeid");
        clerkId = getIntent().getExtras().getLong("clerkid");

        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecycler = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);

        // Pull-to-refresh and load-more are both off because the user list is requested once,
        // here, and never paged.
        refreshLayout.setEnabled(false);
        refreshRecycler.setHasLoadMore(false);
        refreshRecycler.setLayoutManager(new LinearLayoutManager(this));

        presenter = new EmployeeDetailPresenter(this);

        adapter = new EmployeeChooseAdapter(this);
        refreshRecycler.setAdapter(adapter);

        requestManagers();
    }

    @Override
    protected void initData() {
        titleBar.setAction(new TitleBar.TitleBarAction("确定") {

            @Override
            public void onClick(View v) {

                if (ChooseStoreManagerActivity.this.selectedPosition == -1) {
                    Toast.makeText(ChooseStoreManagerActivity.this, "请选择", Toast.LENGTH_SHORT).show();
                } else {

                    Intent intent = new Intent();
                    // selectedPosition is valid here because only onItemChosen or the preselect
                    // loop over the list that filled the adapter sets it; the bean must be
                    // Serializable for this cast to work.
                    intent.putExtra("bean", (Serializable) ChooseStoreManagerActivity.this.adapter.getItems().get(ChooseStoreManagerActivity.this.selectedPosition));
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }

            }
        });

        adapter.setOnItemClickListener(ChooseStoreManagerItemClickListener.of(this));
    }

    /**
     * Keeping selectedPosition and the adapter's chosen index in step makes the highlighted row
     * the one the confirm action returns.
     */
    static void onItemChosen(ChooseStoreManagerActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        activity.selectedPosition = position;
        activity.adapter.setChosenIndex(position);
    }

    private void requestManagers() {

        // Common request for the getUsersByStore call, signed with the current user's code and
        // token; storeuid then narrows it to this store.
        com.alibaba.fastjson.JSONObject data = RequestData.getInstance().getCommRequestData("getUsersByStore", UserStore.getCurrentUser().getEnCode(),
                UserStore.getCurrentUser().getToken());

        data.put("storeuid", storeId);

        presenter.loadEmployeeDetail(data.toString());
    }

    @Override
    public void showSuccess(String json) {
        com.alibaba.fastjson.JSONObject jsonObject = com.alibaba.fastjson.JSON.parseObject(json);
        if (CommonUtils.handleResponse(jsonObject, this)) {

            this.managers = JsonUtils.parseList(jsonObject.getString("items"), EmployeeOfStoreBean.class);

            if (managers != null && managers.size() > 0) {
                stateView.setState(StateView.STATE_HIDDEN);

                // The filtered list replaces managers, so the positions found below index the same
                // rows the adapter shows.
                if (flag == 0) {
                    this.managers = filterByPosition(this.managers);
                } else {
                    this.managers = filterExcludingSelf(this.managers);
                }
                adapter.addAll(managers);

                // The adapter started empty and is filled once, so list index i is also adapter
                // position i. If several users match clerkId the last one wins, and if none
                // matches, selectedPosition stays -1.
                for (int i = 0; i < managers.size(); i++) {

                    if (managers.get(i).getUseruid() == clerkId) {
                        selectedPosition = i;
                    }
                }

                adapter.setChosenIndex(selectedPosition);

            } else {
                stateView.setMessage("暂无数据");
                stateView.setState(StateView.STATE_EMPTY);
            }

        } else {
            // handleResponse returning false means the server reported an error, and its message
            // is shown in place of the list.
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(jsonObject));
        }
    }

    @Override
    public void showFailure(String msg) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(msg);
    }

    private List<EmployeeOfStoreBean> filterByPosition(List<EmployeeOfStoreBean> next) {
        // The raw List cast lets the collected result be returned as List<EmployeeOfStoreBean>;
        // the filter keeps the input order.
        return (List) com.annimon.stream.Stream.of(next)
                .filter(ChooseStoreManagerFilter.getInstance())
                .collect(com.annimon.stream.Collectors.toList());

    }

    // Keeps only employees whose position is store manager.
    static boolean isStoreManager(EmployeeOfStoreBean bean) {
        return bean.getPostion() == 2L;
    }

    // Keeps everyone except the logged-in user.
    static boolean isNotCurrentUser(EmployeeOfStoreBean bean) {
        return bean.getUseruid() != UserStore.getCurrentUser().getUseruid();
    }

    private List<EmployeeOfStoreBean> filterExcludingSelf(List<EmployeeOfStoreBean> next) {
        return (List) com.annimon.stream.Stream.of(next)
                .filter(ChooseStoreManagerOtherUserFilter.getInstance())
                .collect(com.annimon.stream.Collectors.toList());
    }


}
