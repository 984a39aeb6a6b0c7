/*
 * Presents check results as an expandable list. Each group is a store with its average score, and
 * its children are that store's check records with their score and time. Groups and children are
 * addressed by position in the given list and in each store's checklist. Rows are reused, but
 * their views are looked up again on every bind.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.check.CheckResultBean;
import com.zalterix.cloud.utils.DateUtils;

import java.text.DecimalFormat;
import java.util.List;

public class StoreResultExpandAdapter extends BaseExpandableListAdapter {
    private Context context;
    private List<CheckResultBean.StoreBean> groups;
    private LayoutInflater inflater;

    public StoreResultExpandAdapter(Context context, List<CheckResultBean.StoreBean> groups) {
        this.context = context;
        this.groups = groups;
        this.inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Counts come straight from the store's checklist, so the checklist must be non-null for
        // any group the list asks about.
        return this.groups.get(groupPosition).getChecklist().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).getChecklist().get(childPosition);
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
        // Ids are bare positions, so they do not stay stable across data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.expand_parent_layout, null);
        }

        TextView nameTextView = (TextView)convertView.findViewById(R.id.nameTextView);
        TextView levelTextView = (TextView)convertView.findViewById(R.id.levelTextView);
        TextView storeNameTextView = (TextView)convertView.findViewById(R.id.storeNameTextView);
        TextView scoreTextView = (TextView)convertView.findViewById(R.id.scoreTextView);
        ImageView resultImageView = (ImageView)convertView.findViewById(R.id.resultImageView);
        // The arrow points down while the group is open and right while it is closed.
        if(isExpanded) {
            resultImageView.setImageResource(R.drawable.icon_arrow_down);
        } else {
            resultImageView.setImageResource(R.drawable.icon_right_arrow);
        }

        CheckResultBean.StoreBean bean = this.groups.get(groupPosition);
        // A store with no check records hides the arrow but keeps its space, since there is
        // nothing to expand.
        if(bean.getChecklist() != null && bean.getChecklist().size() > 0) {
            resultImageView.setVisibility(View.VISIBLE);
        } else {
            resultImageView.setVisibility(View.INVISIBLE);
        }

        nameTextView.setText(bean.getStorename());
        // The shared parent layout's level view and second name view are not used for store
        // groups.
        levelTextView.setVisibility(View.GONE);
        storeNameTextView.setVisibility(View.GONE);
        // One decimal with a leading digit, so an average of 8 reads "8.0" and 0.46 reads "0.5".
        scoreTextView.setText((new DecimalFormat("#0.0")).format(bean.getAvg()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if(convertView == null) {
            convertView = this.inflater.inflate(R.layout.expand_child_layout, null);
        }

        TextView subjectTextView = (TextView)convertView.findViewById(R.id.subjectTextView);
        TextView scoreTextView = (TextView)convertView.findViewById(R.id.scoreTextView);
        TextView timeTextView = (TextView)convertView.findViewById(R.id.timeTextView);
        timeTextView.setVisibility(View.VISIBLE);
        View lineView = convertView.findViewById(R.id.lineView);
        // The divider under the last child is hidden, so lines appear only between records.
        if(childPosition == this.getChildrenCount(groupPosition) - 1) {
            lineView.setVisibility(View.GONE);
        } else {
            lineView.setVisibility(View.VISIBLE);
        }

        CheckResultBean.StoreBean.CkeckItemBean bean = (CheckResultBean.StoreBean.CkeckItemBean)this.groups.get(groupPosition).getChecklist().get(childPosition);
        subjectTextView.setText(bean.getCheckname());
        scoreTextView.setText(bean.getScore() + "");
        // The sign-in time is reformatted from dash to slash separators, keeping the year, date,
        // hour and minute.
        timeTextView.setText(DateUtils.convertDateFormat(bean.getSignintime(), "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Every record row is selectable, so child click listeners on the list receive taps.
        return true;
    }
}
