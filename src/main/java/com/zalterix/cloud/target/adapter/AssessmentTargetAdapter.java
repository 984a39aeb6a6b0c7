/*
 * Shows assessment targets as a two-level expandable list. Each entry of the supplied list is a
 * group row. Its child rows come from its area list when that list has entries, and otherwise from
 * its store list. Group and child rows inflate the same item layout and fill a name plus six score
 * views: three categories (cg, sj, cc), each split into a 店长 value and a 店员 value.
 * getChildrenCount, getChild and getChildView all make the same areas-before-stores choice, so the
 * reported child count always matches the list that the row methods index into.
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
import com.zalterix.cloud.bean.target.AssessmentTargetBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class AssessmentTargetAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the caller's list by reference. getGroupCount reads its size on every call, so later
     * additions or removals show up once the list is told the data changed.
     */
    private List<AssessmentTargetBean> beans;
    private Context context;
    private LayoutInflater inflater;

    /**
     * The inflater is built once from the context and reused for every row inflation.
     */
    public AssessmentTargetAdapter(Context context, List<AssessmentTargetBean> beans) {
        this.context = context;
        this.beans = beans;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        AssessmentTargetBean bean = beans.get(groupPosition);
        // A non-empty area list wins even when stores are also present; stores count only when
        // areas is null or empty. Example: areas empty and stores of 3 gives 3 children; both null
        // gives 0; areas of 2 and stores of 5 gives 2.
        return bean.getAreas() == null && bean.getStores() == null ? 0 : bean.getAreas() != null && bean.getAreas().size() > 0 ? bean.getAreas().size() : bean.getStores() != null && bean.getStores().size() > 0 ? bean.getStores().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        AssessmentTargetBean bean = beans.get(groupPosition);
        List<AssessmentTargetBean.AssessAreasBean> areas = bean.getAreas();
        List<AssessmentTargetBean.AssessStoreBean> stores = bean.getStores();
        // Returns an area bean or a store bean, depending on which list was chosen, or null when
        // neither list has entries, so a caller must check the type before casting.
        return areas != null && areas.size() > 0 ? areas.get(childPosition) : stores != null && stores.size() > 0 ? stores.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, which shift whenever the list changes; hasStableIds returns
        // false, so the list does not treat them as persistent.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Only the child position is used, so the first child of every group gets id 0, which is
        // consistent with ids not being stable.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row is reused as is; every text view is overwritten below, so no value
            // from the row it last showed survives.
            convertView = inflater.inflate(R.layout.item_assessment_target_layout, null);
        }
        TextView areaNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
        TextView nMScoreView = (TextView) convertView.findViewById(R.id.nMScoreTextView);
        TextView nCScoreView = (TextView) convertView.findViewById(R.id.nCScoreTextView);
        TextView rMScoreView = (TextView) convertView.findViewById(R.id.rMScoreTextView);
        TextView rCScoreView = (TextView) convertView.findViewById(R.id.rCScoreTextView);
        TextView sMScoreView = (TextView) convertView.findViewById(R.id.sMScoerTextView);
        TextView sCScoreView = (TextView) convertView.findViewById(R.id.sCScoerTextView);
        LinearLayout rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);
        // Group rows get a fixed light-grey background on every bind; getChildView never sets a
        // background.
        rootLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));
        AssessmentTargetBean bean = beans.get(groupPosition);
        areaNameView.setText(bean.getAreaname());
        // The cg values go to the n views, sj to the r views and cc to the s views; the M views
        // carry the 店长 value and the C views the 店员 value.
        nMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_cg()));
        rMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_sj()));
        sMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(bean.getT_m_cc()));
        nCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_cg()));
        rCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_sj()));
        sCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(bean.getT_c_cc()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_assessment_target_layout, null);
        }
        TextView areaNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
        TextView nMScoreView = (TextView) convertView.findViewById(R.id.nMScoreTextView);
        TextView nCScoreView = (TextView) convertView.findViewById(R.id.nCScoreTextView);
        TextView rMScoreView = (TextView) convertView.findViewById(R.id.rMScoreTextView);
        TextView rCScoreView = (TextView) convertView.findViewById(R.id.rCScoreTextView);
        TextView sMScoreView = (TextView) convertView.findViewById(R.id.sMScoerTextView);
        TextView sCScoreView = (TextView) convertView.findViewById(R.id.sCScoerTextView);
        AssessmentTargetBean bean = beans.get(groupPosition);
        List<AssessmentTargetBean.AssessAreasBean> areas = bean.getAreas();
        List<AssessmentTargetBean.AssessStoreBean> stores = bean.getStores();
        // These defaults stay when the group has neither areas nor stores: an empty name and zero
        // for every score.
        String areaName = "";
        double tMCg = 0;
        double tCCg = 0;
        double tMSj = 0;
        double tCSj = 0;
        double tMCc = 0;
        double tCCc = 0;
        // Same test as getChildrenCount, so childPosition falls within the bounds of the list read
        // here.
        if (areas != null && areas.size() > 0) {
            AssessmentTargetBean.AssessAreasBean areaBean = areas.get(childPosition);
            tMCg = areaBean.getT_m_cg();
            tCCg = areaBean.getT_c_cg();
            tMSj = areaBean.getT_m_sj();
            tCSj = areaBean.getT_c_sj();
            tMCc = areaBean.getT_m_cc();
            tCCc = areaBean.getT_c_cc();
            areaName = areaBean.getAreaname();
        } else if (stores != null && stores.size() > 0) {
            AssessmentTargetBean.AssessStoreBean storeBean = stores.get(childPosition);
            tMCg = storeBean.getT_m_cg();
            tCCg = storeBean.getT_c_cg();
            tMSj = storeBean.getT_m_sj();
            tCSj = storeBean.getT_c_sj();
            tMCc = storeBean.getT_m_cc();
            tCCc = storeBean.getT_c_cc();
            // Store rows put the store name into the same view that area rows use for the area
            // name.
            areaName = storeBean.getStorename();
        }
        areaNameView.setText(areaName);
        nMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(tMCg));
        rMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(tMSj));
        sMScoreView.setText("店长：" + CommonUtils.formatOneDecimal(tMCc));
        nCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(tCCg));
        rCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(tCSj));
        sCScoreView.setText("店员：" + CommonUtils.formatOneDecimal(tCCc));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
