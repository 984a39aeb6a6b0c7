/*
 * Renders a column of work-item cells for one date in a scheduling grid, and can swap each item's
 * group data for a replacement looked up by work-item uid. The setters store display state (date,
 * replacement map, leave map, flags), and each one calls notifyDataSetChanged, so convert reads
 * that state on every bind. Besides drawing, convert writes into the bound WorkitemsBean. It
 * copies group fields and state when replacement is active, and it sets a vacation flag from the
 * date and flags, so the list's beans keep that data after binding.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ScheduleGroupAdapter extends BaseRecyclerAdapter<WorkitemsBean> {
    /**
     * Date of this column, compared in convert with today's date using the "yyyy-MM-dd" pattern,
     * so it is expected in that form.
     */
    private String date = "";
    /**
     * Replacement items keyed by work-item uid. This map is read only while showOriginal is false.
     */
    private Map<Long, WorkitemsBean> workitemMap = new HashMap<>();
    /**
     * Work-item uids that have a leave shift. Any non-null entry for an item's uid stops that item
     * from being marked for vacation.
     */
    private Map<Long, LeaveShiftsBean> leaveShiftMap = new HashMap<>();
    /**
     * While true, each cell shows the item's own group name, and both the replacement map and the
     * state label are ignored.
     */
    private boolean showOriginal = true;
    private boolean vacationEnabled = true;
    private boolean hideState = false;
    /**
     * Selects the background drawables with a right edge instead of those without one. It is fixed
     * at construction.
     */
    private boolean rightEdge = false;

    public void setDate(String date) {
        this.date = date;
        notifyDataSetChanged();
    }

    /**
     * Installing a map switches to replacement mode and also clears hideState. A caller that wants
     * states hidden must call setHideState after this.
     */
    public void setWorkitemMap(Map<Long, WorkitemsBean> workitemMap) {
        this.workitemMap = workitemMap;
        showOriginal = false;
        hideState = false;
        notifyDataSetChanged();
    }

    /**
     * While true, no item in the column is marked for vacation, and every cell gets a gray
     * background.
     */
    private boolean restricted;

    public ScheduleGroupAdapter(Context mContext, boolean rightEdge) {
        super(mContext);
        this.rightEdge = rightEdge;
    }

    @Override
    public void convert(BaseViewHolder holder, List<WorkitemsBean> list, int position) {
        WorkitemsBean workitemsBean = list.get(position);
        if (showOriginal) {
            holder.setText2(R.id.nameTextView, workitemsBean.getGroupname());
        } else {
            // A uid that is missing from the map clears the bean's users, group name and group
            // uid, so the cell shows empty text and the bean loses its earlier group data.
            if (workitemMap.get(workitemsBean.getWuid()) != null) {
                WorkitemsBean replace = workitemMap.get(workitemsBean.getWuid());
                // The replacement's users, group and state are copied into the list's own bean, so
                // later code reading the list sees the replaced values.
                workitemsBean.setUsers(replace.getUsers());
                workitemsBean.setGroupname(replace.getGroupname());
                workitemsBean.setGroupuid(replace.getGroupuid());
                workitemsBean.setState(replace.getState());
                holder.setText2(R.id.nameTextView, workitemsBean.getGroupname());
                //   1：休假; 2：请假; 3：换班
                if (workitemsBean.getState() == 1) {
                    holder.setText2(R.id.stateTextView, "休假");
                    holder.setTextColor(R.id.stateTextView, Color.parseColor("#FA5967"));
                } else if (workitemsBean.getState() == 2) {
                    holder.setText2(R.id.stateTextView, "请假");
                    holder.setTextColor(R.id.stateTextView, Color.parseColor("#FA5967"));
                } else if (workitemsBean.getState() == 3) {
                    holder.setText2(R.id.stateTextView, "换班");
                    holder.setTextColor(R.id.stateTextView, Color.parseColor("#008000"));
                } else {
                    holder.setText2(R.id.stateTextView, "");
                }
            } else {
                workitemsBean.setUsers(new ArrayList<>());
                workitemsBean.setGroupname("");
                workitemsBean.setGroupuid(0L);
                holder.setText2(R.id.nameTextView, "");
                holder.setText2(R.id.stateTextView, "");
            }
        }

        // This runs after the state label is set, so it blanks the label in every mode, including
        // replacement mode.
        if (hideState)
            holder.setText2(R.id.stateTextView, "");



        boolean onLeaver = false;
        if (leaveShiftMap.get(workitemsBean.getWuid()) != null)
            onLeaver = true;

        // The first row uses a different pair of drawables from the later rows. Both paths apply
        // the same vacation test.
        if (position==0) {
            // Vacation is set only when DateUtils.isNotAfter(today, date) returns false and the
            // column is unrestricted, the item has no leave entry, and vacation is enabled. For
            // example, an item present in leaveShiftMap gets a gray background and vacation false,
            // even on an otherwise eligible date.
            if (!DateUtils.isNotAfter(DateUtils.formatNow("yyyy-MM-dd"), date, "yyyy-MM-dd")
                    && !restricted && !onLeaver && vacationEnabled) {
                workitemsBean.setVacation(true);
                if (rightEdge) {
                    holder.setBackgroundResource(R.id.rootLayout, R.drawable.rect_right);
                } else {
                    holder.setBackgroundResource(R.id.rootLayout, R.drawable.rect_without_right);
                }
            }else{
                if (rightEdge) {
                    holder.setBackgroundResource(R.id.rootLayout, R.drawable.rect_gray_right);
                } else {
                    holder.setBackgroundResource(R.id.rootLayout, R.drawable.rect_gray_without_right);
                }
                workitemsBean.setVacation(false);
            }
        } else if ( !DateUtils.isNotAfter(DateUtils.formatNow("yyyy-MM-dd"), date, "yyyy-MM-dd")
                && !restricted && !onLeaver && vacationEnabled){
            workitemsBean.setVacation(true);
            if (rightEdge) {
                holder.setBackgroundResource(R.id.rootLayout, R.drawable.rect_right_else);
            } else {
                holder.setBackgroundResource(R.id.rootLayout, R.drawable.rect_without_top_right);
            }
        }else{
            if (rightEdge) {
                holder.setBackgroundResource(R.id.rootLayout, R.drawable.rect_gray_right_else);
            } else {
                holder.setBackgroundResource(R.id.rootLayout, R.drawable.rect_gray_without_top_right);
            }
            workitemsBean.setVacation(false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_group_left_text_layout;
    }

    /**
     * Setting restricted rebinds every row, so all the vacation flags are recomputed right away.
     */
    public void setRestricted(boolean restricted) {
        this.restricted = restricted;
        notifyDataSetChanged();
    }

    public boolean isRestricted() {
        return restricted;
    }

    /**
     * Replaces the whole leave map. Only the presence of a non-null value per uid matters in
     * convert.
     */
    public void setLeaveShiftMap(Map<Long, LeaveShiftsBean> leaveShiftMap) {
        this.leaveShiftMap = leaveShiftMap;
        notifyDataSetChanged();
    }

    /**
     * Setting this back to true makes convert ignore the replacement map without discarding it.
     */
    public void setShowOriginal(boolean showOriginal) {
        this.showOriginal = showOriginal;
        notifyDataSetChanged();
    }

    public void setVacationEnabled(boolean vacationEnabled) {
        this.vacationEnabled = vacationEnabled;
        notifyDataSetChanged();
    }

    /**
     * 隐藏运营排人的休息或请假
     */
    public void setHideState(boolean hideState) {
        // Takes effect on the next bind. A later setWorkitemMap call resets it to false.
        this.hideState = hideState;
        notifyDataSetChanged();
    }
}
