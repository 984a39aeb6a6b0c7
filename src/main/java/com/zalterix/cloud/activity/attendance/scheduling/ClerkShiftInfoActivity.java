/*
 * Lets the user pick one clerk from a store's schedule for a single date and returns that clerk to
 * the calling screen. initView reads the store, user and date extras and asks
 * ClerkSchedulingPresenter for schedules, with the date as both ends of the range. onClerkSchedule
 * then fills a grouped ExpandableListView, and typing in the search box swaps it for a flat
 * RecyclerView of name matches. A tap in either view sends back the chosen ClerkSchedueBean under
 * the "bean" extra with RESULT_OK and closes the activity, while the state view's retry repeats
 * the load.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ExpandableListView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.ClerkScheduleAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter.GroupClerkScheduleExpandAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.attendance.scheduling.presenter.ClerkSchedulingPresenter;
import com.zalterix.cloud.attendance.callback2.ClerkScheduleCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

public class ClerkShiftInfoActivity extends BaseActivity implements ClerkScheduleCallback {

    public final static String EXTRA_TITLE = "extras.title";

    public final static String EXTRA_STORE_ID = "extras.storeid";

    public final static String EXTRA_USER_ID = "extras.userid";

    public final static String EXTRA_DATE = "extras.date";

    ExpandableListView listView;

    private ClearEditText searchEdit;

    private StateView stateView;

    RecyclerView recyclerView;

    ClerkScheduleAdapter clerkAdapter;

    GroupClerkScheduleExpandAdapter childAdapter;

    ClerkSchedulingPresenter presenter;

    long storeId;

    /**
     * Clerk to leave out of the lists; getLong returns 0 when the extra is absent, so with no
     * extra only a clerk whose useruid is 0 is dropped.
     */
    long userId = 0;

    String date;

    /**
     * Last list delivered by the presenter and null until the first load arrives; the search
     * watcher reads it and also replaces it with its filtered copy.
     */
    List<ClerkSchedueBean> clerkList;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_choose_store_clerk_layout;
    }

    @Override
    protected void initView() {
        // getExtras() is dereferenced directly, so the starting intent must carry a bundle.
        String title = getIntent().getExtras().getString(EXTRA_TITLE);
        setTitleBar(title, true);
        storeId = getIntent().getExtras().getLong(EXTRA_STORE_ID);
        userId = getIntent().getExtras().getLong(EXTRA_USER_ID);
        date = getIntent().getExtras().getString(EXTRA_DATE);
        listView = (ExpandableListView) findView(R.id.listView);
        searchEdit = (ClearEditText) findView(R.id.searchEdit);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        clerkAdapter = new ClerkScheduleAdapter(this);
        recyclerView.setAdapter(clerkAdapter);
        searchEdit.setHint("请输入员工姓名");
        presenter = new ClerkSchedulingPresenter(this, this);
        // The same date is passed as both start and end, so the query covers one day; results
        // arrive later through onClerkSchedule or onError.
        presenter.loadClerkSchedules(0, storeId, date, date);

    }

    @Override
    protected void initData() {
        clerkAdapter.setOnItemClickListener(ClerkShiftInfoItemClickListener.create(this));
        listView.setOnChildClickListener(ClerkShiftInfoChildClickListener.create(this));
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            // Runs on each edit: blank text restores the grouped list, otherwise the flat list
            // shows clerks whose username contains the typed text as a case-sensitive substring,
            // e.g. typing "ab" matches "xaby" but not "xAby".
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                List<ClerkSchedueBean> children = new ArrayList<>();
                if (StringUtils2.isBlank(s)) {
                    listView.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    children.clear();
                    // A null list, as when typing before the first load, is treated as empty; the
                    // filtered result is written back to clerkList, so later searches start from
                    // the reduced list.
                    clerkList = (List<ClerkSchedueBean>) Stream.of(clerkList == null ? new ArrayList<ClerkSchedueBean>() : clerkList)
                            .filter(ClerkShiftNestedFilter.create(ClerkShiftInfoActivity.this))
                            .collect(Collectors.toList());
                    for (ClerkSchedueBean clerks : clerkList) {
                        if (clerks.getUsername().contains(s)) {
                            children.add(clerks);
                        }
                    }
                }
                // Runs for both branches, and a blank query leaves children empty, so the flat
                // adapter is cleared whenever the grouped list comes back.
                if (clerkAdapter != null) clerkAdapter.setItems(children);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Clearing the box and pressing retry are handled through reset and handleClick below.
        searchEdit.setClearListener(ClerkShiftClearCallback.create(this));
        stateView.setOnRetryListener(ClerkShiftClickListener.create(this));
    }

    @Override
    public void onClerkSchedule(List<ClerkSchedueBean> clerkList) {
        // Hidden first so a successful load clears any earlier error state, then shown again below
        // only when nothing is left.
        stateView.setState(StateView.STATE_HIDDEN);
        this.clerkList = clerkList;
        // leave out the clerk passed in as EXTRA_USER_ID
        List<ClerkSchedueBean> list = (List<ClerkSchedueBean>) Stream.of(clerkList)
                .filter(ClerkShiftInfoFilter.create(this))
                .collect(Collectors.toList());
        if (list != null && list.size() > 0) {
            // The remaining clerks are grouped by CommonUtils before being handed to the
            // expandable adapter, and the first group is opened so results are visible without a
            // tap.
            childAdapter = new GroupClerkScheduleExpandAdapter(this, CommonUtils.groupClerkSchedules(list));
            listView.setAdapter(childAdapter);
            listView.expandGroup(0);
        } else {
            stateView.setState(StateView.STATE_EMPTY);
            stateView.setMessage("暂无数据");
        }
    }

    @Override
    public void onError(String error, int nState) {
        // The presenter chooses which state to show, so an error can appear as any state the view
        // supports together with its message.
        stateView.setState(nState);
        stateView.setMessage(error);
    }


    /**
     * Result for a tap in the flat search list; position indexes the adapter's current items,
     * which are the search matches.
     */
    static void onClerkShiftInfoItemClick(ClerkShiftInfoActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        ClerkSchedueBean bean = activity.clerkAdapter.getItems().get(position);
        if (bean != null) {
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * Result for a tap in the grouped list; it returns true, marking the click handled even when
     * the child is null and nothing happens.
     */
    static boolean onClerkShiftInfoChildClick(ClerkShiftInfoActivity activity, ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        ClerkSchedueBean child = (ClerkSchedueBean) activity.childAdapter.getChild(groupPosition, childPosition);
        if (child != null) {
            Intent intent = new Intent();
            intent.putExtra("bean", child);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
        return true;
    }

    /**
     * Keeps every bean except the one whose useruid equals userId.
     */
    boolean filterNested(ClerkSchedueBean bean) {
        return bean.getUseruid() != userId;
    }

    /**
     * Empties the search results and restores the grouped view, the same layout a blank query
     * gives.
     */
    void reset() {
        clerkAdapter.clear();
        listView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Retry repeats the initial one-day query for the same store; the view argument is not used.
     */
    void handleClick(View view) {
        presenter.loadClerkSchedules(0, storeId, date, date);
    }

    boolean filterClerk(ClerkSchedueBean bean) {
        return bean.getUseruid() != userId;
    }
}
