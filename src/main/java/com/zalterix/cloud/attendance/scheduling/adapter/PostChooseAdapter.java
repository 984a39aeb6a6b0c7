/*
 * Lists week entries by name, each with a checkbox showing the bean's checked flag. Taps on a
 * checkbox go through PostCheckClickListener to the registered OnPostCheckedListener with the row
 * position.
 */
package com.zalterix.cloud.attendance.scheduling.adapter;

import android.content.Context;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.attendance.scheduling.NormalWeekBean;

import java.util.List;

public class PostChooseAdapter extends BaseRecyclerAdapter<NormalWeekBean> {

    /**
     * Package-private so PostCheckClickListener can read it at click time.
     */
    OnPostCheckedListener listener;

    public PostChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<NormalWeekBean> items, int position) {
        NormalWeekBean normalWeekBean = items.get(position);
        holder.setText2(R.id.postTextView,normalWeekBean.getWeekName());
        CheckBox checkBox = holder.findView(R.id.choiceBox);
        // Nothing here writes the checkbox state back to the bean, so the listener must update the
        // bean and refresh, or the next binding restores the old state.
        checkBox.setChecked(normalWeekBean.isChecked());
        checkBox.setOnClickListener(PostCheckClickListener.create(this,position));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_choose_post_layout;
    }

    public void setPostCheckedListener(OnPostCheckedListener postCheckedListener) {
        this.listener = postCheckedListener;
    }

    public interface OnPostCheckedListener{
        void onPostChecked(int pos);
    }
}
