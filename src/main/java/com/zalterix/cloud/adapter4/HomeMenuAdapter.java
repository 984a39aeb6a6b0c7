/*
 * Shows home menu functions by name. Through the ItemTouchCallback methods it turns on dragging
 * and swiping for every position, and reorders the backing list when an item is dragged.
 */
package com.zalterix.cloud.adapter4;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.home.FunctionBean;
import com.zalterix.cloud.widget.recyclerView.ItemTouchCallback;

import java.util.Collections;
import java.util.List;

public class HomeMenuAdapter extends BaseRecyclerAdapter<FunctionBean> implements ItemTouchCallback {
    public HomeMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<FunctionBean> items, int position) {
        holder.setText2(R.id.textView, items.get(position).getFname());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_menu_layout;
    }

    @Override
    public boolean isDragEnabled(int position) {
        return true;
    }

    @Override
    public boolean isSwipeEnabled(int position) {
        return true;
    }

    /**
     * Moves an item by swapping neighbours, so the items in between each shift one place and keep
     * their order: moving from 1 to 4 turns [A, B, C, D, E] into [A, C, D, E, B]. The list is
     * changed before notifyItemMoved so the rows rebind in the new order.
     */
    @Override
    public void moveItem(int from, int to) {
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }
        notifyItemMoved(from, to);
    }
}
