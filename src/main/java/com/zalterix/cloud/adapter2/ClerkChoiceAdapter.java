/*
 * Shows a checkbox list of clerks in which each row's tick mirrors the bean's select flag. Binding
 * a row attaches a ClerkClickListener that holds this adapter, the row's bean, its checkbox and
 * its position. setListener must be called before clicks are recorded, because the click handler
 * only updates the bean and reports the position when a listener is present.
 */
package com.zalterix.cloud.adapter2;

import android.content.Context;
import android.widget.CheckBox;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.ClerkBean;

import java.util.List;

public class ClerkChoiceAdapter extends BaseRecyclerAdapter<ClerkBean> {

    /**
     * Package-private so ClerkClickListener can read it; while it is null, taps still toggle the
     * box on screen but the bean is not changed.
     */
    ItemSelectListener listener;

    public ClerkChoiceAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_mutiple_choice_layout;
    }

    @Override
    public void convert(BaseViewHolder holder, List<ClerkBean> datas, int position) {
        ClerkBean bean = datas.get(position);
        holder.setText2(R.id.nameTextView, bean.getUsername());
        CheckBox checkBox = (CheckBox) holder.findView(R.id.choiceBox);
        // Rebinding resets the box from the bean, so the bean's select flag is the stored state.
        checkBox.setChecked(bean.isSelect());
        final CheckBox box = checkBox;
        checkBox.setOnClickListener(ClerkClickListener.create(this, bean, box, position));
    }

    public void setListener(ItemSelectListener listener) {
        this.listener = listener;
    }

    public interface ItemSelectListener {
        void onItemSelected(int position);
    }
}
