/*
 * Shows the current user's unchecked task list for one check task and opens the next screen when a
 * row is picked. onResume sends getUnCheckList through the CheckListPresenter built in initView,
 * and the presenter answers through the StatusCallback methods. A parsed non-empty list gets a
 * fresh CheckPlanListAdapter whose selections go to NoCheckStoreItemListener. checkTask, presenter
 * and stateView are package-private because the listener classes read them.
 */
package com.zalterix.cloud.frgment.check;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.CheckTaskBean;
import com.zalterix.cloud.check.adapter.CheckPlanListAdapter;
import com.zalterix.cloud.f.b.check.CheckListPresenter;
import com.zalterix.cloud.misc.callback.StatusCallback;
import com.zalterix.cloud.session.CheckDataRepository;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.StateView;

import java.util.List;

public class NoCheckStoreFragment extends LazyLoadFragment implements StatusCallback {

    /**
     * Request code used by NoCheckStoreItemListener when it starts the store choice screen for a
     * result.
     */
    public static final int REQUEST_CHOICE_STORE = 1;

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private CheckPlanListAdapter adapter;

    /**
     * Set only from the arguments in onCreate, so unless the fragment is built through newInstance
     * it stays null and onResume cannot read checkway or checktype.
     */
    CheckTaskBean checkTask;

    public static NoCheckStoreFragment newInstance(CheckTaskBean checkTaskBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", checkTaskBean);
        NoCheckStoreFragment fragment = new NoCheckStoreFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            checkTask = (CheckTaskBean) getArguments().getSerializable("bean");
        }
    }

    CheckListPresenter presenter;

    /**
     * Left empty because loading happens in onResume, so the list is requested again on every
     * resume, for example on return from a screen this fragment started.
     */
    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs presenter from initView and checkTask from onCreate to be set before the first
        // resume.
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getUnCheckList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        requestData.put("checkway", checkTask.getCheckway());
        requestData.put("checktype", checkTask.getChecktype());
        presenter.loadCheckList(requestData.toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_check_list_layout;
    }

    StateView stateView;

    @Override
    protected void initView() {
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        presenter = new CheckListPresenter(this);
        stateView.setOnRetryListener(NoCheckStoreRetryListener.create(this));
        // Expired saved check data is cleared each time the view is built.
        CheckDataRepository.deleteExpiredCheckData();
    }
    /**
     * Receives the raw response text: if CommonUtils.handleResponse accepts it, the items field is
     * parsed into CheckListBean rows, otherwise the response's error message goes to the
     * empty-data state.
     */
    @Override
    public void onError(String data) {
        LogUtil.info("checkListSuccess--" + data);
        JSONObject response = JSON.parseObject(data);
        if (CommonUtils.handleResponse(response, getActivity())) {
            stateView.setState(StateView.STATE_HIDDEN);
            String list = response.getString("items");
            List<CheckListBean> checkList = (List<CheckListBean>) JsonUtils.parseList(list, CheckListBean.class);
            if (checkList != null && checkList.size() > 0) {
                // Each accepted load builds a new adapter, so the old rows are replaced rather
                // than appended, and the listeners are rebound to it.
                adapter = new CheckPlanListAdapter(getActivity(), checkList, 1);
                recyclerView.setAdapter(adapter);
                bindListeners();
            } else {
                // 列表为空
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(response));
        }
    }

    /**
     * Shows the given text directly as the empty-data message, without parsing it.
     */
    @Override
    public void onSuccess(String response) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(response);
    }

    private void bindListeners() {
        adapter.setSelectListener(NoCheckStoreItemListener.create(this));
        stateView.setOnRetryListener(NoCheckStoreRetryListener.create(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
