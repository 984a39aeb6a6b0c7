/*
 * Adapts a list of VisitorCheckGroupBean to BaseAdapter rows, one row per group. Each row shows
 * the group's subject name, and its inner LinearLayout is rebuilt on every bind with one child row
 * per item, showing the item's content and its score with 分 appended.
 */
package com.zalterix.cloud.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.visitor.VisitorCheckGroupBean;
import com.zalterix.cloud.bean.visitor.VisitorDetailBean;

import java.util.List;

/**
 * 秘访评分明细：每个分类一行，下面列出该分类的评分项和得分
 */
public class VisitorDetailAdapter extends BaseAdapter {

    private Context context;
    private List<VisitorCheckGroupBean> groups;

    public VisitorDetailAdapter(Context context, List<VisitorCheckGroupBean> groups) {
        this.context = context;
        this.groups = groups;
    }

    @Override
    public int getCount() {
        // The list is stored by reference and never null-checked, so a null list throws here.
        return groups.size();
    }

    @Override
    public Object getItem(int position) {
        return groups.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_visitor_detail_layout, parent, false);
        }
        VisitorCheckGroupBean group = groups.get(position);
        ((TextView) convertView.findViewById(R.id.subjectTextView)).setText(group.getSubjectname());
        LinearLayout itemLayout = convertView.findViewById(R.id.itemLayout);
        // A recycled row still holds the child rows of the group it showed before, so clearing
        // first stops them from piling up.
        itemLayout.removeAllViews();
        // An empty item list leaves the row with no children, and a null list throws.
        for (VisitorDetailBean.ItemBean item : group.getList()) {
            // The parent is passed with attach false, so the row takes itemLayout's layout params
            // and is only added by addView below. A score of 5 shows "5分".
            View row = LayoutInflater.from(context).inflate(R.layout.item_visitor_detail_child_layout, itemLayout, false);
            ((TextView) row.findViewById(R.id.contentTextView)).setText(item.getContent());
            ((TextView) row.findViewById(R.id.scoreTextView)).setText(item.getScore() + "分");
            itemLayout.addView(row);
        }
        return convertView;
    }
}
