/*
 * Lists the users of a shift group by username and shows a check image on users whose bean reports
 * them as checked. The selection lives in the beans, not in the adapter, so more than one user can
 * be marked.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.WorkitemsBean;

import java.util.List;

public class ChangeShiftUserAdapter extends BaseRecyclerAdapter<WorkitemsBean.UserBean> {


    public ChangeShiftUserAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<WorkitemsBean.UserBean> items, int position) {
        WorkitemsBean.UserBean userBean = items.get(position);
        holder.setText2(R.id.groupNameTextView,userBean.getUsername());
        // Callers must change the bean's checked flag and refresh the adapter for the mark to
        // change.
        if (userBean.isChecked()){
            holder.setVisible(R.id.chooseImageView,true);
        }else {
            holder.setVisible(R.id.chooseImageView,false);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_change_shift_layout;
    }
}
