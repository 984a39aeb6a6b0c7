/*
 * Lists shifts, each with a checkbox, for choosing shifts; the extra no-rest label shows on every
 * row or on none, as the constructor flag decides. Each bind restores the box from the bean. It
 * also attaches a LeaveShiftsClickListener that writes clicks back to the bean and forwards the
 * position to the registered OnItemCheckedListener.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.LeaveShiftsBean;

import java.util.List;

/**
 * @Description 班次选择
 */
public class LeaveShiftsChoiceAdapter extends BaseRecyclerAdapter<LeaveShiftsBean> {

    /**
     * Package-visible so LeaveShiftsClickListener can read it; null until setListener is called.
     */
    OnItemCheckedListener listener;
    private boolean showNoReset;

    public LeaveShiftsChoiceAdapter(Context context, boolean showNoReset) {
        super(context);
        this.showNoReset = showNoReset;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leave_shifts_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<LeaveShiftsBean> items, int position) {
        LeaveShiftsBean bean = items.get(position);
        holder.setText2(R.id.nameTextView, bean.getShiftName());

        // Both branches set visibility so that recycled rows follow the flag.
        if (showNoReset) {
            holder.setVisible(R.id.noresetTextView, true);
        } else {
            holder.setVisible(R.id.noresetTextView, false);
        }

        CheckBox checkBox = (CheckBox) holder.findView(R.id.choiceBox);
        checkBox.setChecked(bean.isChecked());
        checkBox.setOnClickListener(LeaveShiftsClickListener.create(this, bean, checkBox, position));
    }

    public void setListener(OnItemCheckedListener listener) {
        this.listener = listener;
    }

    public interface OnItemCheckedListener {
        void onItemChecked(int position);
    }
}
