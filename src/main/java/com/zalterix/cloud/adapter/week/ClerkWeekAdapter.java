/*
 * Shows each ClerkBean's username in the shared item_normal_week_layout row, and wires the row's
 * delete text to ClerkItemListener.onDeleteClick with the row position.
 */
package com.zalterix.cloud.adapter.week;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

public class ClerkWeekAdapter extends BaseRecyclerAdapter<ClerkBean> {

    /**
     * Read by ClerkDeleteClickListener at tap time, so setOnItemClickListener can be called after
     * rows are bound.
     */
    ClerkItemListener listener;

    public ClerkWeekAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ClerkBean> list, int position) {
        //设置姓名
        holder.setText2(R.id.weekTextView, list.get(position).getUsername());
        // The position handed on is the one the row had when this convert call ran.
        holder.setOnClickListener(R.id.deleteTextView, ClerkDeleteClickListener.create(this, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_normal_week_layout;
    }

    public void setOnItemClickListener(ClerkItemListener l) {
        listener = l;
    }

    public interface ClerkItemListener {

        void onDeleteClick(int position);
    }


}
