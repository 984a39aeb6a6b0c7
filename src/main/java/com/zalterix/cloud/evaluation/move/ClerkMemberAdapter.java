/*
 * Lists clerks by username in item_member_list_layout, the layout GroupMemberAdapter also uses,
 * and keeps a ClerkMoveListener that callers can register.
 */
package com.zalterix.cloud.evaluation.move;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

public class ClerkMemberAdapter extends BaseRecyclerAdapter<ClerkBean> {

    public interface ClerkMoveListener {
        void onClerkMove(ClerkBean clerkBean);
    }

    private ClerkMoveListener listener;

    public ClerkMemberAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ClerkBean> list, int position) {
        // Concatenating with an empty string turns a null username into the text "null" instead of
        // passing null to setText2.
        holder.setText2(R.id.memberNameTextView, list.get(position).getUsername() + "");
        holder.setInvisible(R.id.moveImageView, false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_list_layout;
    }

    public void setListener(ClerkMoveListener listener) {
        this.listener = listener;
    }
}
