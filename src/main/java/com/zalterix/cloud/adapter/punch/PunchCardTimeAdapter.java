/*
 * Binds each PunchCardTimeBean to a row of item_punch_time_layout, showing its card time and store
 * name behind fixed Chinese labels, with the selection icon turned off.
 */
package com.zalterix.cloud.adapter.punch;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.punch.PunchCardTimeBean;

import java.util.List;

public class PunchCardTimeAdapter extends BaseRecyclerAdapter<PunchCardTimeBean> {

    public PunchCardTimeAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<PunchCardTimeBean> list, int position) {
        PunchCardTimeBean bean = list.get(position);
        //隐藏选择图标
        holder.setVisible(R.id.chooseImageView, false);
        // Label and value are joined by string concatenation, so a null card time or store name
        // appears as the literal text "null" after its label.
        holder.setText2(R.id.timeTextView, "打卡时间：" + bean.getCardtime());
        holder.setText2(R.id.storeTextView, "打卡门店：" + bean.getStorename());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_punch_time_layout;
    }
}
