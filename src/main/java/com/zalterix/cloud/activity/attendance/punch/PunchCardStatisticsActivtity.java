/*
 * Shows attendance summary statistics for a store over a date range, one expandable group per
 * user. initView reads the user and store uids, defaults the range to the first day of the current
 * month through today and asks the presenter for page 1. Results come back through
 * showPunchStatisticsList and showStatisticsCount. pageIndex, startDate and endDate are the shared
 * state that refresh, load-more, retry and the date picker result reuse when calling
 * loadStatistics again.
 */
package com.zalterix.cloud.activity.attendance.punch;

import android.content.Intent;
import android.view.View;
import android.os.Bundle;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.adapter.punch.PunchStatisticsAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;
import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsListBean;
import com.zalterix.cloud.attendance.punch.presenter.AttendanceStatisticsPresenter;
import com.zalterix.cloud.attendance.callback.punch.PunchStatisticsView;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.SpUtils;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.refreshlib.view.RefreshExpandableListView;
import com.zalterix.refreshlib.view.SwipeRefreshLayoutAndMore;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PunchCardStatisticsActivtity extends BaseActivity implements PunchStatisticsView {

    /**
     * Extras key for the store uid; if reading it throws, initView falls back to the uid saved in
     * preferences.
     */
    public static final String EXTRA_STORE_UID = "extras.storeuid";

    public static final String EXTRA_USER_ID = "extras.userid";

    /**
     * 状态view
     */
    private StateView stateView;

    /**
     * 上下拉刷新
     */
    private SwipeRefreshLayoutAndMore refreshLayout;

    RefreshExpandableListView refreshListView;

    private PunchStatisticsAdapter adapter;

    private TextView dateTextView;

    AttendanceStatisticsPresenter presenter;

    String startDate;

    String endDate;

    /**
     * Next page to request: set back to 1 on refresh and on a new date range, and to the last
     * delivered page plus one after each result.
     */
    int pageIndex = 1;

    /**
     * 分组数据
     */
    private List<PunchStatisticsListBean> groupList = new ArrayList<>();

    /**
     * Uid of the user whose record toGroupBeans moves to the top of the list.
     */
    long userId = 0;

    long storeUid = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_punchcard_statistics_layout;
    }

    @Override
    protected void initView() {
        setTitleBar("汇总统计", true);
        userId = getIntent().getExtras().getLong(EXTRA_USER_ID);
        try {
            storeUid = getIntent().getExtras().getLong(EXTRA_STORE_UID);
        } catch (Exception e) {
            storeUid = SpUtils.getLong("sp_storeid");
        }
        stateView = (StateView) findView(R.id.stateView);
        refreshLayout = (SwipeRefreshLayoutAndMore) findView(R.id.refreshLayout);
        refreshListView = (RefreshExpandableListView) findView(R.id.refreshListView);
        dateTextView = (TextView) findView(R.id.dateTextView);
        adapter = new PunchStatisticsAdapter(this, groupList);
        refreshListView.setAdapter(adapter);

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based, hence the +1: in the third month MONTH is 2, so 3 is
        // passed and that month's first day becomes startDate, while endDate is today, both as
        // yyyy-MM-dd.
        startDate = DateUtils.getMonthFirstDay(calendar.get(Calendar.YEAR), (calendar.get(Calendar.MONTH) + 1));
        endDate = DateUtils.formatNow("yyyy-MM-dd");
        presenter = new AttendanceStatisticsPresenter(this, this);
        presenter.loadStatistics(storeUid, startDate, endDate, pageIndex);
        dateTextView.setText(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "yyyy/MM/dd") + "-" + DateUtils.convertDateFormat(endDate, "yyyy-MM-dd", "yyyy/MM/dd"));
    }

    @Override
    protected void initData() {
        // Each listener is built from this activity; the static handlers below receive the
        // activity as their first argument instead of an implicit outer reference.
        dateTextView.setOnClickListener(StatisticsClickListener.create(this));
        refreshLayout.setOnRefreshListener(StatisticsRefreshListener.create(this));
        refreshListView.setOnLoadMoreListener(StatisticsLoadMoreListener.create(this));
        stateView.setOnRetryListener(StatisticsRetryClickListener.create(this));
        refreshListView.setOnGroupExpandListener(StatisticsGroupExpandListener.create(this));
        adapter.setListener(StatisticsItemClickListener.create(this));
    }

    @Override
    public void showPunchStatisticsList(List<PunchStatisticsBean> punchStatisticsBeans, int total) {
        // The total argument is treated as the page number that was loaded: page 1 replaces the
        // accumulated groups, later pages append to them.
        if (total == 1) {
            groupList.clear();
        }
        // After page 2 arrives, pageIndex becomes 3, which load-more and retry will request next.
        pageIndex = total + 1;
        groupList.addAll(toGroupBeans(punchStatisticsBeans));
        if (groupList != null && groupList.size() > 0) {
            refreshListView.expandGroup(0);
            // Load-more stays enabled only when the page held at least 10000 records; a shorter
            // page is taken as the last one.
            if (punchStatisticsBeans.size() < 10000) {
                refreshListView.setHasLoadMore(false);
            } else {
                refreshListView.setHasLoadMore(true);
            }
            stateView.setState(StateView.STATE_HIDDEN);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void showMessageWithCode(String message, int code) {
        // The code is passed straight to setState, so the presenter chooses which StateView state
        // is shown.
        stateView.setState(code);
        stateView.setMessage(message);
    }

    @Override
    public void showStatisticsCount(int total) {
        // Page 1 came from the initial load or a pull-to-refresh, so that spinner is stopped; any
        // other page ends the load-more footer instead.
        if (total == 1) {
            refreshLayout.onRefreshComplete();
        } else {
            refreshListView.onLoadMoreComplete();
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is the one onStatisticsClick uses when opening the date picker; the new
        // range arrives as yyyy-MM-dd strings under the same extras keys.
        if (RESULT_OK == resultCode && data != null && requestCode == 0) {
            startDate = data.getStringExtra("extras.StartTime");
            endDate = data.getStringExtra("extras.EndTime");
            dateTextView.setText(DateUtils.convertDateFormat(startDate, "yyyy-MM-dd", "yyyy/MM/dd") + "-" + DateUtils.convertDateFormat(endDate, "yyyy-MM-dd", "yyyy/MM/dd"));
            stateView.setState(StateView.STATE_LOADING);
            // Resetting to page 1 makes the next result replace the old groups rather than append
            // to them.
            pageIndex = 1;
            presenter.loadStatistics(storeUid, startDate, endDate, pageIndex);
        }
    }

    /**
     * 汇总数据处理
     */
    private List<PunchStatisticsListBean> toGroupBeans(List<PunchStatisticsBean> beans) {
        List<PunchStatisticsListBean> listBeans = new ArrayList<>();
        // Splits the page by userId: matches go to leavedList, every other record keeps its order
        // in statisticsList.
        List<PunchStatisticsBean> leavedList = (List<PunchStatisticsBean>) com.annimon.stream.Stream.of(beans).filter(StatisticsFilterPredicate.create(this)).collect(com.annimon.stream.Collectors.toList());
        List<PunchStatisticsBean> statisticsList = (List<PunchStatisticsBean>) com.annimon.stream.Stream.of(beans).filter(StatisticsOtherUserFilterPredicate.create(this)).collect(com.annimon.stream.Collectors.toList());
        // Only the first matching record is kept and placed at index 0; for userId A and records
        // [B, A, C] the order becomes [A, B, C], and a second A record would be dropped.
        if (leavedList != null && leavedList.size() > 0) {
            PunchStatisticsBean bean = leavedList.get(0);
            if (bean != null) {
                statisticsList.add(0, bean);
            }
        }

        com.annimon.stream.Stream.of(statisticsList).forEach(StatisticsListCallback.create(listBeans));

        return listBeans;
    }

    static void onStatisticsClick(PunchCardStatisticsActivtity activity, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.StartTime", activity.startDate);
        bundle.putString("extras.EndTime", activity.endDate);
        // Passes the current range to the picker under the keys onActivityResult reads back, with
        // request code 0.
        activity.openActivityForResult(DatePickerActivity.class, bundle, 0);
    }

    static void onStatisticsRefresh(PunchCardStatisticsActivtity activity) {
        activity.pageIndex = 1;
        activity.presenter.loadStatistics(activity.storeUid, activity.startDate, activity.endDate, 1);
    }

    static void onStatisticsLoadMore(PunchCardStatisticsActivtity activity) {
        activity.presenter.loadStatistics(activity.storeUid, activity.startDate, activity.endDate, activity.pageIndex);
    }

    static void onStatisticsRetry(PunchCardStatisticsActivtity activity, View view) {
        activity.presenter.loadStatistics(activity.storeUid, activity.startDate, activity.endDate, activity.pageIndex);
    }

    static void onStatisticsGroupExpand(PunchCardStatisticsActivtity activity, int groupPosition) {
        // 只保留当前展开的分组
        for (int i = 0; i < activity.refreshListView.getExpandableListAdapter().getGroupCount(); i++) {
            if (groupPosition != i) {
                activity.refreshListView.collapseGroup(i);
            }
        }
    }

    static void onStatisticsItemClick(PunchCardStatisticsActivtity activity, PunchStatisticsBean bean) {
        Bundle bundle = new Bundle();
        bundle.putString("extras.startDate", activity.startDate);
        bundle.putString("extras.endDate", activity.endDate);
        // The record screen opens with the summary's date range and this record's own user uid;
        // the boolean flag is passed as true.
        bundle.putLong("extras.userId", bean.getUseruid());
        bundle.putBoolean("extras.type", true);
        activity.openActivityWithBundle(PunchCardRecordActivity.class, bundle);
    }

    static boolean filterStatistics(PunchCardStatisticsActivtity activity, PunchStatisticsBean bean) {
        // Match test for the current user's record; isOtherUser is its exact negation, so each
        // record lands in exactly one of the two lists.
        return bean.getUseruid() == activity.userId;
    }

    static boolean isOtherUser(PunchCardStatisticsActivtity activity, PunchStatisticsBean bean) {
        return bean.getUseruid() != activity.userId;
    }

    /**
     * Wraps one record as a group titled with its username and holding that record as its only
     * child, appended to listBeans.
     */
    static void addStatistics(List listBeans, PunchStatisticsBean bean) {
        PunchStatisticsListBean listBean = new PunchStatisticsListBean();
        listBean.setTitle(bean.getUsername());
        List<PunchStatisticsBean> children = new ArrayList<>();
        children.add(bean);
        listBean.setList(children);
        listBeans.add(listBean);
    }
}
