/*
 * Binds exam rows that show an icon chosen by exam type, the title, the start and end times and
 * the pass score. Each row also gets two click listeners built around its bean. Both listeners act
 * only when getKsfs() is 2.
 */
package com.zalterix.cloud.adapter3;

import android.content.Context;
import android.widget.ImageView;

import com.zalterix.cloud.R;
import com.zalterix.cloud.base.adapter.BaseRecyclerAdapter;
import com.zalterix.cloud.base.adapter.BaseViewHolder;
import com.zalterix.cloud.bean.examination.ExamListBean;
import com.zalterix.cloud.utils.DateUtils;

import java.util.List;

/**
 * 考试列表
 */
public class ExamListAdapter extends BaseRecyclerAdapter<ExamListBean> {

    public ExamListAdapter(Context context) {
        super(context);
    }

    @Override
    public void convert(BaseViewHolder holder, List<ExamListBean> list, int position) {
        ExamListBean bean = list.get(position);
        ImageView examTypeImageView = (ImageView) holder.findView(R.id.examTypeImageView);
        // Every branch sets the visibility of operateTextView and arrowImageView, so a reused row
        // never keeps the previous row's choice. Only type 3 with ksfs 2 shows them.
        if (bean.getExamtype() == 1) {
            holder.setVisible(R.id.operateTextView,false);
            holder.setVisible(R.id.arrowImageView,false);
            //普通考试
            examTypeImageView.setImageResource(R.drawable.icon_normal_exam);
        } else if (bean.getExamtype() == 2) {
            holder.setVisible(R.id.operateTextView,false);
            holder.setVisible(R.id.arrowImageView,false);
            //随机考试
            examTypeImageView.setImageResource(R.drawable.icon_random_exam);
        } else if (bean.getExamtype() == 3) {
            //抽查考试
            examTypeImageView.setImageResource(R.drawable.icon_check_exam);
            // For a spot-check exam with ksfs 2 the start button and arrow are shown; any other
            // ksfs value hides them while keeping the spot-check icon.
            if (bean.getKsfs()==2) {
                holder.setVisible(R.id.operateTextView,true);
                holder.setVisible(R.id.arrowImageView,true);
            } else {
                holder.setVisible(R.id.arrowImageView,false);
                holder.setVisible(R.id.operateTextView,false);
            }
        } else if (bean.getExamtype() == 4) {
            holder.setVisible(R.id.operateTextView,false);
            holder.setVisible(R.id.arrowImageView,false);
            //培训考试
            examTypeImageView.setImageResource(R.drawable.icon_training_exam);
        } else {
            holder.setVisible(R.id.operateTextView,false);
            holder.setVisible(R.id.arrowImageView,false);
            //普通考试,默认图标
            examTypeImageView.setImageResource(R.drawable.icon_normal_exam);
        }
        holder.setText2(R.id.examTitleView, bean.getTopic());
        // Times stored as "yyyy-MM-dd HH:mm:ss" are reformatted to "yyyy/MM/dd HH:mm", dropping
        // the seconds.
        holder.setText2(R.id.startTimeTextView, DateUtils.convertDateFormat(bean.getStarttime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
        holder.setText2(R.id.endTimeTextView, DateUtils.convertDateFormat(bean.getEndtime(), "yyyy-MM-dd HH:mm:ss", "yyyy/MM/dd HH:mm"));
        // Concatenating with "" turns the pass score into text for setText2.
        holder.setText2(R.id.qualifiedTextView, "" + bean.getPassscore());
        //考试
        holder.setOnClickListener(R.id.operateTextView, ExamStartListener.create(this, bean));
        //考试结果
        holder.setOnClickListener(R.id.spotLayout, ExamResultListener.create(this, bean));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_exam_list_layout;
    }
}
