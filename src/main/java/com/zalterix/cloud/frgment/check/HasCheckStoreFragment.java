/*
 * Lists the stores already checked for one check task. The task arrives as a serialized argument.
 * Each onResume sends a getCheckedList request with the user id and the task's checkway and
 * checktype, and handleClick sends the same request after switching to the loading state. onError
 * turns the response's items into a new CheckPlanListAdapter, an empty state or an error message,
 * while lazyLoad does nothing.
 */
package com.zalterix.cloud.frgment.check;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.check.adapter.CheckPlanListAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.CheckTaskBean;
import com.zalterix.cloud.f.b.check.CheckListPresenter;
import com.zalterix.cloud.misc.callback.StatusCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

/**
 * description:已巡店店铺列表
 */
public class HasCheckStoreFragment extends LazyLoadFragment implements StatusCallback {

    //UI
    StateView stateView;//状态
    private RecyclerView recyclerView;//列表
    //Adapter
    private CheckPlanListAdapter listAdapter;
    //Presenter
    CheckListPresenter presenter;
    /**
     * Read in onCreate; onResume and handleClick dereference it, so the fragment must come from
     * newInstance with a non-null task.
     */
    CheckTaskBean checkTask;

    public static HasCheckStoreFragment newInstance(CheckTaskBean checkTask) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", checkTask);
        HasCheckStoreFragment hasCheckStoreFragment = new HasCheckStoreFragment();
        hasCheckStoreFragment.setArguments(bundle);
        return hasCheckStoreFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            checkTask = (CheckTaskBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back to this page refreshes the list; presenter must
        // already exist, which needs initView to have run first.
        JSONObject request = RequestData.getInstance().getCommRequestData("getCheckedList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        request.put("useruid", UserStore.getCurrentUser().getUseruid());
        request.put("checkway", checkTask.getCheckway());
        request.put("checktype", checkTask.getChecktype());
        presenter.loadCheckList(request.toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_list_layout;
    }

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        // Starts hidden rather than loading; only handleClick switches to the loading state before
        // a request.
        stateView.setState(StateView.STATE_HIDDEN);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        presenter = new CheckListPresenter(this);
        //重试时重新加载列表
        stateView.setOnRetryListener(HasCheckStoreClickListener.create(this));
    }

    static void handleClick(HasCheckStoreFragment fragment, View v) {
        // Sends the same request as onResume, but shows the loading state first.
        fragment.stateView.setState(StateView.STATE_LOADING);
        JSONObject request = RequestData.getInstance().getCommRequestData("getCheckedList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        request.put("useruid", UserStore.getCurrentUser().getUseruid());
        request.put("checkway", fragment.checkTask.getCheckway());
        request.put("checktype", fragment.checkTask.getChecktype());
        fragment.presenter.loadCheckList(request.toString());
    }

    @Override
    public void onError(String s) {
        LogUtil.info("checkListSuccess--1->" + s);
        JSONObject jsonObject = JSON.parseObject(s);
        if (CommonUtils.handleResponse(jsonObject, getActivity())) {
            stateView.setState(StateView.STATE_HIDDEN);
            // The "items" field is read as a string and parsed into CheckListBean. A null or empty
            // result replaces the hidden state just set with the empty message.
            List<CheckListBean> listBeen = JsonUtils.parseList(jsonObject.getString("items"), CheckListBean.class);
            if (listBeen != null && listBeen.size() > 0) {
                // A new adapter is created for every response. The last argument 2 is passed
                // through unchanged to CheckPlanListAdapter.
                listAdapter = new CheckPlanListAdapter(getActivity(), listBeen, 2);
                recyclerView.setAdapter(listAdapter);
                setupListeners();
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(jsonObject));
        }

    }

    @Override
    public void onSuccess(String s) {
        // Shows the given text as-is in the empty-data state, without parsing it.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(s);
    }

    private void setupListeners() {
    }
}
