/*
 * Backs a list view of scheduling abnormalities, one row per entry showing its user name and
 * cause. getView inflates the row layout only when no recycled view is passed in, then always
 * overwrites both text views from the entry at that position.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingResultBean;

import java.util.List;

/**
 * 排班异常列表: one row per clerk, with the cause.
 */
public class AbnormalAdapter extends BaseAdapter {

    /**
     * Held as passed, with no copy; getCount and getView read it directly.
     */
    private List<SchedulingResultBean.AbnormitieBean> items;

    public AbnormalAdapter(List<SchedulingResultBean.AbnormitieBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is only the position, so it moves with the row if the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // With a null parent, the layout's root layout parameters are not applied.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_scheduling_result_comm_layout, null);
        }
        SchedulingResultBean.AbnormitieBean bean = items.get(position);
        ((TextView) convertView.findViewById(R.id.nameTextView)).setText(bean.getUsername());
        ((TextView) convertView.findViewById(R.id.contentTextView)).setText(bean.getCause());
        return convertView;
    }
}
