/*
 * Renders employees as recycler rows with a circular avatar, the username and the bean's store
 * names. The avatar value goes to ImageUtils together with the target view and the head icon
 * drawable in both trailing arguments.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.EmployeeListBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

public class EmployeeListAdapter extends BaseRecyclerAdapter<EmployeeListBean> {

    public EmployeeListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<EmployeeListBean> items, int position) {
        EmployeeListBean bean = items.get(position);
        CircleImageView headView = (CircleImageView) holder.findView(R.id.employeeHeadView);
        ImageUtils.loadImage(context, bean.getAvatar(), headView, R.drawable.icon_head, R.drawable.icon_head);
        holder.setText2(R.id.employeeNameTextView, bean.getUsername());
        // The store text comes from each bean. EmployeeOfStoreAdapter instead uses one fixed name
        // for every row.
        holder.setText2(R.id.employeeStoreTextView, bean.getStorenames());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_employee_list_layout;
    }
}
