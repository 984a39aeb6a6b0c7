/*
 * Lists non-rest dates with a name and a date value, each with a delete view and a tappable row.
 * Both taps go through small listener classes that forward the holder, the whole item list and the
 * row position to whichever callback the host registered.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SchedulingRuleBean;

import java.util.List;

public class NorestDateAdapter extends BaseRecyclerAdapter<SchedulingRuleBean.NorestDateBean> {

    /**
     * Both listener fields are package-private so the delete and item click listener classes can
     * read them at click time.
     */
    DeleteListener deleteListener;
    ItemClickListener itemClickListener2;

    public NorestDateAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, final List<SchedulingRuleBean.NorestDateBean> items, final int position) {
        SchedulingRuleBean.NorestDateBean norestDateBean=items.get(position);
        holder.setText2(R.id.nameTextView,norestDateBean.getDatename());
        holder.setText2(R.id.dateTextView,norestDateBean.getValue());
        // The listener checks for a registered callback only when clicked, so a callback set after
        // binding still receives clicks.
        holder.setOnClickListener(R.id.deleteView, NorestDeleteClickListener.create(this, holder, items, position));
        // The whole row forwards the same holder, list and position as the delete view, to the
        // item click callback instead.
        holder.setOnClickListener(R.id.itemLayout, NorestItemClickListener.create(this, holder, items, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_specified_date_layout;
    }

    public void setDeleteListener(DeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener2 = itemClickListener;
    }

    /**
     * Receives the list itself, so a callback can remove the item at that position and refresh the
     * adapter.
     */
    public interface DeleteListener{
        void onDelete(BaseViewHolder holder, List<SchedulingRuleBean.NorestDateBean> items,int pos);
    }

    /**
     * Receives the same holder, list and position as the delete callback, for a tap on the row.
     */
    public interface ItemClickListener{
        void onItemClick(BaseViewHolder holder, List<SchedulingRuleBean.NorestDateBean> items,int pos);
    }
}
