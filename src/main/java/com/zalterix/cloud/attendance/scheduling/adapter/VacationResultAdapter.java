/*
 * Lists vacation groups, each row showing the group name with a rest-staff label and a nested list
 * of resting staff by name and mobile. Each outer row builds its own inner adapter and fills it
 * from that group's list.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;
import com.zalterix.cloud.bean.attendance.scheduling.VacationBean;

import java.util.List;

public class VacationResultAdapter extends BaseRecyclerAdapter<VacationBean> {

    public VacationResultAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<VacationBean> items, int position) {
        VacationBean vacationBean = items.get(position);
        // Appends the rest-staff label to the group name, so each header reads as that group's
        // resting staff.
        holder.setText2(R.id.shiftsNameTextView,vacationBean.getGroupName()+"休息人员");
        RecyclerView recyclerView = holder.findView(R.id.recyclerView);
        // A new layout manager and inner adapter are made on every binding, so a recycled row
        // drops the previous group's staff instead of adding to them.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        RestStaffAdapter restStaffAdapter = new RestStaffAdapter(context);
        recyclerView.setAdapter(restStaffAdapter);
        // The inner list shows exactly this group's entries, in their stored order.
        restStaffAdapter.addAll(vacationBean.getList());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_vacation_result_layout;
    }

    /**
     * An inner class, so it uses the outer adapter's context and is not visible outside this
     * adapter.
     */
    private class RestStaffAdapter extends BaseRecyclerAdapter<SchedulingResultBean.RestsBean>{

        public RestStaffAdapter(Context context) {
            super(context);
        }

        /**
         * Each resting person shows username in the name view and mobile number in the content
         * view.
         */
        @Override
        public void convert(BaseViewHolder holder, List<SchedulingResultBean.RestsBean> items, int position) {
            SchedulingResultBean.RestsBean restsBean = items.get(position);
            holder.setText2(R.id.nameTextView,restsBean.getUsername());
            holder.setText2(R.id.contentTextView,restsBean.getMobile());
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_scheduling_result_comm_layout;
        }
    }
}
