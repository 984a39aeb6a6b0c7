/*
 * Loads in two steps. First, lazyLoad or loadForUid requests the employee detail. Then showTitle
 * parses that detail into areas, and dispatchAreaRequests fans out one clerk request and one store
 * ranking request per area through RegionalTargetAreaCallback. The ranking callbacks append to
 * clerkRankings and storeRankings and rebind their adapters, while the message callbacks route
 * errors into the shared StateView. initView must run before any load, because the presenters,
 * lists and adapters it creates are used everywhere else without null checks.
 */
package com.zalterix.cloud.frgment.home.target.regional;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.target.regional.ranking.AreaStoreDetailAdapter;
import com.zalterix.cloud.target.regional.ranking.AreaUserRankDetailAdapter;
import com.zalterix.cloud.base.LazyLoadFragment;
import com.zalterix.cloud.bean.RequestData;
import com.zalterix.cloud.bean.employee.EmployeeDetailBean;
import com.zalterix.cloud.bean.home.target.regional.AreaStoreMuliTgRankingBean;
import com.zalterix.cloud.bean.home.target.regional.AreaUserMuliTgRankingBean;
import com.zalterix.cloud.employee.presenter.StoreDetailPresenter;
import com.zalterix.cloud.regional.target.ranking.HomeClerkInfoRequest;
import com.zalterix.cloud.regional.target.ranking.HomeStoreInfoRequest;
import com.zalterix.cloud.callback.staff.StaffDetailView;
import com.zalterix.cloud.target.callback.regional.RegionalStoreMultiItemCallback;
import com.zalterix.cloud.target.callback.regional.RegionalUserRankingItemCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.JsonUtils;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows clerk and store rankings for the areas of the requested employee, or of the logged-in
 * user when none was given. Each area adds entries to both lists as its responses come in, so the
 * lists grow a piece at a time.
 */
public class RegionalTargetFragment extends LazyLoadFragment implements StaffDetailView, RegionalStoreMultiItemCallback, RegionalUserRankingItemCallback {


    private RecyclerView clerkRecyclerView;
    private RecyclerView storeRecyclerView;
    private AreaUserRankDetailAdapter clerkAdapter;
    private AreaStoreDetailAdapter storeAdapter;
    private List<AreaUserMuliTgRankingBean> clerkRankings;
    private List<AreaStoreMuliTgRankingBean> storeRankings;
    private StateView stateView;
    /**
     * These two presenters are package-visible rather than private because
     * RegionalTargetAreaCallback reads them directly when dispatching per-area requests.
     */
    HomeStoreInfoRequest areaStorePresenter;
    HomeClerkInfoRequest areaUserPresenter;
    private StoreDetailPresenter userInfoPresenter;
    /**
     * showTitle replaces this list outright. It becomes null if the parsed detail carries no
     * areas, which dispatchAreaRequests guards against.
     */
    private List<EmployeeDetailBean.AreasBean> areas = new ArrayList<>();
    /**
     * A value of 0 means no employee was requested, and lazyLoad then falls back to the logged-in
     * user's uid.
     */
    private long employeeUid = 0;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_clerk_manager_target_layout;
    }

    @Override
    protected void initView() {

        stateView = (StateView) findView(R.id.stateView);
        clerkRecyclerView = (RecyclerView) findView(R.id.clerkRecyclerView);
        storeRecyclerView = (RecyclerView) findView(R.id.storeRecyclerView);
        clerkRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        storeRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        areaStorePresenter = new HomeStoreInfoRequest(getActivity(), this);
        areaUserPresenter = new HomeClerkInfoRequest(getActivity(), this);
        userInfoPresenter = new StoreDetailPresenter(getActivity(), this);
        clerkRankings = new ArrayList<>();
        storeRankings = new ArrayList<>();
        clerkAdapter = new AreaUserRankDetailAdapter(getActivity());
        storeAdapter = new AreaStoreDetailAdapter(getActivity());
        clerkRecyclerView.setAdapter(clerkAdapter);
        storeRecyclerView.setAdapter(storeAdapter);

    }

    /**
     * This public entry point bypasses lazy-load timing. For example, loadForUid(42) stores 42 and
     * first builds the views if initView has not yet run (stateView is still null). It then shows
     * the loading state and requests the detail for uid 42. loadForUid(0) loads the logged-in user
     * instead.
     */
    public void loadForUid(long employeeUid) {

        this.employeeUid = employeeUid;
        if (stateView == null) {
            initView();
        }
        stateView.setState(StateView.STATE_LOADING);
        lazyLoad();
    }

    @Override
    protected void lazyLoad() {

        //获取个人信息
        JSONObject object = RequestData.getInstance().getCommRequestData("getUserInfo", UserStore.getCurrentUser().getEnCode(), UserStore.getCurrentUser().getToken());
        // The uid sent here is the requested employee's, or the logged-in user's when none was set.
        object.put("useruid", employeeUid != 0 ? employeeUid : UserStore.getCurrentUser().getUseruid());
        userInfoPresenter.getStoreDetail(RequestData.getInstance().getRequestBody(object.toString()));

    }

    /**
     * Does nothing when areas is null or empty, so any loading state is left showing. Otherwise
     * each area triggers two requests, so three areas send six.
     */
    public void dispatchAreaRequests(long storeuid) {
        // request the user and store rankings for every area
        if (areas != null && areas.size() > 0)
            com.annimon.stream.Stream.of(areas).forEach(RegionalTargetAreaCallback.create(this, storeuid));
    }


    @Override
    public void showUserRankingEntry(AreaUserMuliTgRankingBean bean) {

        // The first entry to arrive hides the loading view, and later entries leave it hidden.
        stateView.setState(StateView.STATE_HIDDEN);
        // Entries are appended rather than replaced, because each area delivers its own. The whole
        // list is handed back and fully redrawn on every arrival, so the view always shows
        // everything received so far.
        clerkRankings.add(bean);
        clerkAdapter.setItems(clerkRankings);
        clerkAdapter.notifyDataSetChanged();
    }

    @Override
    public void showUserEntryMessage(String message, int state) {

        // This error path is shared by all clerk requests. A later successful entry from another
        // area hides the message again.
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void showStoreRankingItem(AreaStoreMuliTgRankingBean bean) {

        stateView.setState(StateView.STATE_HIDDEN);
        // Store entries accumulate the same way as clerk entries, one arrival per area response.
        storeRankings.add(bean);
        storeAdapter.setItems(storeRankings);
        storeAdapter.notifyDataSetChanged();
    }

    @Override
    public void showStoreItemMessage(String message, int state) {
        // A failure here can be overwritten by any later clerk or store entry, because both kinds
        // of entry set the shared StateView to hidden.
        stateView.setState(state);
        stateView.setMessage(message);
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void showTitle(String data) {

        // The data is parsed as an employee detail, and its areas drive every ranking request that
        // follows. CommonUtils.handleResponse decides whether the response counts as a success.
        JSONObject object = JSON.parseObject(data);
        if (CommonUtils.handleResponse(object, getActivity())) {
            // Both lists are cleared before any new requests go out, so a reload does not add a
            // second copy of every ranking to the old rows.
            clerkRankings.clear();
            storeRankings.clear();
            EmployeeDetailBean bean = JsonUtils.parseObject(data, EmployeeDetailBean.class);
            if (bean != null) {
                areas = bean.getAreas();
                // The same uid, 0, is passed on to every area's requests.
                dispatchAreaRequests(0);
            } else {
                stateView.setState(StateView.STATE_EMPTY_DATA);
                stateView.setMessage("获取失败，请重试");
            }
        } else {
            stateView.setState(StateView.STATE_EMPTY_DATA);
            // Appending an empty string turns a null error message into the text null instead of
            // throwing.
            stateView.setMessage(CommonUtils.getErrorMessage(object) + "");
        }
    }

    @Override
    public void showPhone(String phone) {

    }

    @Override
    public void showDepartment(String department) {
        // The department text is shown as an empty-data message. String concatenation makes a null
        // value appear as the text null.
        stateView.setState(StateView.STATE_EMPTY_DATA);
        stateView.setMessage(department + "");
    }

    @Override
    public void onComplete() {

    }

}
