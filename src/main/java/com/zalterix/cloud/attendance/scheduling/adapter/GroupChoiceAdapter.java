/*
 * Shows a list of work groups, each with a checkbox, for choosing groups. Each bind reads the
 * bean's checked, editor and users fields to decide the text colour and whether the box is shown.
 * It then attaches a GroupCheckClickListener that writes clicks back to the bean and forwards the
 * position to the registered OnItemCheckedListener.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.group.GroupListBean;

import java.util.List;

/**
 * @Description 班班组选择
 */
public class GroupChoiceAdapter extends BaseRecyclerAdapter<GroupListBean> {

    /**
     * Package-visible so GroupCheckClickListener can read it; null until setListener is called.
     */
    OnItemCheckedListener listener;

    public GroupChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_group_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<GroupListBean> items, int position) {
        GroupListBean bean = items.get(position);
        holder.setText2(R.id.nameTextView, bean.getGroupname());
        CheckBox checkBox = (CheckBox) holder.findView(R.id.choiceBox);
        // The box is set from the bean on every bind, so a recycled row never keeps another
        // group's check state.
        checkBox.setChecked(bean.isChecked());

        // A group with no users is grey and has no box. For a group with users in editor mode,
        // checked groups stay dark with a box, while unchecked ones turn grey and lose it. Outside
        // editor mode, every group with users is dark with a box.
        if (bean.getUsers() != null && bean.getUsers().size() > 0) {
            holder.setTextColor(R.id.nameTextView, Color.parseColor("#333333"));
            checkBox.setVisibility(View.VISIBLE);

            if (bean.isEditor()) {
                if (bean.isChecked()) {
                    holder.setTextColor(R.id.nameTextView, Color.parseColor("#333333"));
                    checkBox.setVisibility(View.VISIBLE);
                } else {
                    holder.setTextColor(R.id.nameTextView, Color.parseColor("#C7C7C7"));
                    checkBox.setVisibility(View.GONE);
                }
            } else {
                holder.setTextColor(R.id.nameTextView, Color.parseColor("#333333"));
                checkBox.setVisibility(View.VISIBLE);
            }
        } else {
            holder.setTextColor(R.id.nameTextView, Color.parseColor("#C7C7C7"));
            checkBox.setVisibility(View.GONE);
        }

        checkBox.setOnClickListener(GroupCheckClickListener.create(this, bean, checkBox, position));

    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position);
    }
}
