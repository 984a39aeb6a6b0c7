/*
 * Lists the weekdays of a normal schedule, each with a delete control. A click on delete goes
 * through NormalWeekDeleteListener to the registered OnDeleteListener with the row's position; the
 * adapter itself removes nothing.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;

import java.util.List;

/**
 * @Description 正常排班周适配器
 */
public class NormalWeekAdapter extends BaseRecyclerAdapter<NormalWeekBean> {

    /**
     * Package-visible so NormalWeekDeleteListener can read it; null until setListener is called.
     */
    OnDeleteListener listener;

    public NormalWeekAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_normal_week_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<NormalWeekBean> items, int position) {
        NormalWeekBean bean = items.get(position);
        holder.setText2(R.id.weekTextView, bean.getWeekName());
        holder.setOnClickListener(R.id.deleteTextView, NormalWeekDeleteListener.create(this, position));
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }
}
