/*
 * Builds a one-day schedule for a store by assigning employee groups to each work shift and
 * submitting the result. initView loads the shifts through WorkShiftsPresenter. Tapping a shift
 * opens ChooseGroupActivity with the groups already assigned across all shifts, and the groups
 * returned in onActivityResult are stored on that shift. The title-bar save action turns the
 * shifts into a JSON array and sends it through AutoSchedulePresenter, whose onFinish closes the
 * screen and whose onError(String) shows the failure. selectedPosition links a tap to its later
 * result, so a shift must be tapped before a result can be applied.
 */
package com.zalterix.cloud.activity.attendance.scheduling;

import com.annimon.stream.Stream;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalterix.cloud.R;
import com.zalterix.cloud.attendance.scheduling.adapter.LeaveShiftsAdapter;
import com.zalterix.cloud.base.BaseActivity;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.employee.group.GroupListBean;
import com.zalterix.cloud.bean.store.StoreBean;
import com.zalterix.cloud.attendance.scheduling.presenter.AutoSchedulePresenter;
import com.zalterix.cloud.attendance.scheduling.presenter.WorkShiftsPresenter;
import com.zalterix.cloud.attendance.callback2.LeaveShiftsListCallback;
import com.zalterix.cloud.attendance.callback2.LoadCallback;
import com.zalterix.cloud.session.UserStore;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.LogUtil;
import com.zalterix.cloud.widget.StateView;
import com.zalterix.cloud.widget.TitleBar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DateSchedulingActivtiy extends BaseActivity implements LeaveShiftsListCallback, LoadCallback {

    private StateView stateView;

    private RecyclerView recyclerView;

    private WorkShiftsPresenter presenter;

    LeaveShiftsAdapter adapter;

    String date;

    AutoSchedulePresenter savePresenter;

    StoreBean store;

    /**
     * Every group list returned by ChooseGroupActivity is appended here and never cleared, so the
     * save action uses its size only to know that at least one selection has come back.
     */
    List<List<GroupListBean>> selectedGroups = new ArrayList<>();

    /**
     * Stays -1 until a shift is tapped; onActivityResult writes the returned groups to the shift
     * at this index.
     */
    int selectedPosition = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_datescheduling_layout;
    }

    @Override
    protected void initView() {
        // The date extra is expected in yyyy-M-d form; the title shows only its year and two-digit
        // month.
        date = getIntent().getExtras().getString("date");
        store = (StoreBean) getIntent().getExtras().getSerializable("store");
        setTitleBar(DateUtils.convertDateFormat(date, "yyyy-M-d", "yyyy年MM月") + "排班", true);
        stateView = (StateView) findView(R.id.stateView);
        recyclerView = (RecyclerView) findView(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new LeaveShiftsAdapter(this);
        recyclerView.setAdapter(adapter);
        presenter = new WorkShiftsPresenter(this, this);
        savePresenter = new AutoSchedulePresenter(this, this);
        // Shifts are loaded for the signed-in user and the chosen store; they arrive in
        // onLeaveShiftsList.
        presenter.loadWorkShifts(UserStore.getCurrentUser().getUseruid(), store.getStoreuid());
    }

    @Override
    protected void initData() {
        titleBar.addAction(new TitleBar.TitleBarAction("保存") {
            @Override
            public void performAction(View view) {
                List<LeaveShiftsBean> list = adapter.getItems();
                // Saving is refused until at least one group selection has been returned.
                if (selectedGroups.size() > 0) {
                    JSONArray array = new JSONArray();

                    // Each shift is passed to a consumer built from this activity and the array,
                    // so the array is filled before the submit below.
                    Stream.of(list).forEach(DateSchedulingLeaveConsumer.create(DateSchedulingActivtiy.this, array));
                    showLoading("正在保存...");
                    // The date is reformatted to zero-padded yyyy-MM-dd for the request; the
                    // loading dialog stays up until onFinish or onError(String).
                    savePresenter.submitAutoSchedule(store.getStoreuid(), 0, DateUtils.convertDateFormat(date, "yyyy-M-d", "yyyy-MM-dd"), array);
                } else {
                    Toast.makeText(DateSchedulingActivtiy.this, "请选择上班人员", Toast.LENGTH_SHORT).show();
                }
            }
        });
        adapter.setOnItemClickListener(DateSchedulingItemClickListener.create(this));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled chooser or a missing intent leaves the shift unchanged.
        if (resultCode == RESULT_OK && null != data) {
            List<GroupListBean> groups = (List<GroupListBean>) data.getSerializableExtra("list");
            selectedGroups.add(groups);
            // The returned list replaces the tapped shift's groups, and the full refresh redraws
            // it.
            adapter.getItems().get(selectedPosition).setList(groups);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onLeaveShiftsList(List<LeaveShiftsBean> list) {
        stateView.setState(StateView.STATE_HIDDEN);
        // addAll appends, so each successful load adds to the rows already shown.
        adapter.addAll(list);
    }

    @Override
    public void onError(String error, int nState) {
        // Failures while loading shifts go to the state view; failures while saving go to the
        // toast in onError(String).
        stateView.setState(nState);
        stateView.setMessage(error);
    }

    @Override
    public void onFinish() {
        dismissLoading();
        Toast.makeText(this, "预排班成功!", Toast.LENGTH_SHORT).show();
        this.finish();
    }

    @Override
    public void onError(String message) {
        dismissLoading();
        // Concatenating with an empty string turns a null message into the text "null".
        Toast.makeText(this, "" + message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Flattens the groups of every shift into one list, marks each as checked and not editable,
     * then marks as editable those whose groupuid appears in checkedList. For example, with shift
     * A holding groups 1 and 2 and shift B holding 3, passing B's list gives 1 and 2 checked but
     * locked and 3 checked and editable. The chooser can then show groups already used by other
     * shifts without letting them be changed.
     */
    final List<GroupListBean> buildCheckedGroups(List<GroupListBean> checkedList) {
        List<GroupListBean> list = new ArrayList<>();
        for (int j = 0; j < adapter.getItems().size(); j++) {
            LeaveShiftsBean bean = adapter.getItems().get(j);
            for (int i = 0; i < bean.getList().size(); i++) {
                GroupListBean group = bean.getList().get(i);
                if (null != group) {
                    group.setEditor(false);
                    group.setChecked(true);
                }
                list.add(group);
            }
        }
        // With a null or empty checkedList every group stays locked.
        if (checkedList != null && checkedList.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                for (int j = 0; j < checkedList.size(); j++) {
                    GroupListBean group = list.get(i);
                    if (checkedList.get(j).getGroupuid() == list.get(i).getGroupuid()) {
                        group.setChecked(true);
                        group.setEditor(true);
                        list.set(i, group);
                    }
                }
            }
        }
        return list;
    }

    /**
     * Joins the groupuids in order with the separator and no trailing separator, e.g. 5, 8 and 9
     * with ',' give "5,8,9"; an empty list gives "".
     */
    private String joinGroupUids(List<GroupListBean> groupList, char splitor) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < groupList.size(); i++) {
            if (i == groupList.size() - 1) {
                builder.append(groupList.get(i).getGroupuid());
            } else {
                builder.append(groupList.get(i).getGroupuid());
                builder.append(splitor);
            }
        }
        return builder.toString();
    }

    /**
     * Adds a {wuid, groupuid} object only for shifts that have at least one group, with groupuid
     * holding the comma-joined uids.
     */
    void addLeaveShift(JSONArray array, LeaveShiftsBean bean) {
        if (bean.getList().size() > 0) {
            JSONObject object = new JSONObject();
            object.put("wuid", bean.getWuid());
            object.put("groupuid", joinGroupUids(bean.getList(), ','));
            array.add(object);
        }
    }

    void handleItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        LeaveShiftsBean bean = adapter.getItems().get(position);
        if (bean != null) {
            // Logs the total number of assigned groups across all shifts.
            LogUtil.debug("mAdapter  " + buildCheckedGroups(null).size());
            // Set before launching the chooser so onActivityResult knows which shift receives the
            // returned groups.
            selectedPosition = position;
            Bundle bundle = new Bundle();
            bundle.putSerializable("list", (Serializable) buildCheckedGroups(bean.getList()));
            bundle.putString("title", bean.getShiftName());
            // The chooser gets the flattened group list under "list" and the shift name under
            // "title", and its answer comes back to onActivityResult.
            openActivityForResultWithBundle(ChooseGroupActivity.class, bundle, 0);
        }
    }
}
