/*
 * Browses an area tree, starting from the AreaBean passed under AREA_KEY. Each area visited sends
 * two requests through StaffTreePresenter: getAreasByParent, whose reply onSubmit shows as child
 * areas, and getUsersByArea, whose reply onConfirm shows as members. When an area has no children,
 * onSubmit falls back to getStoresByArea for selectedArea, and onApprove shows those stores in
 * place of the area list. The horizontal path list records each area stepped into; tapping a path
 * entry or the start-area title rewinds the screen to that area.
 */
package com.zalterix.cloud.activity.employee;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.AreaListAdapter;
import com.zalterix.cloud.adapter.employee.AreaMemberAdapter;
import com.zalterix.cloud.adapter.employee.ChildAreaAdapter;
import com.zalterix.cloud.adapter.employee.StoreListAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.employee.presenter.StaffTreePresenter;
import com.zalterix.cloud.callback.staff.StaffActionView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 区域树人员信息
 */
public class PersonnelInfoActivity extends BaseActivity implements StaffActionView {

    /**
     * The starting AreaBean must be passed under this key, because initView reads it without any
     * check.
     */
    public static final String AREA_KEY = "extras.Area";

    private RecyclerView pathRecyclerView;       //区域列表
    StateView pathStateView;
    private StateView storeStateView;       //中间区域progressbar
    private TextView areaTextView;          //当前区域名字
    ImageView personArrowView;              //人员列表右箭头
    ImageView areaArrowView;                //区域列表右箭头
    ImageView pathArrowView;                //树列表箭头
    NoScrollListView memberListView;
    NoScrollListView areaListView;          //区域列表
    NoScrollListView storeListView;         //门店列表
    private RelativeLayout subAreaLayout;
    private RelativeLayout areaLayout;      //人员布局

    private AreaListAdapter subAreaAdapter;
    /**
     * Non-null only while the section shows stores. onApprove sets it, onSubmit clears it when
     * sub-areas arrive, and onSubAreaClick uses it to choose which list to toggle.
     */
    StoreListAdapter storeAdapter;
    /**
     * Backs the path list. The click handlers below edit its item list in place and then redraw
     * it.
     */
    ChildAreaAdapter pathAdapter;
    private AreaMemberAdapter memberAdapter;

    private StaffTreePresenter presenter;

    /**
     * The starting area from the intent. The start title and the retry action always return here.
     */
    AreaBean area;
    List<AreaBean> pathAreas = new ArrayList<>();
    /**
     * The area whose stores loadStores asks for. Path and sub-area taps set it; until one happens
     * it is null.
     */
    AreaBean selectedArea;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_person_info_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("人员信息", true);
        area = (AreaBean) getIntent().getExtras().getSerializable(AREA_KEY);
        pathRecyclerView = (RecyclerView) findView(R.id.recyclerView);
        areaTextView = (TextView) findView(R.id.areaTextView);
        areaLayout = (RelativeLayout) findView(R.id.areaLayout);
        personArrowView = (ImageView) findView(R.id.personArrowView);
        memberListView = (NoScrollListView) findView(R.id.memberListView);
        subAreaLayout = (RelativeLayout) findView(R.id.subAreaLayout);
        areaArrowView = (ImageView) findView(R.id.areaArrowView);
        areaListView = (NoScrollListView) findView(R.id.areaListView);
        pathArrowView = (ImageView) findView(R.id.arrowView);
        pathStateView = (StateView) findView(R.id.stateView);
        storeStateView = (StateView) findView(R.id.areaStateView);
        storeListView = (NoScrollListView) findView(R.id.storeListView);

        // A horizontal, non-reversed layout, so the path reads left to right from the start area.
        pathRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        pathAdapter = new ChildAreaAdapter(this);
        pathRecyclerView.setAdapter(pathAdapter);
        areaTextView.setText(area.getAreaname());

        presenter = new StaffTreePresenter(this);
        // Loads the start area's children and members. selectedArea is still null here, so a start
        // area with no children falls back to area in onSubmit.
        loadSubAreas(area);
        loadMembers(area);
    }

    @Override
    protected void initData() {

        pathAdapter.setOnItemClickListener(PersonnelInfoPathItemListener.create(this));

        // 回到起始区域
        areaTextView.setOnClickListener(PersonnelInfoStartAreaClickListener.create(this));

        pathStateView.setOnRetryListener(PersonnelInfoRetryClickListener.create(this));

        areaListView.setOnItemClickListener(PersonnelInfoSubAreaItemClickListener.create(this));

        storeListView.setOnItemClickListener(PersonnelInfoStoreItemClickListener.create(this));
        // 展开/收起人员列表
        areaLayout.setOnClickListener(PersonnelInfoMemberListClickListener.create(this));
        // 已加载门店时展开/收起门店列表，否则展开/收起区域列表
        subAreaLayout.setOnClickListener(PersonnelInfoSubAreaClickListener.create(this));
        memberListView.setOnItemClickListener(PersonnelInfoMemberItemClickListener.create(this));
    }

    /**
     * Rewinds the path to the tapped entry: it shows loading, selects the entry and reloads its
     * children and members, then removes every later entry. The size is read first and removal
     * runs from the end, so earlier indices stay valid. For example, with 4 entries and a tap on
     * position 1, indices 3 and then 2 are removed, leaving 2.
     */
    void onPathItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        int size = pathAdapter.getItems().size();
        pathStateView.setState(StateView.STATE_LOADING);
        selectedArea = pathAdapter.getItems().get(position);
        loadSubAreas(pathAdapter.getItems().get(position));
        loadMembers(pathAdapter.getItems().get(position));
        LogUtil.info("PersonnelInfoActivity---" + pathAdapter.getItems().get(position).getAreaname() + "  "
                + pathAdapter.getItems().get(position).getAreauid());
        // 移除点击位置之后的路径
        for (int i = size - 1; i > position; i--) {
            pathAdapter.getItems().remove(i);
        }
        pathAdapter.notifyDataSetChanged();
    }

    /**
     * Resets to the start area: hides the path arrow, empties the path and reloads the start area.
     * selectedArea keeps its last value.
     */
    void onStartAreaClick(View v) {
        pathArrowView.setVisibility(View.GONE);
        pathAreas.clear();
        pathAdapter.getItems().clear();
        pathAdapter.notifyDataSetChanged();
        loadSubAreas(area);
        loadMembers(area);
    }

    /**
     * Retry reloads the start area rather than the area that failed, and leaves the path list
     * unchanged.
     */
    void onRetryClick(View view) {
        loadSubAreas(area);
        loadMembers(area);
    }

    /**
     * Shows the path arrow and selects the tapped child. It appends the child and loads its
     * children and members only if the path does not already contain it, as judged by AreaBean's
     * equals. Tapping an area already in the path only changes selectedArea.
     */
    void onSubAreaItemClick(AdapterView<?> parent, View view, int position, long id) {
        AreaBean item = (AreaBean) parent.getAdapter().getItem(position);
        if (item != null) {
            pathArrowView.setVisibility(View.VISIBLE);
            selectedArea = item;
            if (!pathAdapter.getItems().contains(item)) {
                pathStateView.setState(StateView.STATE_LOADING);
                pathAdapter.getItems().add(item);
                pathAdapter.notifyDataSetChanged();
                loadSubAreas(item);
                loadMembers(item);
            }
        }
    }

    /**
     * Opens the store's employee list, passing the whole StoreBean under "extras.Store".
     */
    void onStoreItemClick(AdapterView<?> parent, View view, int position, long id) {
        StoreBean item = (StoreBean) parent.getAdapter().getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("extras.Store", item);
            openActivityWithBundle(EmployeeOfStoreListActivity.class, bundle);
        }
    }

    void onMemberListClick(View v) {
        if (memberListView.getVisibility() == View.VISIBLE) {
            memberListView.setVisibility(View.GONE);
            personArrowView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            memberListView.setVisibility(View.VISIBLE);
            personArrowView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    /**
     * One header serves two lists. While stores are loaded it toggles the store list; otherwise it
     * toggles the sub-area list. The same arrow animates in both cases.
     */
    void onSubAreaClick(View v) {
        if (storeAdapter != null) {
            if (storeListView.getVisibility() == View.VISIBLE) {
                storeListView.setVisibility(View.GONE);
                areaArrowView.startAnimation(CommonUtils.createCollapseAnimation());
            } else {
                storeListView.setVisibility(View.VISIBLE);
                areaArrowView.startAnimation(CommonUtils.createExpandAnimation());
            }
        } else if (areaListView.getVisibility() == View.VISIBLE) {
            areaListView.setVisibility(View.GONE);
            areaArrowView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            areaListView.setVisibility(View.VISIBLE);
            areaArrowView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    /**
     * Opens employee detail with the member's useruid under "exteas.emId". A null item is ignored.
     */
    void onMemberItemClick(AdapterView<?> parent, View view, int position, long id) {
        EmployeeOfStoreBean item = (EmployeeOfStoreBean) parent.getAdapter().getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("exteas.emId", item.getUseruid());
            openActivityWithBundle(EmployeeDetailActivity.class, bundle);
        }
    }

    /**
     * Requests the direct children of the given area, sending its areauid as parentuid.
     */
    private void loadSubAreas(AreaBean current) {
        LogUtil.info("PersonnelInfoActivity---" + current.getAreaname() + "  " + current.getAreauid());
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getAreasByParent",
                        UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        params.put("parentuid", Long.valueOf(current.getAreauid()));
        presenter.requestAreas(params.toString());
    }

    private void loadMembers(AreaBean current) {
        LogUtil.info("PersonnelInfoActivity---" + current.getAreaname() + "  " + current.getAreauid());
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getUsersByArea",
                        UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        params.put("areauid", Long.valueOf(current.getAreauid()));
        presenter.requestMembers(params.toString());

    }


    /**
     * Needs selectedArea to be set. onSubmit makes sure of this by falling back to area before
     * calling here.
     */
    private void loadStores() {
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getStoresByArea",
                        UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        params.put("areauid", Long.valueOf(selectedArea.getAreauid()));
        presenter.requestList(params.toString());
    }

    /**
     * A non-empty store reply replaces the sub-area list with the store list and sets
     * storeAdapter, which switches the shared header to toggle stores. An empty or failed reply
     * shows storeStateView with a message and leaves both lists as they were.
     */
    @Override
    public void onApprove(String result) {
        LogUtil.info("getStoreListSuccess1--" + result);
        JSONObject jsonObject = JSON.parseObject(result);
        if (CommonUtils.handleResponse(jsonObject, this)) {
            List mStore = JsonUtils.parseList(jsonObject.getString("items"), StoreBean.class);
            if (mStore != null && mStore.size() > 0) {
                storeStateView.setVisibility(View.GONE);
                storeListView.setVisibility(View.VISIBLE);
                areaListView.setVisibility(View.GONE);
                storeAdapter = new StoreListAdapter(PersonnelInfoActivity.this, mStore);
                storeListView.setAdapter(storeAdapter);
            } else {
                storeStateView.setVisibility(View.VISIBLE);
                storeStateView.setState(StateView.STATE_EMPTY);
                storeStateView.setMessage("暂无数据");
            }
        } else {
            storeStateView.setVisibility(View.VISIBLE);
            storeStateView.setState(StateView.STATE_EMPTY_DATA);
            storeStateView.setMessage(CommonUtils.getErrorMessage(jsonObject));
        }
    }


    @Override
    public void onReject(String result) {
        storeStateView.setVisibility(View.VISIBLE);
        storeStateView.setState(StateView.STATE_EMPTY_DATA);
        storeStateView.setMessage(result);
    }

    @Override
    public void onSubmit(String result) {
        // Any successful reply hides the path loading state. With children, the store list and its
        // state view are hidden and storeAdapter is cleared, so the header toggles areas again.
        // With no children, the stores of selectedArea are loaded, or of the start area if nothing
        // was selected. A failed reply shows the error on the path state view, whose retry reloads
        // the start area.
        LogUtil.info("getSubAreaSuccess1--" + result);
        JSONObject jsonObject = JSON.parseObject(result);
        if (CommonUtils.handleResponse(jsonObject, this)) {
            pathStateView.setState(StateView.STATE_HIDDEN);
            List subAreas = JsonUtils.parseList(jsonObject.getString("items"), AreaBean.class);
            if (subAreas != null && subAreas.size() > 0) {
                storeListView.setVisibility(View.GONE);
                areaListView.setVisibility(View.VISIBLE);
                storeStateView.setState(StateView.STATE_HIDDEN);
                storeAdapter = null;
                subAreaAdapter = new AreaListAdapter(PersonnelInfoActivity.this, subAreas);
                areaListView.setAdapter(subAreaAdapter);
            } else {
                if (selectedArea == null) {
                    selectedArea = area;
                }
                loadStores();
            }
        } else {
            pathStateView.setState(StateView.STATE_EMPTY_DATA);
            pathStateView.setMessage(CommonUtils.getErrorMessage(jsonObject));
        }
    }

    @Override
    public void onCancel(String result) {
        // Shows the error on the path state view; retrying from there restarts at the start area.
        pathStateView.setState(StateView.STATE_EMPTY_DATA);
        pathStateView.setMessage(result);
    }

    @Override
    public void onConfirm(String result) {
        // With members, a new adapter is shown. Otherwise the old adapter's list is emptied and
        // redrawn so the previous area's people do not remain on screen. The header stays visible
        // while the list is hidden.
        LogUtil.info("getMemberSuccess1--" + result);
        JSONObject jsonObject = JSON.parseObject(result);
        if (CommonUtils.handleResponse(jsonObject, this)) {
            List members = JsonUtils.parseList(jsonObject.getString("items"), EmployeeOfStoreBean.class);
            if (members != null && members.size() > 0) {
                memberAdapter = new AreaMemberAdapter(PersonnelInfoActivity.this, members);
                memberListView.setAdapter(memberAdapter);
                areaLayout.setVisibility(View.VISIBLE);
                memberListView.setVisibility(View.VISIBLE);
            } else {
                if (memberAdapter != null) {
                    memberAdapter.getMembers().clear();
                    memberAdapter.notifyDataSetChanged();
                }
                memberListView.setVisibility(View.GONE);
                areaLayout.setVisibility(View.VISIBLE);
            }
        } else {
            if (memberAdapter != null) {
                memberAdapter.getMembers().clear();
                memberAdapter.notifyDataSetChanged();
            }
            memberListView.setVisibility(View.GONE);
            areaLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onRetry(String result) {
        // Clears the list in the same way as an empty member reply.
        if (memberAdapter != null) {
            memberAdapter.getMembers().clear();
            memberAdapter.notifyDataSetChanged();
        }
        memberListView.setVisibility(View.GONE);
        areaLayout.setVisibility(View.VISIBLE);
    }
}
