/*
 * Lets the user pick a staff member to fill a shift. initView reads the date, store uid and two
 * start times from the intent and asks SupplementPresenter for candidates, which onSupplyStaff
 * groups into an expandable list. Typing hides that list and shows a flat one filtered by name
 * across all groups; clearing the text switches back. Picking a person from either list returns
 * that SupplyStaffBean under "bean" with RESULT_OK and closes the screen, and after an error the
 * retry reloads with the same four arguments.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.zalterix.cloud.bean.attendance.scheduling.GroupSupplyStaffBean;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ExpandableListView;

import com.annimon.stream.Stream;
import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.SupplyStaffAdapter;
import com.zalterix.cloud.attendance.scheduling.adapter.SupplyStaffExpandAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.attendance.scheduling.presenter.SupplementPresenter;
import com.zalterix.cloud.attendance.callback2.SupplyStaffCallback;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;
import com.zalterix.cloud.widget.ClearEditText;
import com.zalterix.cloud.widget.StateView;

import java.util.ArrayList;
import java.util.List;

/**
 * 补班人员
 * */
public class SupplementUserActivity extends BaseActivity implements SupplyStaffCallback {

    private ClearEditText searchEdit;
    private StateView stateView;
    /**
     * Grouped view, visible while the search text is blank.
     */
    ExpandableListView groupListView;
    /**
     * Flat search results, visible only while the search text is non-blank.
     */
    RecyclerView searchResultView;
    SupplyStaffExpandAdapter groupAdapter;
    SupplyStaffAdapter searchAdapter;
    public static final String EXTRA_DATE = "extras.date";
    public static final String EXTRA_STORE_UID = "extras.storeuid";
    public static final String EXTRA_START_TIME = "extras.startTime";
    /**
     * Its value is sent as the fourth argument to loadSupplementUsers, after EXTRA_START_TIME's.
     */
    public static final String EXTRA_START_TIME_DUP = "extras.startTimeDup";

    String startTime,startTimeAlt;
    String date;
    long storeUid;

    @Override
    protected int getLayoutId() {
        return R.layout.activtiy_choose_store_clerk_layout;
    }

    SupplementPresenter presenter;

    @Override
    protected void initView() {
        setTitleBar("选择补班人员",true);

        date = getIntent().getExtras().getString(EXTRA_DATE);
        storeUid = getIntent().getExtras().getLong(EXTRA_STORE_UID);
        startTime = getIntent().getExtras().getString(EXTRA_START_TIME);
        startTimeAlt = getIntent().getExtras().getString(EXTRA_START_TIME_DUP);
        groupListView = findView(R.id.listView);
        searchEdit = findView(R.id.searchEdit);
        searchResultView = findView(R.id.recyclerView);
        stateView = findView(R.id.stateView);
        searchEdit.setHint("请输入员工姓名");
        searchAdapter = new SupplyStaffAdapter(this);
        searchResultView.setLayoutManager(new LinearLayoutManager(this));
        searchResultView.setAdapter(searchAdapter);

        presenter = new SupplementPresenter(this,this);

        // The answer arrives through onSupplyStaff or onError; the retry listener repeats this
        // same call.
        presenter.loadSupplementUsers(date,storeUid,startTime,startTimeAlt);
    }



    @Override
    protected void initData() {
        searchAdapter.setOnItemClickListener(SupplementUserItemClickListener.create(this));
        groupListView.setOnChildClickListener(SupplementUserChildClickListener.create(this));



        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {



                // Starts empty, so a blank query hands the adapter an empty list and earlier
                // results disappear.
                List<SupplyStaffBean>searchList = new ArrayList<SupplyStaffBean>();

                if(StringUtils2.isBlank(s)){
                    groupListView.setVisibility(View.VISIBLE);
                    searchResultView.setVisibility(View.GONE);
                }else{
                    groupListView.setVisibility(View.GONE);
                    searchResultView.setVisibility(View.VISIBLE);
                    // Search reads what the group adapter holds, so it finds nothing before the
                    // first load succeeds.
                    List<SupplyStaffBean>allList = collectGroupStaff();

                    searchList.clear();
                    for(SupplyStaffBean bean : allList){
                        // Case-sensitive substring match on the name; e.g. query "ab" matches
                        // "xaby" but not "xAby".
                        if(bean.getUsername().contains(s)){
                            searchList.add(bean);
                        }
                    }
                }

                if(searchAdapter!=null){
                    searchAdapter.setItems(searchList);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        searchEdit.setClearListener(SupplementUserClearTextListener.create(this));
        stateView.setOnRetryListener(SupplementUserClickListener.create(this));
    }

    @Override
    public void onSupplyStaff(final List<SupplyStaffBean> staffList) {
        stateView.setState(StateView.STATE_HIDDEN);
        this.staffList = staffList;
        // A new adapter is built on each load, so a retry replaces the old groups; the first group
        // is then expanded.
        groupAdapter = new SupplyStaffExpandAdapter(this, CommonUtils.groupSupplyStaff(staffList));
        groupListView.setAdapter(groupAdapter);
        groupListView.expandGroup(0);
    }

    private List<SupplyStaffBean>collectGroupStaff(){
        List<SupplyStaffBean>list = new ArrayList<>();
        if(groupAdapter!=null){
            // Flattens the groups in adapter order by appending each group's list.
            Stream.of(groupAdapter.getGroups()).forEach(SupplementUserSupplyCallback.create(list));
        }
        return list;
    }

    private List<SupplyStaffBean> staffList;

    @Override
    public void onError(String msg) {
        stateView.setMessage(msg);
        // Every error is shown as the empty-data state with the message, whose retry reloads.
        stateView.setState(StateView.STATE_EMPTY_DATA);
    }

    /**
     * Positions index the search adapter's current items, which are the last filtered list.
     */
    static void onSupplementUserItemClick(SupplementUserActivity activity, View view, RecyclerView.ViewHolder holder, int position) {
        SupplyStaffBean bean = (SupplyStaffBean) activity.searchAdapter.getItems().get(position);
        if(bean!=null){
            Intent intent = new Intent();
            intent.putExtra("bean", bean);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
    }

    /**
     * A null child is ignored; returning true marks the click as handled either way.
     */
    static boolean onSupplementUserChildClick(SupplementUserActivity activity, ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        SupplyStaffBean child = (SupplyStaffBean) activity.groupAdapter.getChild(groupPosition, childPosition);
        if(child!=null){
            Intent intent = new Intent();
            intent.putExtra("bean", child);
            activity.setResult(RESULT_OK, intent);
            activity.finish();
        }
        return true;
    }

    /**
     * Clearing also empties the search results and brings the grouped list back.
     */
    static void onSupplementUserClearText(SupplementUserActivity activity) {
        activity.searchAdapter.clear();
        activity.groupListView.setVisibility(View.VISIBLE);
        activity.searchResultView.setVisibility(View.GONE);
    }

    static void onSupplementUserClick(SupplementUserActivity activity, View view) {
        activity.presenter.loadSupplementUsers(activity.date,activity.storeUid,activity.startTime,activity.startTimeAlt);
    }

    static void onSupplementUserSupply(List list, GroupSupplyStaffBean group) {
        list.addAll(group.getList());
    }
}
