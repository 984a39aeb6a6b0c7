/*
 * Binds sign-in records to rows of the not-signed-in list. Each row shows only the person's
 * username.
 */
package com.zalterix.cloud.training.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.training.SignInfoBean;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

public class NotSignedInItemAdapter extends BaseRecyclerAdapter<SignInfoBean> {

    /**
     * The context is passed to the base adapter, which uses it to inflate the layout from
     * getLayoutId.
     */
    public NotSignedInItemAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<SignInfoBean> datas, int position) {

        CircleImageView avatarImageView = holder.findView(R.id.avatarImageView);

        // The position comes from the base adapter and indexes datas directly, so it must be
        // within the list's bounds.
        SignInfoBean item = datas.get(position);

        holder.setText2(R.id.nameTextView, item.getUsername());

    }

    @Override
    public int getLayoutId() {
        // This is the row layout for every item; convert looks up nameTextView and avatarImageView
        // by id in it.
        return R.layout.item_not_sign_layout;
    }
}
