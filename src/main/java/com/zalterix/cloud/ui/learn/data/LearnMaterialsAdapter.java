/*
 * Shows each LearnMaterialsBean's class name in the shared item_learn_data_layout. Rows are
 * decorated with one of three icons that cycle by row position rather than by any bean field.
 */
package com.zalterix.cloud.ui.learn.data;

import android.content.Context;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.learn.LearnMaterialsBean;

import java.util.List;

public class LearnMaterialsAdapter extends BaseRecyclerAdapter<LearnMaterialsBean> {

    public LearnMaterialsAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<LearnMaterialsBean> datas, int position) {
        ImageView dataTypeView = (ImageView) holder.findView(R.id.dataTypeView);
        holder.setText2(R.id.dataNameTextView, datas.get(position).getClassname());
        // The icon depends only on position modulo 3, so it repeats every three rows. For example,
        // position 4 gives 4 % 3 = 1 and icon_learn_data_02, and position 5 gives 2 and
        // icon_learn_data_03.
        if (position % 3 == 0){
            dataTypeView.setImageResource(R.drawable.icon_learn_data_01);
        }else if (position % 3 == 1){
            dataTypeView.setImageResource(R.drawable.icon_learn_data_02);
        }
        else{
            dataTypeView.setImageResource(R.drawable.icon_learn_data_03);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_data_layout;
    }
}
