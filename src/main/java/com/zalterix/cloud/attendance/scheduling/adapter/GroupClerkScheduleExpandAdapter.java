/*
 * Feeds an expandable list where each group is a shift and its children are the clerks scheduled
 * on it. Group rows show the shift name and an up or down arrow for the expanded state. Child rows
 * show the user name and a time line built as HTML so that a status label can be coloured. Both
 * row kinds reuse convertView when given one and rewrite every field they show, so recycled rows
 * carry no stale data.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.attendance.scheduling.ClerkSchedueBean;
import com.zalterix.cloud.bean.attendance.scheduling.GroupClerkSchedueBean;

import java.util.List;

public class GroupClerkScheduleExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<GroupClerkSchedueBean> groups;
    private LayoutInflater inflater;

    public GroupClerkScheduleExpandAdapter(Context context, List<GroupClerkSchedueBean> groups) {
        this.context = context;
        // The list is kept by reference, not copied, so the caller's later changes to it show up
        // when the list view next asks for data.
        this.groups = groups;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group's getList() must be non-null, or this method and the child lookups throw a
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
        // Ids are plain positions and hasStableIds returns false, so an id says nothing about
        // identity once the data changes.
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
        ClerkSchedueBean bean = (ClerkSchedueBean) groups.get(groupPosition).getList().get(childPosition);

        TextView staffTextView = (TextView) convertView.findViewById(R.id.staffTextView);
        TextView timeTextView = (TextView) convertView.findViewById(R.id.timeTextView);

        staffTextView.setText(bean.getUsername());
        // Same text as ClerkScheduleAdapter: the shift name, the start-end range, then one pink
        // status label chosen in the order rest, switch, absence, or no label at all.
        StringBuffer sb = new StringBuffer();
        sb.append(bean.getShiftname());
        sb.append("  ");
        sb.append(bean.getStarttime());
        sb.append("-");
        sb.append(bean.getEndtime());
        sb.append("   ");
        sb.append("<font> <font color=\"#FF4081\">");

        if (bean.getIsrest() == 1) {
            sb.append("休假");
        } else if (bean.getIsswitch() == 1) {
            sb.append("调班");
        } else if (bean.getIsabsence() == 1) {
            sb.append("请假");
        }

        sb.append("</font>");
        timeTextView.setText(Html.fromHtml(sb.toString()));
        // Visibility is set on every bind so that a reused view always shows the time line.
        timeTextView.setVisibility(View.VISIBLE);
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every child accepts clicks, so a child click listener on the list fires for all rows.
        return true;
    }
}
