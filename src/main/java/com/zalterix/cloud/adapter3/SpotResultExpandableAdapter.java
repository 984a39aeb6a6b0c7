/*
 * Drives an expandable list where each group is a store from SpotExamResultBean and its children
 * are that store's SpotDateBean entries, each shown by its selectdate. Groups start as an empty
 * list and are replaced through setGroups. Views are looked up on every bind without a holder.
 */
package com.zalterix.cloud.adapter3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.examination.SpotExamResultBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 抽查考试结果
 */
public class SpotResultExpandableAdapter extends BaseExpandableListAdapter {
	private List<SpotExamResultBean> groups;

	public SpotResultExpandableAdapter() {
		groups = new ArrayList<SpotExamResultBean>();
	}

	@Override
	public int getGroupCount() {
		return groups.size();
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Expects every group to return a non-null dates list; the children count is its size.
		return groups.get(groupPosition).getDates().size();
	}

	@Override
	public Object getGroup(int groupPosition) {
		return groups.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		return groups.get(groupPosition).getDates().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition) {
		return groupPosition;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are plain positions, so they are reported as unstable.
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spotresult_group_layout, null);
		}
		TextView storeNameTextView = (TextView) convertView.findViewById(R.id.storeNameTextView);
		ImageView resultImageView = (ImageView) convertView.findViewById(R.id.resultImageView);
		View lineView = convertView.findViewById(R.id.lineView);
		SpotExamResultBean group = groups.get(groupPosition);
		storeNameTextView.setText(group.getStorename());
		// The arrow follows the expanded state, pointing down when open and right when closed.
		if (isExpanded) {
			resultImageView.setImageResource(R.drawable.icon_arrow_down);
		} else {
			resultImageView.setImageResource(R.drawable.icon_right_arrow);
		}
		// The divider line is hidden above the first group and shown for all later ones.
		if (groupPosition == 0) {
			lineView.setVisibility(View.GONE);
		} else {
			lineView.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_spotresult_child_layout, null);
		}
		TextView dateTextView = (TextView) convertView.findViewById(R.id.dateTextView);
		SpotExamResultBean.SpotDateBean date = groups.get(groupPosition).getDates().get(childPosition);
		dateTextView.setText(date.getSelectdate());
		return convertView;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		return true;
	}

	public void setGroups(List<SpotExamResultBean> groups) {
		// A null argument keeps the current list, but the view is still told to refresh.
		if (null != this.groups && null != groups) {
			this.groups = groups;
		}
		notifyDataSetChanged();

	}
}
