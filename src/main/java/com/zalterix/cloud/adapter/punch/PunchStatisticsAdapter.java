/*
 * Feeds an ExpandableListView with one group per PunchStatisticsListBean and one child per entry
 * in that group's list, each child filling a grid of attendance figures from a
 * PunchStatisticsBean. getGroupView and getChildView reuse a recycled view or inflate a fresh one,
 * then rewrite every field on each call so a reused view never shows another row's data. The
 * detail text in each child gets a PunchStatisticsClickListener, which on a tap reads the listener
 * field set through setListener and hands it that child's bean.
 */
package com.zalterix.cloud.adapter.punch;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsBean;
import com.zalterix.cloud.bean.attendance.punch.PunchStatisticsListBean;

import java.util.List;

public class PunchStatisticsAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Held by reference; counts and lookups read it live, so the list view only reflects caller
     * changes when it queries the adapter again.
     */
    private List<PunchStatisticsListBean> groups;
    /**
     * Package-private so PunchStatisticsClickListener can read it on each tap; while null, detail
     * taps do nothing.
     */
    PunchStatisticsItemListener listener;

    public PunchStatisticsAdapter(Context context, List<PunchStatisticsListBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getList() must be non-null, or counting its children throws a
        // NullPointerException.
        return groups.get(groupPosition).getList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which is why hasStableIds returns false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_record_parent_layout, null);
        }
        TextView clerkNameTextView = convertView.findViewById(R.id.clerkNameTextView);
        // The group title is substituted into the clerk_punch_statistics_label format string
        // resource.
        clerkNameTextView.setText(String.format(context.getString(R.string.clerk_punch_statistics_label), groups.get(groupPosition).getTitle()));
        ImageView expandImageView = convertView.findViewById(R.id.expandImageView);
        // The arrow icon is picked from isExpanded on every bind, so a recycled group view shows
        // the icon for its current state.
        if(isExpanded){
            expandImageView.setImageResource(R.drawable.icon_right_arrow);
        }else{
            expandImageView.setImageResource(R.drawable.icon_arrow_down);
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_punch_record_child_layout, null);
        }

        // The entry is cast to PunchStatisticsBean, so a group list holding any other type fails
        // here with ClassCastException.
        PunchStatisticsBean bean = (PunchStatisticsBean) groups.get(groupPosition).getList().get(childPosition);

        TextView plan_work = convertView.findViewById(R.id.planWorkView);
        TextView actually_work = convertView.findViewById(R.id.actuallyWorkView);
        TextView leave = convertView.findViewById(R.id.leaveView);
        TextView late_num = convertView.findViewById(R.id.lateNumView);
        TextView leave_num = convertView.findViewById(R.id.leaveNumView);
        TextView absenteeism = convertView.findViewById(R.id.absenteeismNumView);
        TextView not_punch = convertView.findViewById(R.id.notPunchNumView);
        TextView overtime = convertView.findViewById(R.id.overTimeNumView);
        TextView subsidy = convertView.findViewById(R.id.decreaseNumView);
        TextView work_shift_num = convertView.findViewById(R.id.supplyNumView);
        TextView check_detail = convertView.findViewById(R.id.detailTextView);

        // Each figure is a pair of getter values joined with unit suffixes; for example getJhts()
        // 5 and getJhxs() 40 show as "5天/40小时" in planWorkView.
        plan_work.setText(bean.getJhts() + "天/" + bean.getJhxs() + "小时");
        actually_work.setText(bean.getSjts() + "天/" + bean.getSjxs() + "小时");
        leave.setText(bean.getQjcs() + "次/" + bean.getQjxs() + "小时");
        late_num.setText(bean.getCdcs() + "次/" + bean.getCdfz() + "分钟");
        leave_num.setText(bean.getZtcs() + "次/" + bean.getZtfz() + "分钟");
        absenteeism.setText(bean.getQqcs() + "次/" + bean.getQqxs() + "小时");
        // notPunchNumView gets a single combined value with no breakdown; if both getters return
        // numbers, 2 and 3 show as "5次".
        not_punch.setText((bean.getSbwdkcs()+bean.getXbwdkcs()) + "次");
        overtime.setText(bean.getJbcs() + "次/" + bean.getJbxs() + "小时");
        subsidy.setText(bean.getKbcs() + "次/" + bean.getKbxs() + "小时");
        work_shift_num.setText(bean.getBqkcs() + "次");
        // A new listener is attached on every bind, replacing the one left on a recycled view, so
        // a tap reports the bean now displayed.
        check_detail.setOnClickListener(PunchStatisticsClickListener.create(this, bean));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable; the only tap handling inside a child is the detail text's
        // listener.
        return false;
    }

    /**
     * Can be set before or after views are built, since each tap reads the field when it occurs.
     */
    public void setListener(PunchStatisticsItemListener l) {
        this.listener = l;
    }

    public interface PunchStatisticsItemListener {

        void onItemClick(PunchStatisticsBean bean);

    }
}
