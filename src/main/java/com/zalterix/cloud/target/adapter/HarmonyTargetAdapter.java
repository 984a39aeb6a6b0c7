/*
 * Renders harmony targets in an expandable list. Each supplied entry is a group row, and its
 * children come from its area list when it has entries, otherwise from its store list. Each row
 * inflates one layout that holds a name and a single text built by joining labelled averages with
 * four-space gaps. Group rows always show the 店长, 店员 and 督导 averages, while child rows add the 督导
 * segment only when a type flag marks them as area rows. The child count, item lookup and binding
 * share the same areas-first choice.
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
import com.zalterix.cloud.bean.target.HarmonyTargetBean;
import com.zalterix.cloud.utils.CommonUtils;

import java.util.List;

public class HarmonyTargetAdapter extends BaseExpandableListAdapter {

    /**
     * Holds the caller's list by reference; the group count is read from it on every call.
     */
    private List<HarmonyTargetBean> beans;
    private Context context;
    private LayoutInflater inflater;

    public HarmonyTargetAdapter(Context context, List<HarmonyTargetBean> beans) {
        this.context = context;
        this.beans = beans;
        // Built once from the context and reused for every row inflation.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return beans.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        HarmonyTargetBean bean = beans.get(groupPosition);
        // A non-empty area list takes priority over stores. Example: areas of 3 and stores of 6
        // gives 3; areas null and stores of 6 gives 6; both null gives 0.
        return bean.getAreas() == null && bean.getStores() == null ? 0 : bean.getAreas() != null && bean.getAreas().size() > 0 ? bean.getAreas().size() : bean.getStores() != null && bean.getStores().size() > 0 ? bean.getStores().size() : 0;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return beans.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        HarmonyTargetBean bean = beans.get(groupPosition);
        List<HarmonyTargetBean.HarmonyAreaBean> areas = bean.getAreas();
        List<HarmonyTargetBean.HarmonyStoreBean> stores = bean.getStores();
        // Returns an area bean, a store bean, or null when neither list has entries; callers must
        // check the type.
        return areas != null && areas.size() > 0 ? areas.get(childPosition) : stores != null && stores.size() > 0 ? stores.get(childPosition) : null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Ids are positions only, so they repeat across groups and change with the data,
        // consistent with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Recycled rows are reused, and both text views are rewritten on each bind.
            convertView = inflater.inflate(R.layout.item_harmony_target_layout, null);
        }
        TextView areaNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
        TextView harmonyView = (TextView) convertView.findViewById(R.id.harmonyTextView);
        LinearLayout rootLayout = (LinearLayout) convertView.findViewById(R.id.rootLayout);
        // Only group rows set this light-grey background.
        rootLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));
        HarmonyTargetBean bean = beans.get(groupPosition);
        areaNameView.setText(bean.getAreaname());
        // Chained appends give, for formatted values a, b and c, the text 店长：a, four spaces, 店员：b,
        // four spaces, 督导：c.
        harmonyView.setText(new StringBuffer().append("店长：").append(CommonUtils.formatOneDecimal(bean.getT_m_avg())).append("    ").append("店员：").append(CommonUtils.formatOneDecimal(bean.getT_c_avg())).append("    ").append("督导：").append(CommonUtils.formatOneDecimal(bean.getT_l_avg())).toString());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_harmony_target_layout, null);
        }
        TextView areaNameView = (TextView) convertView.findViewById(R.id.areaNameTextView);
        TextView harmonyView = (TextView) convertView.findViewById(R.id.harmonyTextView);
        HarmonyTargetBean bean = beans.get(groupPosition);
        List<HarmonyTargetBean.HarmonyAreaBean> areas = bean.getAreas();
        List<HarmonyTargetBean.HarmonyStoreBean> stores = bean.getStores();
        // These defaults stay when neither list has entries.
        String areaName = "";
        double tMAvg = 0;
        double tCAvg = 0;
        double tLAvg = 0;
        // 0 = area row, 1 = store row
        int type = 0;
        // If neither branch runs, type keeps its initial 0, so a group with no areas and no stores
        // shows an empty name and all three segments, including 督导, at zero.
        if (areas != null && areas.size() > 0) {
            HarmonyTargetBean.HarmonyAreaBean areaBean = areas.get(childPosition);
            areaName = areaBean.getAreaname();
            tMAvg = areaBean.getT_m_avg();
            tCAvg = areaBean.getT_c_avg();
            tLAvg = areaBean.getT_l_avg();
            type = 0;
        } else if (stores != null && stores.size() > 0) {
            HarmonyTargetBean.HarmonyStoreBean storeBean = stores.get(childPosition);
            areaName = storeBean.getStorename();
            tMAvg = storeBean.getT_m_avg();
            tCAvg = storeBean.getT_c_avg();
            tLAvg = storeBean.getT_l_avg();
            type = 1;
        }
        areaNameView.setText(areaName);
        // A fresh buffer per bind, so segments from a recycled row's earlier text never carry
        // over.
        StringBuffer buffer = new StringBuffer();
        buffer.append("店长：").append(CommonUtils.formatOneDecimal(tMAvg));
        buffer.append("    ").append("店员：").append(CommonUtils.formatOneDecimal(tCAvg));
        // the supervisor score is only shown for area rows
        if (type == 0) {
            buffer.append("    ").append("督导：").append(CommonUtils.formatOneDecimal(tLAvg));
        }
        harmonyView.setText(buffer.toString());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
