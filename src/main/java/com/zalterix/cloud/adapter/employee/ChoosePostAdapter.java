/*
 * Shows posts as recycler rows, each with a name and a checkbox whose checked state comes from the
 * bean. A tap on a checkbox changes no bean here. It only reports the row position to the listener
 * set through setListener, which owns the selection state.
 */
package com.zalterix.cloud.adapter.employee;

import android.content.Context;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.EmployeeBilitiesBean;

import java.util.List;

public class ChoosePostAdapter extends BaseRecyclerAdapter<EmployeeBilitiesBean> {

    PostSelectListener listener;

    public ChoosePostAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<EmployeeBilitiesBean> items, int position) {
        final EmployeeBilitiesBean bean = items.get(position);
        CheckBox checkBox = (CheckBox) holder.findView(R.id.choiceBox);
        holder.setText2(R.id.postTextView, bean.getName());
        checkBox.setChecked(bean.isChecked());
        // The handler captures the bound position. A tap made before any listener is set is
        // ignored.
        checkBox.setOnClickListener(v -> {
            if (listener != null) {
                listener.onPostSelected(position);
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_post_layout;
    }

    public void setListener(PostSelectListener listener) {
        this.listener = listener;
    }

    public interface PostSelectListener {
        void onPostSelected(int pos);
    }

}
