/*
 * Shows each String row in item_store_audit_layout and uses layoutType to decide which extra views
 * appear: a rating layout with its ratings text, and an arrow image.
 */
package com.zalterix.cloud.audit.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;

import java.util.List;

/**
 * 任务门店列表适配器
 */
public class StoreAuditAdapter extends BaseRecyclerAdapter<String>{

    private int layoutType;//布局模式:1普通列表（只显示名称），2评分列表（显示名称与分数），其他为转让列表
    /**
     * layoutType has no setter, so every row of one adapter takes the same branch in convert;
     * changing mode means building a new adapter.
     */
    public StoreAuditAdapter(Context mContext,int layoutType) {
        super(mContext);
        this.layoutType = layoutType;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_store_audit_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<String> list, int position) {
        holder.setText2(R.id.storeNameTextView,"");

        // Each branch sets both ratingLayout and arrowImageView, so neither keeps its visibility
        // from an earlier bind.
        if(layoutType == 1) {//普通列表（只显示名称）
            holder.setVisible(R.id.ratingLayout, false);
            holder.setVisible(R.id.arrowImageView, true);
        }else if(layoutType == 2) {//评分列表（显示名称与分数）
            holder.setVisible(R.id.ratingLayout, true);
            holder.setVisible(R.id.arrowImageView, true);
            holder.setText2(R.id.ratingsTextView,"");
        }else{//转让列表
            holder.setVisible(R.id.ratingLayout, false);
            holder.setVisible(R.id.arrowImageView, false);
        }
    }
}
