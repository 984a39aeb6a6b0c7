/*
 * Shows the participants of one check plan in a three-column grid. lazyLoad builds a
 * CheckOptionPresenter and sends getPlanUserList with the plan's puid. The presenter reports back
 * through the ToggleCallback methods, which either fill ParticipantAdapter or switch the state
 * view to an empty or error state. Pull-to-refresh and load-more are turned off, so the retry
 * click in ParticipantsRetryListener is the only way to request again.
 */
package com.zalterix.cloud.frgment.check;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.ParticpantsBean;
import com.zalterix.cloud.check.adapter.ParticipantAdapter;
import com.zalterix.cloud.f.b.check.CheckOptionPresenter;
import com.zalterix.cloud.misc.callback.ToggleCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;
import com.zalterix.refreshlib.view.RefreshRecyclerView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.List;

public class ParticipantsFragment extends LazyLoadFragment implements ToggleCallback {
    private RefreshRecyclerView refreshRecyclerView;
    private SwipeRefreshLayoutAndMore refreshLayout;
    /**
     * Package-private so ParticipantsRetryListener can set the loading state.
     */
    StateView stateView;

    private CheckOptionPresenter presenter;
    private ParticipantAdapter adapter;

    /**
     * Read from the arguments in onCreate; lazyLoad reads its puid, so the fragment has to be made
     * through newInstance.
     */
    private CheckListBean checkListBean;

    public static ParticipantsFragment newInstance(CheckListBean checkListBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", checkListBean);
        ParticipantsFragment fragment = new ParticipantsFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            checkListBean = (CheckListBean) getArguments().getSerializable("bean");
        }
    }

    @Override
    protected void lazyLoad() {
        // A new presenter is built on every call, including each retry, before the request goes
        // out.
        presenter = new CheckOptionPresenter(this);

        JSONObject requestData = RequestData.getInstance().getCommRequestData("getPlanUserList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("puid", checkListBean.getPuid());
        presenter.loadCheckOptions(requestData.toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.refresh_recycle_without_search_layout;
    }

    @Override
    protected void initView() {
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshRecyclerView = (RefreshRecyclerView) findView(R.id.refreshRecycle);
        stateView = (StateView) findView(R.id.stateView);

        refreshRecyclerView.setLayoutManager(new FullyGridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        // With refresh and load-more disabled, the grid is filled only by the request from
        // lazyLoad.
        refreshLayout.setEnabled(false);
        refreshRecyclerView.setHasLoadMore(false);
        adapter = new ParticipantAdapter(getActivity());
        refreshRecyclerView.setAdapter(adapter);

        stateView.setOnRetryListener(ParticipantsRetryListener.create(this));
    }
    /**
     * Receives the raw response; when CommonUtils.handleResponse accepts it, the items field is
     * parsed into ParticpantsBean rows.
     */
    @Override
    public void onError(String data) {
        JSONObject response = JSON.parseObject(data);
        if (CommonUtils.handleResponse(response, getActivity())) {
            List<ParticpantsBean> beanList = (List<ParticpantsBean>) JsonUtils.parseList(response.getString("items"), ParticpantsBean.class);
            if (beanList != null && beanList.size() > 0) {
                stateView.setState(StateView.STATE_HIDDEN);
                // addAll adds to the adapter created in initView, then notifyDataSetChanged
                // redraws the grid with the new rows.
                adapter.addAll(beanList);
                adapter.notifyDataSetChanged();
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            // Concatenating with an empty string makes a null error message show as the text null
            // instead of passing null to setMessage.
            stateView.setMessage("" + CommonUtils.getErrorMessage(response));
        }
    }

    /**
     * Shows the given text as the empty-data message without parsing it.
     */
    @Override
    public void onSuccess(String response) {
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(response);
    }
}
