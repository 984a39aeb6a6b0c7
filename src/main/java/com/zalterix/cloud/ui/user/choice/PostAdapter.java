/*
 * Lists PostBean posts, each with a position name and a labelled list of stores or areas. The row
 * chosen through setSelectedPosition is highlighted.
 */
package com.zalterix.cloud.ui.user.choice;

import android.content.Context;
import android.graphics.Color;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.user.PostBean;
import com.zalterix.cloud.utils.CommonUtils;
import com.zalterix.cloud.utils.StringUtils2;

import java.util.List;

public class PostAdapter extends BaseRecyclerAdapter<PostBean> {
    private int selectedPosition = -1;
    public PostAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<PostBean> datas, int position) {
        PostBean postBean = datas.get(position);
        holder.setText2(R.id.postTextView,
                CommonUtils.getPositionName(postBean.getPostion()));
        // The label prefix depends on getPostion: 1 and 2 each have their own store prefix, and
        // any other value gets the area prefix.
        StringBuffer buffer = new StringBuffer();
        if (1L == postBean.getPostion()) {
            buffer.append("所属门店：");
        }else if (2L == postBean.getPostion()){
            buffer.append("管理门店：");
        }else{
            buffer.append("管理区域：");
        }
        // Area names are shown when they are not blank, and store names otherwise. For example, a
        // post with blank areanames and storenames "A,B" shows the prefix followed by "A,B".
        holder.setText2(R.id.storeTextView, buffer.append(StringUtils2.isBlank((CharSequence) postBean.getAreanames())
                ? postBean.getStorenames() : postBean.getAreanames()).toString());

        // selectedPosition starts at -1 and matches no row. setSelectedPosition rebinds every row,
        // so only the newest selection stays highlighted.
        if (selectedPosition == position) {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#EDEDED"));
        } else {
            holder.setBackgroundColor(R.id.itemLayout, Color.parseColor("#FFFFFF"));
        }


    }

    @Override
    public int getLayoutId() {
        return R.layout.item_post_selection_layout;
    }

    public void setSelectedPosition(int position){
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
