/*
 * Binds each user's name, level, store names and score into the expand_parent_layout row. The
 * score is formatted with "#0.0", so 88 is shown as "88.0" and 92.46 as "92.5".
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.UserListWithScoreBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * 用户成绩
 */
public class UserScoreAdapter extends BaseRecyclerAdapter<UserListWithScoreBean> {

    public UserScoreAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<UserListWithScoreBean> list, int position) {
        UserListWithScoreBean bean = list.get(position);
        holder.setText2(R.id.nameTextView, bean.getUsername());
        holder.setText2(R.id.levelTextView, bean.getLevelname());
        holder.setText2(R.id.storeNameTextView, bean.getStorenames());
        holder.setText2(R.id.scoreTextView, new DecimalFormat("#0.0").format(bean.getScore()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.expand_parent_layout;
    }
}
