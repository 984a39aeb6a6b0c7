/*
 * Shows each participant as a row with a circular avatar and the employee name, using the row
 * layout from getLayoutId.
 */
package com.zalterix.cloud.check.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.check.ParticpantsBean;
import com.zalterix.cloud.utils.ImageUtils;
import com.zalterix.cloud.widget.CircleImageView;

import java.util.List;

public class ParticipantAdapter extends BaseRecyclerAdapter<ParticpantsBean> {

    public ParticipantAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ParticpantsBean> list, int position) {
        CircleImageView imageView = holder.findView(R.id.headImageView);
        ParticpantsBean bean = list.get(position);
        // The avatar value from the bean goes straight to ImageUtils.loadImage, with icon_head
        // given for both of its drawable arguments.
        ImageUtils.loadImage(context, bean.getAvatar(), imageView, R.drawable.icon_head,R.drawable.icon_head);
        holder.setText2(R.id.nameTextView, bean.getEmpname());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_participants_layout;
    }
}
