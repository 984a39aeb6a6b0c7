/*
 * Lists employee names with a check mark on at most one chosen row. The selection is kept as an
 * index, and each row compares its position against it on bind.
 */
package com.zalterix.cloud.store.adapter;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.employee.EmployeeOfStoreBean;

import java.util.List;

public class EmployeeChooseAdapter  extends BaseRecyclerAdapter<EmployeeOfStoreBean>{

    /**
     * -1 means nothing is chosen, since no position equals it.
     */
    private int chosenIndex=-1;

    public EmployeeChooseAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<EmployeeOfStoreBean> datas, int pos) {
        holder.setText2(R.id.nameTextView,datas.get(pos).getUsername());
        if (chosenIndex==pos){
            holder.setVisible(R.id.chooseImageView,true);
        }else {
            holder.setVisible(R.id.chooseImageView,false);
        }
    }

    /**
     * Redraws every row so the old mark is cleared and the new one is shown.
     */
    public void setChosenIndex(int index){
        this.chosenIndex=index;
        notifyDataSetChanged();
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_text_choose_layout;
    }
}
