/*
 * Binds each ClerkBean to a row that shows the user name and marks clerkTextView selected when the
 * bean's isSelect() is true.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;
import android.widget.TextView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

/**
 * 店员
 */
public class ClerkAdapter extends BaseRecyclerAdapter<ClerkBean> {

    public ClerkAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ClerkBean> list, int position) {
        TextView clerkTextView = (TextView) holder.findView(R.id.clerkTextView);
        ClerkBean bean = list.get(position);
        // Both branches set the selected state explicitly, so a reused row view never keeps the
        // state of the row it showed before.
        if (bean.isSelect()) {
            clerkTextView.setSelected(true);
        } else {
            clerkTextView.setSelected(false);
        }
        clerkTextView.setText(bean.getUsername());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choice_clerk_layout;
    }
}
