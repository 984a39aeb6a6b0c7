/*
 * Shows a scheduling result as three nested lists: each shift row holds a list of groups, and each
 * group row holds a list of users. SchedulingResultAdapter builds a GroupAdapter for each shift
 * and passes the shift's "start-end" time text down to it. GroupAdapter in turn builds a
 * UserAdapter for each group. Inner adapters and layout managers are created anew on every bind
 * rather than kept per row.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;

import java.util.List;

/**
 * 排班结果
 */
public class SchedulingResultAdapter extends BaseRecyclerAdapter<SchedulingResultBean.SchedulesBean> {

    public SchedulingResultAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SchedulingResultBean.SchedulesBean> list, int position) {
        SchedulingResultBean.SchedulesBean schedulesBean = list.get(position);
        holder.setText2(R.id.shiftsNameTextView, schedulesBean.getShiftname());
        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        // A fresh LinearLayoutManager and GroupAdapter on each bind replace whatever a recycled
        // row held before, so the row shows only this shift's groups.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // The time text is built once per shift, for example start "09:00" and end "18:00" give
        // "09:00-18:00". It then prefixes every group name in that shift.
        GroupAdapter adapter = new GroupAdapter(context, schedulesBean.getStarttime()+"-"+schedulesBean.getEndtime());
        recyclerView.setAdapter(adapter);
        adapter.addAll(schedulesBean.getGroups());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_schueduling_layout;
    }

    /**
     * Inner class, so it can read the outer adapter's context when inflating user rows.
     */
    private class UserAdapter extends BaseRecyclerAdapter<SchedulingResultBean.SchedulesBean.GroupsBean.UsersBean> {

        public UserAdapter(Context mContext) {
            super(mContext);
        }

        @Override
        public void convert(BaseViewHolder holder, List<SchedulingResultBean.SchedulesBean.GroupsBean.UsersBean> list, int position) {
            SchedulingResultBean.SchedulesBean.GroupsBean.UsersBean usersBean = list.get(position);
            // Appending "" turns the username value into a String before it is set as text.
            holder.setText2(R.id.nameTextView, usersBean.getUsername()+"");
            holder.setVisible(R.id.workTimeTextView, true);
            // Work time shows as start-end followed by two spaces, for example "09:00-18:00  ".
            holder.setText2(R.id.workTimeTextView, usersBean.getWorkstarttime()+"-"+usersBean.getWorkendtime()+"  ");

            // Builds an HTML fragment: the mobile number, three spaces, then a colored font tag
            // holding at most one status label. The switch flag is checked before rest, and rest
            // before absence. For example, a user with both isswitch and isrest set to 1 gets only
            // the switch label. With no flag set, the font tag is empty and only the number shows.
            StringBuffer contentBf = new StringBuffer();
            contentBf.append(usersBean.getMobile());
            contentBf.append("   ");
            contentBf.append("<font color=\"#FF4081\">");
            if (usersBean.getIsswitch()==1) {
                contentBf.append("调班");
            } else if (usersBean.getIsrest()==1) {
                contentBf.append("休假");
            }else if (usersBean.getIsabsence()==1) {
                contentBf.append("请假");
            }
            contentBf.append("</font>");
            holder.setText2(R.id.contentTextView, Html.fromHtml(contentBf.toString()));

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_scheduling_result_comm_layout;
        }
    }

    /**
     * Holds the parent shift's time range so that every group row can print it before the group
     * name.
     */
    private class GroupAdapter extends BaseRecyclerAdapter<SchedulingResultBean.SchedulesBean.GroupsBean> {
        private String timeRange;
        public GroupAdapter(Context mContext, String timeRange) {
            super(mContext);
            this.timeRange = timeRange;
        }

        @Override
        public void convert(BaseViewHolder holder, List<SchedulingResultBean.SchedulesBean.GroupsBean> list, int position) {
            SchedulingResultBean.SchedulesBean.GroupsBean groupsBean = list.get(position);
            // Two spaces separate the time range from the group name, for example "09:00-18:00  "
            // followed by the name.
            holder.setText2(R.id.timeTextView, timeRange+"  "+groupsBean.getGroupname());

            // Each group row gets its own UserAdapter filled with that group's users on every
            // bind.
            RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(context));
            UserAdapter userAdapter = new UserAdapter(context);
            recyclerView.setAdapter(userAdapter);
            userAdapter.addAll(groupsBean.getUsers());

        }

        @Override
        public int getLayoutId() {
            return R.layout.item_child_schedule_layout;
        }
    }
}
