/*
 * Feeds an expandable list where each group row shows a group name and each child row shows one
 * user of that group. One child, identified by both its group position and its child position, can
 * carry a check image, set through setSelection. Counts and views are read straight from the list
 * passed to the constructor, so changes to that list appear after the next notifyDataSetChanged.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

public class GroupExpandableAdapter extends BaseExpandableListAdapter {

    private List<GroupListBean> groups;
    /**
     * Together with selectedChild, -1 means no child is marked.
     */
    private int selectedGroup = -1;
    private int selectedChild = -1;

    public GroupExpandableAdapter(List<GroupListBean> groups){
        this.groups = groups;
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Child count is the size of that group's user list, so a group with no users expands to
        // nothing.
        return groups.get(i).getUsers().size();
    }

    @Override
    public Object getGroup(int i) {
        return groups.get(i);
    }

    @Override
    public Object getChild(int i, int i1) {
        return groups.get(i).getUsers().get(i1);
    }

    /**
     * Ids are plain positions and hasStableIds returns false, so ids change when the list is
     * reordered.
     */
    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int i, int i1) {
        return i1;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int i, boolean b, View view, ViewGroup viewGroup) {
        if (view == null){
            // Inflates without a parent when no view is recycled, and reuses the given view
            // otherwise.
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_choose_abnormalstaff_layout,null);
        }
        TextView groupNameTextView = view.findViewById(R.id.groupNameTextView);
        groupNameTextView.setText(groups.get(i).getGroupname());
        return view;
    }

    @Override
    public View getChildView(int i, int i1, boolean b, View view, ViewGroup viewGroup) {
        if (view == null){
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_text_choose_layout,null);
        }
        TextView nameTextView = view.findViewById(R.id.nameTextView);
        ImageView imageView = view.findViewById(R.id.chooseImageView);
        nameTextView.setText(groups.get(i).getUsers().get(i1).getUsername());
        // Both indexes must match; child 2 of group 0 being marked does not mark child 2 of group
        // 1.
        if (selectedGroup == i && selectedChild == i1){
            imageView.setVisibility(View.VISIBLE);
        }else {
            imageView.setVisibility(View.GONE);
        }
        return view;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        return true;
    }

    /**
     * Takes a group position and a child position, then redraws so the old mark disappears.
     */
    public void setSelection(int groupPostion,int childPostion){
        this.selectedGroup = groupPostion;
        this.selectedChild = childPostion;
        this.notifyDataSetChanged();
    }
}
