/*
 * Binds each String row into item_audit_result_store_layout: three text views get an empty string
 * through setText2, and the row's nested RecyclerView gets its own AuditImageAdapter laid out as a
 * grid.
 */
package com.zalterix.cloud.audit.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.widget.recyclerView.decoration.FullyGridLayoutManager;

import java.util.List;

/**
 * 巡店结果adapter
 */
public class AuditResultAdapter extends BaseRecyclerAdapter<String>{
    public AuditResultAdapter(Context mContext) {
        super(mContext);
    }
    @Override
    public int getLayoutId() {
        return R.layout.item_audit_result_store_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<String> list, final int position) {
        holder.setText2(R.id.taskClassifyTextView,"");
        holder.setText2(R.id.taskTitleTextView,"");
        holder.setText2(R.id.taskDescTextView,"");

        RecyclerView recyclerView = (RecyclerView) holder.findView(R.id.recyclerView);
        AuditImageAdapter adapter = new AuditImageAdapter(context);
        // A span count of 3 puts three image cells in each grid row, so seven images fill rows of
        // 3, 3 and 1. The layout manager and adapter are rebuilt on every bind, so a recycled row
        // does not keep the previous position's images.
        recyclerView.setLayoutManager(new FullyGridLayoutManager(context,3));
        recyclerView.setAdapter(adapter);
    }
    private class AuditImageAdapter extends BaseRecyclerAdapter<String> {
        public AuditImageAdapter(Context mContext) {
            super(mContext);
        }
        @Override
        public int getLayoutId() {
            return R.layout.item_image_layout;
        }

        @Override
        public void convert(BaseViewHolder holder, List<String> list, int position) {
        }


    }
}
