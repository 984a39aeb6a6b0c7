/*
 * Lets the user pick stores for a selective check plan and submit the choice. lazyLoad sends
 * getSelectiveStoreList through CheckInfoPresenter. An accepted response becomes beanList, rows
 * already among the plan's stores or with a positive empuid are preselected, and a
 * CheckStoreAdapter shows them. selectedPositions holds indexes into beanList and is toggled by
 * SpecialStoreItemListener. SpecialStoreSubmitListener sends selectStores through the same
 * presenter, and onWarning closes the screen.
 */
package com.zalterix.cloud.frgment.check;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.check.CheckListBean;
import com.zalterix.cloud.bean.check.CheckSelectStoreBean;
import com.zalterix.cloud.check.adapter.CheckStoreAdapter;
import com.zalterix.cloud.dialog.LoadingDialog;
import com.zalterix.cloud.f.b.check.CheckInfoPresenter;
import com.zalterix.cloud.misc.callback.MultiCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SpecialStoreFragment extends LazyLoadFragment implements MultiCallback {
    private RecyclerView recyclerView;
    private Button sureButton;
    StateView stateView;
    CheckListBean checkListBean;
    CheckInfoPresenter presenter;
    private CheckStoreAdapter adapter;
    /**
     * Rows of the last accepted response; indexes in selectedPositions refer to positions in this
     * list.
     */
    List<CheckSelectStoreBean> beanList = new ArrayList<>();
    /**
     * Shown by SpecialStoreSubmitListener during submission and dismissed in onWarning.
     */
    LoadingDialog loadingDialog2;
    /**
     * Created in initView, so it is null before the view exists; the submit listener checks for
     * that.
     */
    HashSet<Integer> selectedPositions;

    public static SpecialStoreFragment newInstance(CheckListBean checkListBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", checkListBean);
        SpecialStoreFragment fragment = new SpecialStoreFragment();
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
        // A new presenter is built on each call, so a retry replaces the one the submit listener
        // will use.
        presenter = new CheckInfoPresenter(this);
        JSONObject requestData = RequestData.getInstance().getCommRequestData("getSelectiveStoreList", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        requestData.put("useruid", UserStore.getCurrentUser().getUseruid());
        requestData.put("puid", checkListBean.getPuid());
        presenter.loadCheckInfo(requestData.toString());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special_store_layout;
    }

    @Override
    protected void initView() {
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        sureButton = (Button) findView(R.id.sureButton);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        // Starts empty each time initView runs; markPreselected and the item listener fill it.
        selectedPositions = new HashSet<>();
        loadingDialog2 = new LoadingDialog(getActivity());
        stateView.setOnRetryListener(SpecialStoreRetryListener.create(this));
    }

    /**
     * Called only after a non-empty list loads, so the submit button has no listener before that.
     * The retry listener is also bound in initView.
     */
    private void bindListeners() {
        if (null != adapter) {
            adapter.setOnStoreCheckedListener(SpecialStoreItemListener.create(this));
        }
        sureButton.setOnClickListener(SpecialStoreSubmitListener.create(this));
        stateView.setOnRetryListener(SpecialStoreRetryListener.create(this));
    }
    /**
     * Marks a row when its store matches any checked store by uid, or when its empuid is above
     * zero. Every source row is examined. Adds to selectedPositions without clearing it first.
     */
    private List<CheckSelectStoreBean> markPreselected(List<CheckSelectStoreBean> sources) {
        // If the plan has no stores (null or empty), no row is preselected, not even one with a
        // positive empuid, and sources comes back unchanged.
        List<CheckListBean.CheckStoresBean> checkedStores = checkListBean.getStores();
        if (null != checkedStores && checkedStores.size() > 0) {
            if (sources.size() >= checkedStores.size()) {
                for (int i = 0; i < sources.size(); i++) {
                    CheckSelectStoreBean bean = sources.get(i);
                    boolean checked = false;
                    for (CheckListBean.CheckStoresBean store : checkedStores) {
                        // A row matches when its storeuid equals any plan store uid. For example,
                        // plan stores 5 and 9 match a row with storeuid 9 at index 2, so 2 is
                        // added to selectedPositions.
                        if (store.getStoreuid() == bean.getStoreuid()) {
                            checked = true;
                        }
                    }
                    // A positive empuid preselects the row even when no plan store matches it.
                    if (checked || bean.getEmpuid() > 0) {
                        selectedPositions.add(i);
                        bean.setSelect(true);
                        // The bean is marked in place and stored back at index i, so the list
                        // keeps its order and size.
                        sources.set(i, bean);
                    }
                }
            } else {
                // Same test and loop bound as the branch above.
                for (int i = 0; i < sources.size(); i++) {
                    CheckSelectStoreBean bean = sources.get(i);
                    boolean checked = false;
                    for (CheckListBean.CheckStoresBean store : checkedStores) {
                        if (store.getStoreuid() == bean.getStoreuid()) {
                            checked = true;
                        }
                    }
                    if (checked || bean.getEmpuid() > 0) {
                        selectedPositions.add(i);
                        bean.setSelect(true);
                        sources.set(i, bean);
                    }
                }
            }
        }
        return sources;
    }
    /**
     * Receives the raw response; when CommonUtils.handleResponse accepts it, items replaces
     * beanList, and a non-empty list is preselected, shown through a new adapter and given its
     * listeners.
     */
    @Override
    public void onError(String data) {
        JSONObject response = JSON.parseObject(data);
        if (CommonUtils.handleResponse(response, getActivity())) {
            // beanList is reassigned here, possibly to null, before the size check; an empty or
            // null result leaves the submit button without a listener.
            beanList = JsonUtils.parseList(response.getString("items"), CheckSelectStoreBean.class);
            if (null != beanList && beanList.size() > 0) {
                stateView.setState(StateView.STATE_HIDDEN);
                beanList = markPreselected(beanList);
                adapter = new CheckStoreAdapter(getActivity(), beanList);
                recyclerView.setAdapter(adapter);
                bindListeners();
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            stateView.setMessage(CommonUtils.getErrorMessage(response));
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

    /**
     * Handles the reply to a submission: closes the loading dialog, shows a success toast and
     * finishes the hosting activity.
     */
    @Override
    public void onWarning(String info) {
        loadingDialog2.dismiss();
        Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();
        getActivity().finish();
    }

    /**
     * Shows the given text as a short toast; prefixing an empty string turns null into the text
     * null.
     */
    @Override
    public void onNotice(String info) {
        Toast.makeText(getActivity(), "" + info, Toast.LENGTH_SHORT).show();
    }

    /**
     * @param checkedStores 待拼接的数据 list
     * @param space         参数之间的分隔
     * @return 拼接后的字符串
     */
    String joinStoreUids(List<CheckSelectStoreBean> checkedStores, char space) {
        // Appends each store uid in list order, with the separator between uids but not after the
        // last. Uids 11, 12 and 13 with ',' give 11,12,13, and an empty list gives an empty
        // string.
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < checkedStores.size(); i++) {
            if (i == checkedStores.size() - 1) {
                result.append(checkedStores.get(i).getStoreuid());
            } else {
                result.append(checkedStores.get(i).getStoreuid()).append(space);
            }
        }
        return result.toString();
    }
}
