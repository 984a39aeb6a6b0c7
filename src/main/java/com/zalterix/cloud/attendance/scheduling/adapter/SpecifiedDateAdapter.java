/*
 * Lists specified dates, each with a name, date text and a delete control. Clicking delete passes
 * the row position through SpecifiedDateDeleteListener to the registered OnDeleteListener; the
 * adapter itself removes nothing.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.SpecifiedDateBean;

import java.util.List;

/**
 * @Description 指定日期适配器
 */
public class SpecifiedDateAdapter extends BaseRecyclerAdapter<SpecifiedDateBean> {

    /**
     * Package-visible so SpecifiedDateDeleteListener can read it; null until setListener is
     * called.
     */
    OnDeleteListener listener;

    public SpecifiedDateAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_noholiday_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<SpecifiedDateBean> items, int position) {
        SpecifiedDateBean bean = items.get(position);
        holder.setText2(R.id.nameTextView, bean.getName());
        holder.setText2(R.id.dateTextView, bean.getDate());
        // A fresh listener is attached on every bind, so a recycled row reports its new position.
        holder.setOnClickListener(R.id.deleteTextView, SpecifiedDateDeleteListener.create(this, position));
    }

    public void setListener(OnDeleteListener listener) {
        this.listener = listener;
    }

    public interface OnDeleteListener {
        void onDelete(int position);
    }

}
