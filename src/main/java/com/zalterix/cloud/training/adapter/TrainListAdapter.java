/*
 * Binds training summaries to rows of the training list. Each row shows the topic, start and end
 * times, trainer, an icon for the class type and a colored status label for progress. A traintype
 * of 1 selects the offline icon and any other value selects the online one. Every branch sets both
 * the icon and the label, so recycled rows always get fresh values.
 */
package com.zalterix.cloud.training.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.training.TrainingListBean;
import com.zalterix.cloud.utils.DateUtils;
import com.zalterix.cloud.widget.LabelView;

import java.util.List;

public class TrainListAdapter extends BaseRecyclerAdapter<TrainingListBean>{

    public TrainListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<TrainingListBean> datas, int position) {

        ImageView flagImageView = holder.findView(R.id.flagImageView);
        LabelView trainStatusView = holder.findView(R.id.trainStatueView);

        // The position indexes datas directly and must be within its bounds.
        TrainingListBean item = datas.get(position);

        holder.setText2(R.id.trainTitleView, item.getTopic());
        // Times arrive without seconds, and only the date separators change, from dashes to
        // slashes.
        holder.setText2(R.id.trainStartTimeTextView, "开始时间:" + DateUtils.convertDateFormat(item.getStarttime(), "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
        holder.setText2(R.id.trainEndTimeTextView, "结束时间:" + DateUtils.convertDateFormat(item.getEndtime(), "yyyy-MM-dd HH:mm", "yyyy/MM/dd HH:mm"));
        holder.setText2(R.id.trainerTextView, "培训师:" + item.getTrainername());

        //班类型：1面授班，其他为在线班
        if(item.getTraintype() == 1){
            //面班
            flagImageView.setImageResource(R.drawable.icon_offline_train);
        }else{
            //在线班
            flagImageView.setImageResource(R.drawable.icon_inline_train);
        }

        //进度：0未开始、1已开始、2已结束、其他已过期
        if(item.getProgress() == 0){
            //未开始
            trainStatusView.setBgColor(Color.parseColor("#FB5563"));
            // This is the label for progress 0. The chain maps 1 to "in progress", 2 to "ended",
            // and any other value, such as 3 or -1, to "expired", so an unknown code never leaves
            // the label unset.
            trainStatusView.setText("未开始");
        }else if(item.getProgress() == 1){
            //已开始
            trainStatusView.setBgColor(Color.parseColor("#508CEE"));
            trainStatusView.setText("进行中");
        }else if(item.getProgress() == 2){
            //已结束
            trainStatusView.setBgColor(Color.parseColor("#FFB73E"));
            trainStatusView.setText("已结束");
        }else{
            //已过期
            trainStatusView.setBgColor(Color.parseColor("#A7A7A7"));
            // Reached for any progress value outside 0 to 2.
            trainStatusView.setText("已过期");
        }
    }
    @Override
    public int getLayoutId() {

        // This is the row layout; convert expects flagImageView as an ImageView and
        // trainStatueView as a LabelView in it.
        return R.layout.item_training_layout;
    }
}
