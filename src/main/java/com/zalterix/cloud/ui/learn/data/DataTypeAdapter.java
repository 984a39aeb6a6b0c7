/*
 * Shows each DocAndVideoBean's material name with a type icon, using the item_learn_data_layout
 * shared with the other learning-data adapters.
 */
package com.zalterix.cloud.ui.learn.data;

import android.content.Context;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;

import java.util.List;

public class DataTypeAdapter extends BaseRecyclerAdapter<DocAndVideoBean> {

    public DataTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<DocAndVideoBean> files, int position) {
        ImageView dataTypeView = (ImageView) holder.findView(R.id.dataTypeView);
        holder.setText2(R.id.dataNameTextView, files.get(position).getMatname());
        // Only mattype 1 gets the Excel icon. Every other value, for example 0 or 2, gets the
        // video icon, so any new type value shows as a video unless a branch is added here.
        if (files.get(position).getMattype() == 1){
            dataTypeView.setImageResource(R.drawable.icon_learn_excel);
        }else{
            dataTypeView.setImageResource(R.drawable.icon_data_video);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_data_layout;
    }
}
