/*
 * Renders one store's employees as recycler rows in the same item_employee_list_layout layout that
 * EmployeeListAdapter uses. Every row shows the single store name given to the constructor rather
 * than a value from the bean. The avatar and username are bound from each bean.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

/**
 * 门店员工列表适配器
 */
public class EmployeeOfStoreAdapter extends BaseRecyclerAdapter<EmployeeOfStoreBean> {

    /**
     * Set once in the constructor and never changed, so showing another store needs a new adapter.
     */
    private String storeName;

    public EmployeeOfStoreAdapter(Context context, String storeName) {
        super(context);
        this.storeName = storeName;
    }

    @Override
    public void convert(BaseViewHolder holder, List<EmployeeOfStoreBean> items, int position) {
        EmployeeOfStoreBean bean = items.get(position);
        CircleImageView headView = (CircleImageView) holder.findView(R.id.employeeHeadView);
        ImageUtils.loadImage(context, bean.getAvatar(), headView, R.drawable.icon_head, R.drawable.icon_head);
        holder.setText2(R.id.employeeNameTextView, bean.getUsername());
        holder.setText2(R.id.employeeStoreTextView, storeName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_employee_list_layout;
    }
}
