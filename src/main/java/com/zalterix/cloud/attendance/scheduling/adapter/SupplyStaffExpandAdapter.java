/*
 * Feeds an expandable list of supply staff grouped by shift. Group rows show the shift name and an
 * arrow for the expanded state; child rows show a staff name and either the rest label or the
 * working hours. Rows are reused from convertView when one is offered, and every field is
 * rewritten on each bind so recycled rows show no stale data. getGroups hands back the same list
 * the adapter reads from.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.attendance.scheduling.GroupSupplyStaffBean;
import com.zalterix.cloud.bean.attendance.scheduling.SupplyStaffBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 补充人员 adapter
 */
public class SupplyStaffExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<GroupSupplyStaffBean> groups = new ArrayList<>();
    private LayoutInflater inflater;

    public SupplyStaffExpandAdapter(Context context, List<GroupSupplyStaffBean> groups) {
        this.context = context;
        // Replaces the field's initial empty list with the caller's list by reference. Changes
        // made through either reference, including the one from getGroups, are what the list view
        // sees after notifyDataSetChanged.
        this.groups = groups;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getList() must be non-null, or this method and getChild throw a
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
        // Ids are positions and hasStableIds is false, so an id carries no identity across data
        // changes.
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
            convertView = inflater.inflate(R.layout.item_check_parent_layout, parent, false);
        }

        TextView checkTitleTextView = (TextView) convertView.findViewById(R.id.checkTitleTextView);
        ImageView arrowImageView = (ImageView) convertView.findViewById(R.id.arrowImageView);

        checkTitleTextView.setText(groups.get(groupPosition).getShiftname());

        if (isExpanded) {
            arrowImageView.setImageResource(R.drawable.icon_arrow_up);
        } else {
            arrowImageView.setImageResource(R.drawable.icon_arrow_down);
        }

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_choose_supply_staff_layout, parent, false);
        }
        TextView staffTextView = (TextView) convertView.findViewById(R.id.staffTextView);
        TextView timeTextView = (TextView) convertView.findViewById(R.id.timeTextView);

        // The child is cast from the group's list, so every element there must be a
        // SupplyStaffBean.
        SupplyStaffBean bean = (SupplyStaffBean) groups.get(groupPosition).getList().get(childPosition);

        staffTextView.setText(bean.getUsername());

        timeTextView.setVisibility(View.VISIBLE);

        // Same rule as SupplyStaffAdapter: a blank start time shows 休假; otherwise both times are
        // cut from yyyy-MM-dd HH:mm to HH:mm and joined with a hyphen.
        if (StringUtils2.isBlank(bean.getStarttime())) {
            timeTextView.setText("休假");
        } else {
            String startTime = DateUtils.convertDateFormat(bean.getStarttime(), "yyyy-MM-dd HH:mm", "HH:mm");
            String endTime = DateUtils.convertDateFormat(bean.getEndtime(), "yyyy-MM-dd HH:mm", "HH:mm");
            timeTextView.setText(startTime + "-" + endTime);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child accepts clicks, so a child click listener on the list fires for all rows.
        return true;
    }

    public List<GroupSupplyStaffBean> getGroups() {
        return groups;
    }
}
