/*
 * Item-click handler for the reason list. It looks up the tapped position in the adapter's items
 * and reports that bean only when both the bean and the dialog's listener are non-null. It does
 * not dismiss the dialog.
 */
package com.zalterix.cloud.dialog;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalterix.cloud.bean.bill.ResonBean;
import com.zalterix.cloud.bill.adapter.ReasonAdapter;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;

final class ReasonItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final ReasonDialog dialog;
    private final ReasonAdapter adapter;

    private ReasonItemClickListener(ReasonDialog dialog, ReasonAdapter adapter) {
        this.dialog = dialog;
        this.adapter = adapter;
    }

    public static BaseRecyclerAdapter.OnItemClickListener create(ReasonDialog dialog, ReasonAdapter adapter) {
        return new ReasonItemClickListener(dialog,adapter);
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        // The position indexes adapter.getItems() directly, so it follows the adapter's list
        // order. For example, position 2 picks the third reason added in bindData.
        ResonBean bean = adapter.getItems().get(position);
        if (null != bean && dialog.listener != null){
            dialog.listener.onReasonSelected(bean);
        }
    }
}
