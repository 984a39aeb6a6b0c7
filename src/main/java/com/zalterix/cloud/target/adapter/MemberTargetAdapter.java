/*
 * Backs an expandable list of member targets: each MemberTargetBean in the list is a group row,
 * and its children are its areas or, when it has no areas, its stores. getChildrenCount, getChild
 * and getChildView all apply the same areas-first rule, so one group never mixes area and store
 * children and child indexes stay consistent between them. Group and child rows show the same
 * figures (name, a state badge, new-member count, stored-value amount and active-member ratio) in
 * two different layouts. Groups are read straight from the list passed to the constructor at every
 * call.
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
import com.zalterix.cloud.bean.target.MemberTargetBean;
import com.zalterix.cloud.widget.LabelView;

import java.util.List;

/**
 * package:com.zalterix.cloud.target.adapter
 * describe:会员目标adapter
 */
public class MemberTargetAdapter extends BaseExpandableListAdapter {

    /**
     * Groups in display order, indexed directly by groupPosition. It must be non-null, and any
     * position the list view passes must be below its size, or get() throws.
     */
    private List<MemberTargetBean> memberTargets;
    /**
     * Created once from the context and reused by both view methods to inflate new rows.
     */
    private LayoutInflater inflater;
    private Context context;

    /**
     * Keeps the given list reference rather than a copy, so edits made to that list later are what
     * the adapter reads.
     */
    public MemberTargetAdapter(Context context, List<MemberTargetBean> memberTargets) {
        this.memberTargets = memberTargets;
        this.context = context;
        inflater = LayoutInflater.from(this.context);
    }

    @Override
    public int getGroupCount() {
        return memberTargets.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        MemberTargetBean memberTargetBean = memberTargets.get(groupPosition);
        List<MemberTargetBean.MemberAreasBean> areas = memberTargetBean.getAreas();
        List<MemberTargetBean.MemberStoresBean> stores = memberTargetBean.getStores();
        // Areas take precedence: a group with 3 areas and 5 stores reports 3 children. Stores
        // count only when areas is null or empty, and with neither the group reports 0 children.
        return areas != null && areas.size() > 0 ? areas.size() : (stores != null && stores.size() > 0 ? stores.size() : 0);
    }

    @Override
    public Object getGroup(int groupPosition) {
        return memberTargets.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        MemberTargetBean memberTargetBean = memberTargets.get(groupPosition);
        List<MemberTargetBean.MemberAreasBean> areas = memberTargetBean.getAreas();
        List<MemberTargetBean.MemberStoresBean> stores = memberTargetBean.getStores();
        // Must use the same areas-first choice as getChildrenCount so that a child index refers to
        // the same list. It returns null only when the group has neither areas nor stores.
        return areas != null && areas.size() > 0 ? areas.get(childPosition) : (stores != null && stores.size() > 0 ? stores.get(childPosition) : null);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Unique only within a group, since child 0 of every group gets id 0. This matches
        // hasStableIds returning false.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        // A recycled row is reused when offered. Every field below is rewritten on each bind, so a
        // reused row never keeps values from the group it showed before.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_sale_target_layout, null);
        }
        TextView areaNameTextView = convertView.findViewById(R.id.areaNameTextView);
        LabelView targetLabelView = convertView.findViewById(R.id.targetLabelView);
        TextView saleTextView = convertView.findViewById(R.id.saleTextView);
        TextView saleLabelView = convertView.findViewById(R.id.saleLabelView);
        TextView priceTextView = convertView.findViewById(R.id.priceTextView);
        TextView priceLabelView = convertView.findViewById(R.id.priceLabelView);
        TextView orderTextView = convertView.findViewById(R.id.orderTextView);
        TextView orderLabelView = convertView.findViewById(R.id.orderLabelView);
        LinearLayout rootLayout = convertView.findViewById(R.id.rootLayout);
        // Group rows get a fixed background colour set here. Child rows do not set one.
        rootLayout.setBackgroundColor(Color.parseColor("#F4F4F4"));

        // The three figure labels are set in code on every bind: new members, stored value in
        // yuan, and share of active members.
        saleLabelView.setText("新办会员数");
        priceLabelView.setText("储值金额(元)");
        orderLabelView.setText("活跃会员占比");

        MemberTargetBean memberTargetBean = memberTargets.get(groupPosition);
        areaNameTextView.setText(memberTargetBean.getAreaname());
        // State 0 shows the unconfirmed badge and 1 the confirmed badge. Any other value,
        // including unexpected ones, falls to the in-dispute badge. Each badge has its own
        // background colour.
        if (memberTargetBean.getState() == 0) {
            targetLabelView.setBgColor(Color.parseColor("#508CEE"));
            targetLabelView.setText("未确认");
        } else if (memberTargetBean.getState() == 1) {
            targetLabelView.setBgColor(Color.parseColor("#FB5563"));
            targetLabelView.setText("已确认");
        } else {
            targetLabelView.setBgColor(Color.parseColor("#FFB73E"));
            targetLabelView.setText("疑义中");
        }
        // Counts of 10000 or more go through formatAmountWithUnit. Smaller counts are printed as
        // the raw integer, so 9999 shows as "9999".
        if (memberTargetBean.getT_new_num() >= 10000) {
            saleTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatAmountWithUnit(memberTargetBean.getT_new_num()));
        } else {
            saleTextView.setText("" + memberTargetBean.getT_new_num());
        }
        // Stored value always goes through the unit formatter, whatever its size, unlike the
        // member count above.
        priceTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatAmountWithUnit(memberTargetBean.getT_money()));

        // The ratio is passed to formatOneDecimal and a percent sign is appended, so the value is
        // shown as already being a percentage and is not multiplied by 100.
        orderTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatOneDecimal(memberTargetBean.getT_livenessp()) + "%");
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Children use their own layout but look up the same view ids as the group row.
            convertView = inflater.inflate(R.layout.item_sales_target_child_layout, null);
        }
        TextView areaNameTextView = convertView.findViewById(R.id.areaNameTextView);
        LabelView targetLabelView = convertView.findViewById(R.id.targetLabelView);
        TextView saleTextView = convertView.findViewById(R.id.saleTextView);
        TextView saleLabelView = convertView.findViewById(R.id.saleLabelView);
        TextView priceTextView = convertView.findViewById(R.id.priceTextView);
        TextView priceLabelView = convertView.findViewById(R.id.priceLabelView);
        TextView orderTextView = convertView.findViewById(R.id.orderTextView);
        TextView orderLabelView = convertView.findViewById(R.id.orderLabelView);
        saleLabelView.setText("新办会员数");
        priceLabelView.setText("储值金额(元)");
        orderLabelView.setText("活跃会员占比");

        MemberTargetBean memberTargetBean = memberTargets.get(groupPosition);
        List<MemberTargetBean.MemberAreasBean> areas = memberTargetBean.getAreas();
        List<MemberTargetBean.MemberStoresBean> stores = memberTargetBean.getStores();
        // Defaults used when the group has neither areas nor stores: an empty name, state 0 (so
        // the unconfirmed badge), and zero figures.
        String areaName = "";
        int state = 0;
        long amount = 0;
        double money = 0;
        double price = 0;
        // Same areas-first choice as getChildrenCount. Store children put the store name into the
        // name field.
        if (areas != null && areas.size() > 0) {
            MemberTargetBean.MemberAreasBean memberAreasBean = areas.get(childPosition);
            areaName = memberAreasBean.getAreaname();
            state = memberAreasBean.getState();
            amount = memberAreasBean.getT_new_num();
            money = memberAreasBean.getT_money();
            // price holds the active-member ratio here, not a price.
            price = memberAreasBean.getT_livenessp();
        } else if (stores != null && stores.size() > 0) {
            MemberTargetBean.MemberStoresBean memberStoresBean = stores.get(childPosition);
            areaName = memberStoresBean.getStorename();
            state = memberStoresBean.getState();
            amount = memberStoresBean.getT_new_num();
            money = memberStoresBean.getT_money();
            price = memberStoresBean.getT_livenessp();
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

        // Same 10000 threshold as the group row: 12000 goes through the unit formatter, while 500
        // prints as "500".
        if (amount >= 10000) {
            saleTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatAmountWithUnit(amount));
        } else {
            saleTextView.setText("" + amount);
        }

        priceTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatAmountWithUnit(money));
        orderTextView.setText(com.zalterix.cloud.utils.CommonUtils.formatOneDecimal(price) + "%");

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

}
