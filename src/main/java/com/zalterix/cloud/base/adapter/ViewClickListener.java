/*
 * Click handler placed on each bound item view. On a tap it forwards to the adapter's item
 * listener, if one is set at that moment.
 */
package com.zalterix.cloud.base.adapter;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {
   private final BaseRecyclerAdapter adapter;
   private final BaseViewHolder holder;

    private ViewClickListener(BaseRecyclerAdapter adapter, BaseViewHolder holder) {
        this.adapter=adapter;
        this.holder=holder;
    }

    public static View.OnClickListener create(BaseRecyclerAdapter adapter, BaseViewHolder holder){
        return new ViewClickListener(adapter,holder);
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null){
            // getAdapterPosition can return NO_POSITION (-1) while the item is being removed or
            // updated.
            adapter.itemClickListener.onItemClick(v, holder, holder.getAdapterPosition());
        }
    }
}
