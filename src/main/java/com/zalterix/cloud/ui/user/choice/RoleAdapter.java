/*
 * Shows each RoleInfoBean as a role choice with an icon, a role name and a description.
 */
package com.zalterix.cloud.ui.user.choice;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.user.RoleInfoBean;

import java.util.List;

public class RoleAdapter extends BaseRecyclerAdapter<RoleInfoBean> {


    public RoleAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<RoleInfoBean> roleInfoBeanList, int position) {
        RoleInfoBean roleInfoBean = roleInfoBeanList.get(position);
        // getIcon is passed to setImageResource, the same call other adapters give R.drawable ids,
        // so it holds a drawable resource id rather than an image to load.
        holder.setImageResource(R.id.headImageView, roleInfoBean.getIcon());
        holder.setText2(R.id.roleNameTextView, roleInfoBean.getRoleName());
        holder.setText2(R.id.descTextView, roleInfoBean.getDesc());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choice_role_layout;
    }

}
