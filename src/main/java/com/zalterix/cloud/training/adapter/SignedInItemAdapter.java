/*
 * Binds sign-in records to rows of the signed-in list. Each row shows the person's username with
 * their sign-in and sign-out times. Both times are reformatted before display.
 */
package com.zalterix.cloud.training.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.training.SignInfoBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

public class SignedInItemAdapter extends BaseRecyclerAdapter<SignInfoBean> {

    public SignedInItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SignInfoBean> datas, int position) {

        CircleImageView avatarImageView = holder.findView(R.id.avatarImageView);

        // The position indexes datas directly and must be within its bounds.
        SignInfoBean item = datas.get(position);

        holder.setText2(R.id.nameTextView, item.getUsername());
        // The labels read "sign-in time" and, on the next line, "sign-out time". The conversion
        // only swaps the date separators from dashes to slashes and keeps the time part in the
        // same pattern, so a value like yyyy-MM-dd becomes yyyy/MM/dd.
        holder.setText2(R.id.signinTimeTextView, "签到时间:" + DateUtils.convertDateFormat(item.getSignintime(), "yyyy-MM-dd HH:ss", "yyyy/MM/dd HH:ss"));
        holder.setText2(R.id.signoutTimeTextView, "签退时间:" + DateUtils.convertDateFormat(item.getSignouttime(), "yyyy-MM-dd HH:ss", "yyyy/MM/dd HH:ss"));

    }

    @Override
    public int getLayoutId() {
        // This is the row layout; convert looks up nameTextView, signinTimeTextView,
        // signoutTimeTextView and avatarImageView in it.
        return R.layout.item_have_sign_layout;
    }
}
