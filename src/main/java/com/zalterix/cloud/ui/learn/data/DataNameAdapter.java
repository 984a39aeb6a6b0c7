/*
 * Shows each DocAndVideoBean's material name in item_learn_data_layout, the same layout that
 * DataTypeAdapter and LearnMaterialsAdapter use.
 */
package com.zalterix.cloud.ui.learn.data;

import android.content.Context;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.learn.DocAndVideoBean;

import java.util.List;

public class DataNameAdapter extends BaseRecyclerAdapter<DocAndVideoBean> {

    public DataNameAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<DocAndVideoBean> files, int position) {
        // The type icon slot in that shared layout is hidden here, so each row shows only the
        // material name.
        holder.setVisible(R.id.dataTypeView, false);
        holder.setText2(R.id.dataNameTextView, files.get(position).getMatname());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_learn_data_layout;
    }
}
