/*
 * Binds each String row into item_choose_task_transfer_layout, where convert looks up the row's
 * nameTextView as an ItemInfoView.
 */
package com.zalterix.cloud.audit.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.widget.ItemInfoView;

import java.util.List;

/**
 * 选择需要转让的任务适配器
 */
public class ChooseTaskTransferAdapter extends BaseRecyclerAdapter<String> {
    public ChooseTaskTransferAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_task_transfer_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<String> list, int position) {
        // The view with id nameTextView in this layout must be an ItemInfoView, otherwise this
        // cast throws ClassCastException.
        ItemInfoView infoView = (ItemInfoView) holder.findView(R.id.nameTextView);
    }
}
