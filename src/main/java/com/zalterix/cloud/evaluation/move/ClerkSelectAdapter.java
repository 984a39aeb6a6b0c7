/*
 * Renders clerks as checkable rows and keeps each ClerkBean's select flag in step with its
 * CheckBox. Binding sets the box from the bean. The click listener built for each row writes the
 * new state back and notifies the registered OnClerkSelectedListener.
 */
package com.zalterix.cloud.evaluation.move;

import android.content.Context;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

public class ClerkSelectAdapter extends BaseRecyclerAdapter<ClerkBean> {

    public interface OnClerkSelectedListener {
        void onClerkSelected(int position);
    }


    /**
     * Package-private so that ClerkCheckClickListener can read it; while it is null, taps do not
     * change the selection.
     */
    OnClerkSelectedListener listener;

    public ClerkSelectAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ClerkBean> list, final int position) {
        final ClerkBean bean = list.get(position);
        holder.setText2(R.id.memberNameTextView, bean.getUsername());
        CheckBox checkBox = (CheckBox) holder.findView(R.id.choiceBox);
        // The box is set from the bean on every bind because a recycled row would otherwise keep
        // another clerk's check state.
        checkBox.setChecked(bean.isSelect());
        checkBox.setOnClickListener(ClerkCheckClickListener.create(this,bean, checkBox, position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_add_group_member_layout;
    }

    public void setOnItemClickListener(OnClerkSelectedListener listener) {
        this.listener = listener;
    }
}
