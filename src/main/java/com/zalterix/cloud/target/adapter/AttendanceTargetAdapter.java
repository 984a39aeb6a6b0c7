/*
 * Feeds an expandable list of attendance targets. Each supplied entry is a group row, and its
 * child rows come from its area list when that list has entries, otherwise from its store list.
 * Both levels inflate one layout and show a name plus two percentage metrics, kqp and lp, each
 * split into a 店长 value and a 店员 value. The child count, item lookup and child binding all repeat
 * the same areas-first choice, which keeps child positions inside the list that is actually read.
 */
package com.zalterix.cloud.target.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.bean.target.AttendanceTargetBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class AttendanceTargetAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * Holds the caller's list by reference; the group count is re-read from it on each call.
     */
    private List<AttendanceTargetBean> beans;
    private LayoutInflater inflater;

    public AttendanceTargetAdapter(Context context, List<AttendanceTargetBean> beans) {
        this.context = context;
        this.beans = beans;
        // Created once here and reused for every group and child inflation.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        AttendanceTargetBean bean = beans.get(groupPosition);
        // Areas are preferred whenever they are non-empty. Example: areas null and stores of 4
        // gives 4; areas of 1 and stores of 4 gives 1; both empty gives 0.
        return bean.getAreas() == null && bean.getStores() == null ? 0 : bean.getAreas() != null && bean.getAreas().size() > 0 ? bean.getAreas().size() : bean.getStores() != null && bean.getStores().size() > 0 ? bean.getStores().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        AttendanceTargetBean bean = beans.get(groupPosition);
        List<AttendanceTargetBean.AttendAreaBean> areas = bean.getAreas();
        List<AttendanceTargetBean.AttendStoreBean> stores = bean.getStores();
        // Returns an area bean, a store bean, or null when neither list has entries; the declared
        // type is Object, so callers must check the type.
        return areas != null && areas.size() > 0 ? areas.get(childPosition) : stores != null && stores.size() > 0 ? stores.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions, so they repeat across groups and change with the data, which is why
        // hasStableIds reports false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // When a row is recycled, each text view below is rewritten, so no text from an
            // earlier row stays visible.
            convertView = inflater.inflate(R.layout.item_attendance_target_layout, null);
        }
        TextView areaNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
        TextView aMScoreView = (TextView) convertView.findViewById(R.id.aMScoreTextView);
        // The view ids do not follow one prefix per metric: the kqp pair uses aM and sC, and the
        // lp pair uses lM and lC.
        TextView sCScoreView = (TextView) convertView.findViewById(R.id.sCScoreTextView);
        TextView lMScoreView = (TextView) convertView.findViewById(R.id.lMScoreTextView);
        TextView lCScoreView = (TextView) convertView.findViewById(R.id.lCScoreTextView);
        LinearLayout rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);
        // Only group rows set this light-grey background; child rows leave it untouched.
        rootLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));
        AttendanceTargetBean bean = beans.get(groupPosition);
        areaNameView.setText(bean.getAreaname());
        // The % sign is appended after formatting, and nothing here scales the value, so a stored
        // 95 shows as the formatted 95 followed by %, and a stored 0.95 shows as the formatted
        // 0.95 followed by %.
        aMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_kqp()) + "%");
        lMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_lp()) + "%");
        sCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_kqp()) + "%");
        lCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_lp()) + "%");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_attendance_target_layout, null);
        }
        TextView areaNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
        TextView aMScoreView = (TextView) convertView.findViewById(R.id.aMScoreTextView);
        TextView sCScoreView = (TextView) convertView.findViewById(R.id.sCScoreTextView);
        TextView lMScoreView = (TextView) convertView.findViewById(R.id.lMScoreTextView);
        TextView lCScoreView = (TextView) convertView.findViewById(R.id.lCScoreTextView);
        AttendanceTargetBean bean = beans.get(groupPosition);
        List<AttendanceTargetBean.AttendAreaBean> areas = bean.getAreas();
        List<AttendanceTargetBean.AttendStoreBean> stores = bean.getStores();
        // The empty name and zero metrics remain when the group has no areas and no stores.
        String areaName = "";
        double tMLp = 0;
        double tCLp = 0;
        double tMKqp = 0;
        double tCKqp = 0;
        // Uses the same test as getChildrenCount, so childPosition indexes the list whose size was
        // reported.
        if (areas != null && areas.size() > 0) {
            AttendanceTargetBean.AttendAreaBean areaBean = areas.get(childPosition);
            areaName = areaBean.getAreaname();
            tMLp = areaBean.getT_m_lp();
            tCLp = areaBean.getT_c_lp();
            tMKqp = areaBean.getT_m_kqp();
            tCKqp = areaBean.getT_c_kqp();
        } else if (stores != null && stores.size() > 0) {
            AttendanceTargetBean.AttendStoreBean storeBean = stores.get(childPosition);
            // A store's name fills the same view that area rows use for the area name.
            areaName = storeBean.getStorename();
            tMLp = storeBean.getT_m_lp();
            tCLp = storeBean.getT_c_lp();
            tMKqp = storeBean.getT_m_kqp();
            tCKqp = storeBean.getT_c_kqp();
        }
        areaNameView.setText(areaName);
        aMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(tMKqp) + "%");
        lMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(tMLp) + "%");
        sCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(tCKqp) + "%");
        lCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(tCLp) + "%");
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
