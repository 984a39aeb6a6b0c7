/*
 * Lists evaluation targets in an expandable list. Group rows are the supplied entries, and each
 * group's children come from its area list when it has entries, otherwise from its store list.
 * Every row inflates one layout and writes a name and two scores into the minScore and maxScore
 * views. Group rows pair the minimum with the t_xj_avg value under the 平均分 label, while child rows
 * pair it with t_xj_max under the 最高分 label. The areas-first choice is repeated in the child
 * count, item lookup and child binding so that they agree.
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
import com.zalterix.cloud.bean.target.EvaluationTargetBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class EvaluationTargetAdapter extends BaseExpandableListAdapter {

    private Context context;
    /**
     * Holds the caller's list by reference; its size is read again on each getGroupCount call.
     */
    private List<EvaluationTargetBean> beans;
    private LayoutInflater inflater;

    public EvaluationTargetAdapter(Context context, List<EvaluationTargetBean> beans) {
        this.context = context;
        this.beans = beans;
        // One inflater is built from the context and reused for all rows.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        EvaluationTargetBean bean = beans.get(groupPosition);
        // Returns the area count when areas is non-empty, and otherwise the store count when
        // stores is non-empty. Example: areas empty and stores of 2 gives 2; both null gives 0.
        return bean.getAreas() == null && bean.getStores() == null ? 0 : bean.getAreas() != null && bean.getAreas().size() > 0 ? bean.getAreas().size() : bean.getStores() != null && bean.getStores().size() > 0 ? bean.getStores().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        EvaluationTargetBean bean = beans.get(groupPosition);
        List<EvaluationTargetBean.EvaluationAeraBean> areas = bean.getAreas();
        List<EvaluationTargetBean.EvaluationStoreBean> stores = bean.getStores();
        // The result may be an EvaluationAeraBean, an EvaluationStoreBean, or null when both lists
        // are empty, so callers need a type check.
        return areas != null && areas.size() > 0 ? areas.get(childPosition) : stores != null && stores.size() > 0 ? stores.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Position-only ids repeat across groups and shift with the data, which matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row keeps its views, and the name, minimum and maximum texts are
            // rewritten on each bind.
            convertView = inflater.inflate(R.layout.item_evalution_target_layout, null);
        }
        TextView areaNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
        TextView numView = (TextView) convertView.findViewById(R.id.numTextView);
        TextView scoreView = (TextView) convertView.findViewById(R.id.scoreTextView);
        TextView minScoreView = (TextView) convertView.findViewById(R.id.minScoreTextView);
        TextView maxScoreView = (TextView) convertView.findViewById(R.id.maxScoreTextView);
        LinearLayout rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);
        // Group rows get a fixed light-grey background; getChildView does not set one.
        rootLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));
        EvaluationTargetBean bean = beans.get(groupPosition);
        areaNameView.setText(bean.getAreaname());
        minScoreView.setText("最低分：" + CommonUtils.formatOneDecimal(bean.getT_xj_min()));
        // In group rows, the view with id maxScoreTextView carries the average value under the 平均分
        // label.
        maxScoreView.setText("平均分：" + CommonUtils.formatOneDecimal(bean.getT_xj_avg()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_evalution_target_layout, null);
        }
        TextView areaNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
        TextView numView = (TextView) convertView.findViewById(R.id.numTextView);
        TextView scoreView = (TextView) convertView.findViewById(R.id.scoreTextView);
        TextView minScoreView = (TextView) convertView.findViewById(R.id.minScoreTextView);
        TextView maxScoreView = (TextView) convertView.findViewById(R.id.maxScoreTextView);
        EvaluationTargetBean bean = beans.get(groupPosition);
        List<EvaluationTargetBean.EvaluationAeraBean> areas = bean.getAreas();
        List<EvaluationTargetBean.EvaluationStoreBean> stores = bean.getStores();
        // The empty name and zero scores remain when the group has neither areas nor stores.
        String areaName = "";
        double tXjMax = 0;
        double tXjMin = 0;
        // Same test as getChildrenCount, so childPosition stays within the chosen list.
        if (areas != null && areas.size() > 0) {
            EvaluationTargetBean.EvaluationAeraBean areaBean = areas.get(childPosition);
            areaName = areaBean.getAreaname();
            tXjMax = areaBean.getT_xj_max();
            tXjMin = areaBean.getT_xj_min();
        } else if (stores != null && stores.size() > 0) {
            EvaluationTargetBean.EvaluationStoreBean storeBean = stores.get(childPosition);
            areaName = storeBean.getStorename();
            tXjMax = storeBean.getT_xj_max();
            tXjMin = storeBean.getT_xj_min();
        }
        areaNameView.setText(areaName);
        minScoreView.setText("最低分：" + CommonUtils.formatOneDecimal(tXjMin));
        // In child rows, the same view shows the maximum under the 最高分 label instead of the
        // average.
        maxScoreView.setText("最高分：" + CommonUtils.formatOneDecimal(tXjMax));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
