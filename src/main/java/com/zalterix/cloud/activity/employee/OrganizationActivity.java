/*
 * Shows the signed-in user's organization as a horizontal pager of brand cards, with the areas and
 * members of the selected brand below it. initView sends a getBrandList request through
 * StaffTreePresenter. onApprove parses that reply into the shared brands list, builds the pager
 * and loads page 0. After that, each page change reloads areas and members for the new position.
 * onSubmit parses the area replies and onConfirm parses the member replies. Every request is built
 * by RequestData from the current user's enCode and token.
 */
package com.zalterix.cloud.activity.employee;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.employee.AreaAdapter;
import com.zalterix.cloud.adapter.employee.AreaMemberAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.AreaBean;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;
import com.zalterix.cloud.bean.employee.BrandBean;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.employee.presenter.StaffTreePresenter;
import com.zalterix.cloud.callback.staff.StaffActionView;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.ScreenUtils;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.CircleImageView;
import com.zalterix.cloud.widget.CircleIndicator;
import com.zalterix.cloud.widget.NoScrollListView;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.viewPager.ViewPagerTransformer;
import com.zalterix.cloud.widget.viewPager.adapter.PagerBaseAdapter;

import java.util.ArrayList;
import java.util.List;

public class OrganizationActivity extends BaseActivity implements StaffActionView {

    private ViewPager viewPager;
    private CircleIndicator indicator;
    /**
     * Reads the brands field directly for its count and its cards, so the pager always shows
     * whatever list that field holds at the moment.
     */
    private BrandAdapter brandAdapter;
    /**
     * Holds the loading, empty and error state for the area section only; stateView covers the
     * brand request.
     */
    private StateView childStateView;
    private RelativeLayout regionalLayout, areaLayout;
    /**
     * Replaced as a whole by the parsed reply in onApprove. loadAreas, loadMembers and
     * BrandAdapter index into it by pager position.
     */
    private List<BrandBean> brands = new ArrayList<>();
    RecyclerView recyclerView;                //区域列表
    StateView stateView;
    NoScrollListView memberListView;
    ImageView areaArrowView;
    ImageView personArrowView;
    AreaAdapter areaAdapter;
    private AreaMemberAdapter memberAdapter;

    StaffTreePresenter presenter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_organization_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("组织架构", true);
        viewPager = (ViewPager) findView(R.id.viewPager);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        areaLayout = (RelativeLayout) findView(R.id.areaLayout);
        childStateView = (StateView) findView(R.id.childStateView);
        memberListView = (NoScrollListView) findView(R.id.memberListView);
        personArrowView = (ImageView) findView(R.id.personArrowView);
        indicator = (CircleIndicator) findView(R.id.indicator_default);
        regionalLayout = (RelativeLayout) findView(R.id.regionalLayout);
        areaArrowView = (ImageView) findView(R.id.areaArrowView);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        areaAdapter = new AreaAdapter(this);
        recyclerView.setAdapter(areaAdapter);

        memberListView.setFocusable(false);

        ViewGroup.LayoutParams layoutParams = viewPager.getLayoutParams();
        // Sets the pager to 2.2 thirds of the screen width instead of the full width; on a 1080 px
        // screen that gives 1080 / 3 * 2.2 = 792 px.
        layoutParams.width = (int) (ScreenUtils.getScreenWidth(this) / 3 * 2.2);
        viewPager.setLayoutParams(layoutParams);

        childStateView.setState(StateView.STATE_HIDDEN);

        presenter = new StaffTreePresenter(this);

        // Sends the first request. Everything else on the screen follows from its reply in
        // onApprove.
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getBrandList",
                        UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        presenter.requestList(params.toString());
    }

    @Override
    protected void initData() {
        // Each factory receives this activity. The handler methods below are package-private, so
        // code in the same package can call them.
        areaAdapter.setOnItemClickListener(OrganizationItemListener.create(this));
        // 展开/收起人员列表
        areaLayout.setOnClickListener(OrganizationEmployeeListClickListener.create(this));
        // 展开/收起区域列表
        regionalLayout.setOnClickListener(OrganizationRegionalClickListener.create(this));
        memberListView.setOnItemClickListener(OrganizationItemClickListener.create(this));
        stateView.setOnRetryListener(OrganizationNoDataClickListener.create(this));
    }

    /**
     * Finds the clicked area from the holder's current adapter position, not from the position
     * argument. It then hands the whole AreaBean to PersonnelInfoActivity under that screen's
     * AREA_KEY. A null entry opens nothing.
     */
    void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        AreaBean bean = areaAdapter.getItems().get(holder.getAdapterPosition());
        if (bean != null) {
            Bundle bundle = new Bundle();
            bundle.putSerializable(PersonnelInfoActivity.AREA_KEY, bean);
            openActivityWithBundle(PersonnelInfoActivity.class, bundle);
        }
    }

    /**
     * Only the list's visibility is tracked, so the arrow animation always follows whichever way
     * the list just toggled.
     */
    void onEmployeeListClick(View v) {
        if (memberListView.getVisibility() == View.VISIBLE) {
            memberListView.setVisibility(View.GONE);
            personArrowView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            memberListView.setVisibility(View.VISIBLE);
            personArrowView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    /**
     * Toggles the area list in the same way. onSubmit also forces the list visible whenever new
     * areas arrive.
     */
    void onOrganizationViewClick(View v) {
        if (recyclerView.getVisibility() == View.VISIBLE) {
            recyclerView.setVisibility(View.GONE);
            areaArrowView.startAnimation(CommonUtils.createCollapseAnimation());
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            areaArrowView.startAnimation(CommonUtils.createExpandAnimation());
        }
    }

    /**
     * Opens the employee detail screen with the tapped member's useruid, as a long, under
     * "exteas.emId". A null item opens nothing.
     */
    void onOrgItemClick(AdapterView<?> parent, View view, int position, long id) {
        EmployeeOfStoreBean item = (EmployeeOfStoreBean) parent.getAdapter().getItem(position);
        if (item != null) {
            Bundle bundle = new Bundle();
            bundle.putLong("exteas.emId", item.getUseruid());
            openActivityWithBundle(EmployeeDetailActivity.class, bundle);
        }
    }

    /**
     * Retry for the brand request. It shows loading on the main state view and repeats the
     * getBrandList request from initView.
     */
    void onNoDataClick(View view) {
        stateView.setState(StateView.STATE_LOADING);
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getBrandList",
                        UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        presenter.requestList(params.toString());
    }

    /**
     * Puts the area section into a loading state and hides the old list. It then requests the
     * areas of the brand at this position, sending its branduid and the current user's useruid as
     * longs. The position must lie within brands.
     */
    private void loadAreas(int position) {
        childStateView.setVisibility(View.VISIBLE);
        childStateView.setState(StateView.STATE_LOADING);
        recyclerView.setVisibility(View.GONE);
        BrandBean bean = brands.get(position);
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getAreasByBrand",
                        UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        params.put("branduid", Long.valueOf(bean.getBranduid()));
        params.put("useruid", Long.valueOf(UserStore.getCurrentUser().getUseruid()));
        presenter.requestAreas(params.toString());
    }

    /**
     * Requests getUsersByArea for the brand at this position, with the brand's branduid sent as
     * areauid. The reply is handled in onConfirm.
     */
    private void loadMembers(int position) {
        BrandBean bean = brands.get(position);
        JSONObject params = RequestData.getInstance()
                .getCommRequestData("getUsersByArea",
                        UserStore.getCurrentUser().getEnCode(),
                        UserStore.getCurrentUser().getToken());
        params.put("areauid", Long.valueOf(bean.getBranduid()));
        presenter.requestMembers(params.toString());

    }

    @Override
    public void onApprove(String result) {
        // handleResponse decides whether the reply succeeded. On success, items replaces brands. A
        // non-empty list hides the main state view, builds the pager and loads areas and members
        // for index 0, the page the pager opens on. An empty or missing list shows the empty
        // message. A failed reply shows the server's error message instead.
        JSONObject jsonObject = JSON.parseObject(result);
        if (CommonUtils.handleResponse(jsonObject, this)) {
            brands = JsonUtils.parseList(jsonObject.getString("items"), BrandBean.class);
            if (brands != null && brands.size() > 0) {
                stateView.setState(StateView.STATE_HIDDEN);
                setupPager();
                loadAreas(0);
                loadMembers(0);
            } else {
                stateView.setState(StateView.STATE_EMPTY);
                stateView.setMessage("暂无数据");
            }
        } else {
            stateView.setMessage(CommonUtils.getErrorMessage(jsonObject));
            stateView.setState(StateView.STATE_EMPTY_DATA);
        }
    }

    @Override
    public void onReject(String result) {
        // Shows the given text in the empty-data state on the main state view; only the brand
        // section changes.
        stateView.setMessage(result);
        stateView.setState(StateView.STATE_EMPTY_DATA);
    }

    @Override
    public void onSubmit(String result) {
        // If the area reply succeeds and has items, the area list is shown and the area state view
        // is hidden. An empty or failed reply keeps the state view up with a message, and the list
        // stays hidden as loadAreas left it.
        LogUtil.info("getSubAreaSuccess--" + result);
        JSONObject jsonObject = JSON.parseObject(result);
        if (CommonUtils.handleResponse(jsonObject, this)) {
            List subAreas = JsonUtils.parseList(jsonObject.getString("items"), AreaBean.class);
            if (subAreas != null && subAreas.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                childStateView.setState(StateView.STATE_HIDDEN);
                childStateView.setVisibility(View.GONE);
                areaAdapter.setItems(subAreas);
                areaAdapter.notifyDataSetChanged();
            } else {
                childStateView.setVisibility(View.VISIBLE);
                childStateView.setState(StateView.STATE_EMPTY);
                childStateView.setMessage("暂无数据");
            }
        } else {
            childStateView.setVisibility(View.VISIBLE);
            childStateView.setState(StateView.STATE_EMPTY_DATA);
            childStateView.setMessage(CommonUtils.getErrorMessage(jsonObject));
        }
    }

    @Override
    public void onCancel(String result) {
        // Shows error text for the area section. The area list stays hidden from loadAreas.
        childStateView.setVisibility(View.VISIBLE);
        childStateView.setState(StateView.STATE_EMPTY_DATA);
        childStateView.setMessage(result);
    }

    @Override
    public void onConfirm(String result) {
        // A non-empty member list gets a new AreaMemberAdapter, and both the member header and the
        // list are shown. An empty or failed reply hides both, so the header never appears without
        // members.
        JSONObject jsonObject = JSON.parseObject(result);
        if (CommonUtils.handleResponse(jsonObject, this)) {
            List members = JsonUtils.parseList(jsonObject.getString("items"), EmployeeOfStoreBean.class);
            if (members != null && members.size() > 0) {
                memberAdapter = new AreaMemberAdapter(this, members);
                memberListView.setAdapter(memberAdapter);
                areaLayout.setVisibility(View.VISIBLE);
                memberListView.setVisibility(View.VISIBLE);
            } else {
                memberListView.setVisibility(View.GONE);
                areaLayout.setVisibility(View.GONE);
            }
        } else {
            memberListView.setVisibility(View.GONE);
            areaLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetry(String result) {
        memberListView.setVisibility(View.GONE);
        areaLayout.setVisibility(View.GONE);
    }

    /**
     * Runs only after brands holds the reply. Setting the offscreen limit to the brand count keeps
     * every brand card alive while swiping. The indicator gets its page-selected listener before
     * setViewPager is called.
     */
    private void setupPager() {
        brandAdapter = new BrandAdapter(this);
        viewPager.setAdapter(brandAdapter);
        viewPager.setPageTransformer(true, new ViewPagerTransformer());
        viewPager.setOffscreenPageLimit(brands.size());
        indicator.setPageSelected(OrganizationPageChangeListener.create(this));
        indicator.setViewPager(viewPager);
    }

    /**
     * Selecting a page reloads areas and then members for the brand at that position.
     */
    void onPageChange(int position) {
        loadAreas(position);
        loadMembers(position);
    }

    private class BrandAdapter extends PagerBaseAdapter {
        private Context context;
        private LayoutInflater inflater;

        private BrandAdapter(Context context) {
            this.context = context;
            this.inflater = LayoutInflater.from(this.context);
        }

        @Override
        public int getCount() {
            return brands.size();
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            // Inflates the card layout only when no view is passed in; otherwise the given view is
            // filled again.
            if (view == null)
                view = inflater.inflate(R.layout.item_organization_layout, null);

            TextView storeNameTextView = (TextView) view.findViewById(R.id.storeNameTextView);
            TextView peopleTextView = (TextView) view.findViewById(R.id.peopleTextView);
            CircleImageView iconImageView = (CircleImageView) view.findViewById(R.id.iconImageView);

            BrandBean bean = brands.get(position);

            storeNameTextView.setText(bean.getBrandname());
            ImageUtils.loadImage(OrganizationActivity.this, bean.getBrandimg(), iconImageView, R.drawable.icon_organ_logo
                    , R.drawable.icon_organ_logo);
            // Appends the 人 suffix to the head count, so 12 becomes "12人".
            peopleTextView.setText(bean.getUsernum() + "人");
            return view;
        }
    }
}
