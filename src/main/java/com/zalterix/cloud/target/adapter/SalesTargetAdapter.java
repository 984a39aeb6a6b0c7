/*
 * Backs an expandable list of sales targets with the same structure as the member adapter: each
 * SalesTargetBean is a group, and its children are its areas or, failing those, its stores.
 * getChildrenCount, getChild and getChildView share that areas-first rule, so indexes agree
 * between them. Each row shows a name, a state badge and three figures taken from t_money, t_price
 * and t_amount. Unlike the member adapter, neither view method sets the figure labels.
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
import com.zalterix.cloud.bean.target.SalesTargetBean;
import com.zalterix.cloud.widget.LabelView;

import java.util.List;

/**
 * package:com.zalterix.cloud.target.adapter
 * describe:销售目标adapter
 */
public class SalesTargetAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order, read directly by groupPosition. It must be non-null, and positions
     * must be below its size.
     */
    private List<SalesTargetBean> salesTargets;
    private LayoutInflater inflater;
    private Context context;

    public SalesTargetAdapter(Context context, List<SalesTargetBean> salesTargets) {
        this.context = context;
        this.salesTargets = salesTargets;
        // Built from the stored context and reused by both view methods to inflate rows.
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return salesTargets.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        SalesTargetBean salesTargetBean = salesTargets.get(groupPosition);
        List<SalesTargetBean.AreasBean> areas = salesTargetBean.getAreas();
        List<SalesTargetBean.StoresBean> stores = salesTargetBean.getStores();
        // Areas win over stores: 2 areas and 4 stores give 2 children. Only a null or empty areas
        // list lets stores count, and neither list gives 0.
        return areas != null && areas.size() > 0 ? areas.size() : (stores != null && stores.size() > 0 ? stores.size() : 0);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return salesTargets.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        SalesTargetBean salesTargetBean = salesTargets.get(groupPosition);
        List<SalesTargetBean.AreasBean> areas = salesTargetBean.getAreas();
        List<SalesTargetBean.StoresBean> stores = salesTargetBean.getStores();
        // Must mirror getChildrenCount's choice so the same index reads the same list. It returns
        // null only when both lists are null or empty.
        return areas != null && areas.size() > 0 ? areas.get(childPosition) : (stores != null && stores.size() > 0 ? stores.get(childPosition) : null);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, because only childPosition is used. This is consistent
        // with hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // Reused rows keep nothing stale, because the name, badge and all three figures are set
        // again below.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sale_target_layout, null);
        }
        TextView areaNameTextView = convertView.findViewById(R.id.areaNameTextView);
        LabelView targetLabelView = convertView.findViewById(R.id.targetLabelView);
        TextView saleTextView = convertView.findViewById(R.id.saleTextView);
        TextView priceTextView = convertView.findViewById(R.id.priceTextView);
        TextView orderTextView = convertView.findViewById(R.id.orderTextView);
        LinearLayout rootLayout = convertView.findViewById(R.id.rootLayout);
        // Only group rows get this fixed background colour.
        rootLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));
        SalesTargetBean salesTargetBean = salesTargets.get(groupPosition);
        areaNameTextView.setText(salesTargetBean.getAreaname());
        // State 0 means unconfirmed and 1 confirmed. Every other value shows the in-dispute badge,
        // each with its own colour.
        if(salesTargetBean.getState() == 0){
            targetLabelView.setBgColor(Color.parseColor("#508CEE"));
            targetLabelView.setText("未确认");
        }else if(salesTargetBean.getState() == 1){
            targetLabelView.setBgColor(Color.parseColor("#FB5563"));
            targetLabelView.setText("已确认");
        }else{
            targetLabelView.setBgColor(Color.parseColor("#FFB73E"));
            targetLabelView.setText("疑义中");
        }
        // The t_money figure goes into saleTextView, t_price into priceTextView via formatMoney,
        // and t_amount into orderTextView. Group rows always pass t_amount through the unit
        // formatter.
        saleTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatAmountWithUnit(salesTargetBean.getT_money()));
        priceTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatMoney(salesTargetBean.getT_price()));
        orderTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatAmountWithUnit(salesTargetBean.getT_amount()));
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sales_target_child_layout, null);
        }

        TextView areaNameTextView = convertView.findViewById(R.id.areaNameTextView);
        LabelView targetLabelView = convertView.findViewById(R.id.targetLabelView);
        TextView saleTextView = convertView.findViewById(R.id.saleTextView);
        TextView priceTextView = convertView.findViewById(R.id.priceTextView);
        TextView orderTextView = convertView.findViewById(R.id.orderTextView);

        SalesTargetBean salesTargetBean = salesTargets.get(groupPosition);
        List<SalesTargetBean.AreasBean> areas = salesTargetBean.getAreas();
        List<SalesTargetBean.StoresBean> stores = salesTargetBean.getStores();
        // Defaults for a group with no areas or stores: an empty name, state 0, which shows the
        // unconfirmed badge, and zero figures.
        String areaName = "";
        int state = 0;
        double money = 0;
        double price = 0;
        int amount = 0;
        // Area children use the area name. Store children use the store name in the same field.
        if (areas != null && areas.size() > 0) {
            SalesTargetBean.AreasBean areasBean = areas.get(childPosition);
            areaName = areasBean.getAreaname();
            state = areasBean.getState();
            money = areasBean.getT_money();
            price = areasBean.getT_price();
            amount = areasBean.getT_amount();
        } else if (stores != null && stores.size() > 0) {
            SalesTargetBean.StoresBean storesBean = stores.get(childPosition);
            areaName = storesBean.getStorename();
            state = storesBean.getState();
            money = storesBean.getT_money();
            price = storesBean.getT_price();
            amount = storesBean.getT_amount();
        }
        areaNameTextView.setText(areaName);
        if (state == 0) {
            targetLabelView.setBgColor(Color.parseColor("#508CEE"));
            targetLabelView.setText("未确认");
        } else if (state == 1) {
            targetLabelView.setBgColor(Color.parseColor("#FB5563"));
            targetLabelView.setText("已确认");
        } else {
            targetLabelView.setBgColor(Color.parseColor("#FFB73E"));
            targetLabelView.setText("疑义中");
        }

        // Same field mapping as the group row: money in saleTextView and price in priceTextView.
        saleTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatAmountWithUnit(money));
        priceTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatMoney(price));

        // Here t_amount is formatted only from 10000 upward, so 9500 shows as "9500" while the
        // group row would pass it through formatAmountWithUnit.
        if (amount >= 10000) {
            orderTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatAmountWithUnit(amount));
        } else {
            orderTextView.setText("" + amount);
        }

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
