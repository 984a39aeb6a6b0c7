/*
 * Binds check tasks to rows of a BaseRecyclerAdapter list, showing each task's name and its count
 * followed by the Chinese counter character. For example, a count of 4 shows as 4个.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.check.CheckTaskBean;

import java.util.List;

public class CheckTaskAdapter extends BaseRecyclerAdapter<CheckTaskBean> {

    public CheckTaskAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<CheckTaskBean> data, int position) {
        CheckTaskBean bean = data.get(position);
        holder.setText2(R.id.itemCheckNameView,bean.getTaskname());
        holder.setText2(R.id.itemCheckNumView,bean.getCount() + "个");
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_check_task_layout;
    }
}
